// Stand-in for the generated data binding mapper of an outside library: it holds no layout of this app.
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
