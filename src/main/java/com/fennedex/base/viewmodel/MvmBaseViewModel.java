/*
 * Holds the attached page in a volatile field, so background threads see attach and detach at
 * once. Callers should read getPageView once into a local and check it for null, because it can
 * turn null between calls.
 */
package com.fennedex.base.viewmodel;

import androidx.lifecycle.ViewModel;

import com.fennedex.base.activity.IBaseView;
import com.fennedex.base.model.SuperBaseModel;

/** A view model that reports to the page attached to it; results that come after detachUi are dropped. */
public abstract class MvmBaseViewModel<V extends IBaseView, M extends SuperBaseModel> extends ViewModel
        implements IMvvmBaseViewModel<V> {
    private volatile V mPageView;

    @Override
    public void attachUi(V view) {
        mPageView = view;
    }

    @Override
    public void detachUi() {
        mPageView = null;
    }

    /** The attached page, or null. */
    protected V getPageView() {
        return mPageView;
    }

    protected abstract void initModel();
}
