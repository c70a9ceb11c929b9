/*
 * Inherits the data binding mapper unchanged and adds nothing to it.
 */
package com.liveeffectlib;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {}
