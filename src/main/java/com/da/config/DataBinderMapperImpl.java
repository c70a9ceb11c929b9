/*
 * A mapper that adds nothing to the base adapters mapper it extends.
 */
package com.da.config;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {}
