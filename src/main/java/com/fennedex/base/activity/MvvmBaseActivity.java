/*
 * Base page that inflates its layout through data binding, gets its view model from the subclass,
 * attaches itself to it and binds it into the layout. It detaches on destroy, so results that
 * arrive later are dropped. It can also wrap a chosen view in LoadSir load states, and it sends
 * toasts and dialogs to AppUtils. Subclasses supply the layout id, the binding variable id and the
 * view model, and may override onRetryBtnClick.
 */
package com.fennedex.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.base.loadsir.EmptyCallback;
import com.fennedex.base.loadsir.LoadingCallback;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.maning.mndialoglibrary.config.MToastConfig;

/**
 * A page bound to its layout and, when it has one, to its view model. Everything is set when
 * super.onCreate returns.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends BaseActivity
        implements IBaseView {
    protected V viewDataBinding;
    protected VM viewModel;
    protected Activity activity;
    private LoadService mLoadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first, so BaseActivity's check on a restored page runs before any layout is
        // built.
        super.onCreate(savedInstanceState);
        activity = this;
        // Sets the content view and returns the binding in one call; getLayoutId must name a
        // data-binding layout.
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUi(this);
            // Only an id above 0 is bound; 0 leaves the layout without the view model.
            if (getBindingVariable() > 0) {
                viewDataBinding.setVariable(getBindingVariable(), viewModel);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // The view model stays but loses its page; with MvmBaseViewModel, results that arrive
            // after this are dropped.
            viewModel.detachUi();
        }
    }

    protected abstract int getLayoutId();

    /** The binding's variable id for the view model; 0 binds nothing. */
    protected abstract int getBindingVariable();

    /** Null for a page without a view model. */
    protected abstract VM getViewModel();

    /** A tap on the empty or error state set up by setLoadSir. */
    protected void onRetryBtnClick() {
    }

    /** Shows the load states in the place of the given view, which must have a parent. */
    public void setLoadSir(View view) {
        // LoadSir puts its state views in the view's place inside its parent. Taps on a state call
        // onRetryBtnClick, unless that state consumes them the way LoadingCallback does.
        mLoadService = LoadSir.getDefault().register(view, v -> onRetryBtnClick());
    }

    /** The load states do nothing until setLoadSir has run. */
    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    public void showContent() {
        if (mLoadService != null) {
            // showSuccess puts the original view back in place of any state view.
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showToast(String message) {
        AppUtils.showToast(this, message);
    }

    public void showToast(String message, MToastConfig.MToastGravity gravity) {
        AppUtils.showToast(this, message, gravity);
    }

    @Override
    public void showLoadingDialog(String message) {
        AppUtils.showLoadingDialog(this, message);
    }

    @Override
    public void dismissLoadingDialog() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void showStatusDialog(boolean success, String message) {
        AppUtils.showStatusDialog(this, success, message);
    }
}
