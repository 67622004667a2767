// Stand-in for the generated data binding mapper of an outside library: it holds no layout of this app.
package cn.bingoogolapple.photopicker;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
