/*
 * A mapper that adds nothing to the base adapters mapper it extends.
 */
package com.extra.iconshape;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {}
