/*
 * Gives an empty answer to every lookup: no binding for any view or view array, layout id 0 for
 * any tag, and no name for any BR id.
 */
package com.fennedex.android.login.api;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The login.api module's mapper: the module has data binding turned on but holds no layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is the answer for every tag, meaning no layout matches.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
