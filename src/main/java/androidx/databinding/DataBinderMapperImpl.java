/*
 * Registers each app module's binding mapper with the merged mapper. The merged mapper asks its
 * mappers in turn and takes the first binding or layout id it finds, so the order here sets which
 * mapper is asked first.
 */
package androidx.databinding;

/** The app-level mapper: merges the mappers of the app's modules, which bring their dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fennedex.android.base.DataBinderMapperImpl());
        addMapper(new com.fennedex.android.common.DataBinderMapperImpl());
        addMapper(new com.fennedex.user.DataBinderMapperImpl());
        addMapper(new com.netease.yunxin.app.oneonone.ui.DataBinderMapperImpl());
        addMapper(new com.fennedex.android.login.xinyu.DataBinderMapperImpl());
        addMapper(new com.fennedex.android.moments.DataBinderMapperImpl());
    }
}
