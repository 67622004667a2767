/*
 * Base fragment that inflates its layout through data binding. When the view is created it
 * attaches its view model and may register with EventBus, and it undoes both when the view is
 * destroyed. Visibility is checked in runnables posted after onResume and onHiddenChanged.
 * dispatchVisible calls onFragmentFirstVisible once per view and then onFragmentResume.
 * onDestroyView resets the first-visible flag and drops the load service, so a fragment whose view
 * is rebuilt loads as if new and must call setLoadSir again.
 */
package com.fennedex.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.fennedex.android.R;
import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.base.activity.IBaseView;
import com.fennedex.base.loadsir.EmptyCallback;
import com.fennedex.base.loadsir.ErrorCallback;
import com.fennedex.base.loadsir.LoadingCallback;
import com.fennedex.base.viewmodel.IMvvmBaseViewModel;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment bound to its layout and view model, told when it first becomes visible to the user and
 * each time it comes back: it is visible while resumed and not hidden (a pager keeps the pages it
 * does not show below resumed).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class MvvmLazyFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel> extends Fragment
        implements IBaseView {
    protected V viewDataBinding;
    protected VM viewModel;
    /** Null until setLoadSir runs. */
    protected LoadService mLoadService;
    // True until the first visible dispatch for the current view; onDestroyView sets it back to
    // true.
    private boolean mFirstVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, not once per view, because onCreate does not repeat
        // when only the view is rebuilt.
        initParameters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched here rather than in onCreate, so attach happens once per view, to match the
        // detach in onDestroyView.
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUi(this);
            if (getBindingVariable() > 0) {
                viewDataBinding.setVariable(getBindingVariable(), viewModel);
            }
        }
        if (isRegisterEventBus()) {
            // Registered only while the view exists, so subscribers never run without a view. A
            // subclass that returns true needs at least one Subscribe method, or EventBus throws
            // on register.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted, so that the view is in its window (isVisible) when the callbacks run.
        requireView().post(this::dispatchVisible);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posted too: a fragment shown again gets its view's visibility only after this call.
        if (getView() != null) {
            getView().post(this::dispatchVisible);
        }
    }

    private void dispatchVisible() {
        // The check runs when the runnable executes, not when it was posted, so a fragment paused
        // or hidden in between gets no callback.
        if (!isResumed() || isHidden()) {
            return;
        }
        if (mFirstVisible) {
            // The flag is cleared before the callback, so a dispatch from inside the callback does
            // not repeat it.
            mFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentResume();
    }

    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            // Mirrors the register in onViewCreated, so isRegisterEventBus must give the same
            // answer both times.
            EventBus.getDefault().unregister(this);
        }
        if (viewModel != null) {
            viewModel.detachUi();
        }
        // Reset so a rebuilt view, for example one back from the back stack, gets
        // onFragmentFirstVisible again.
        mFirstVisible = true;
        // The old LoadService wraps the destroyed view, so it is dropped; the show calls do
        // nothing until setLoadSir runs again.
        mLoadService = null;
        // super comes last, after the cleanup above.
        super.onDestroyView();
    }

    /** Reads the arguments; runs in onCreate, before the view is made. */
    protected void initParameters() {
    }

    /** Once per view, the first time it is visible to the user. */
    protected void onFragmentFirstVisible() {
    }

    /** Each time the fragment becomes visible to the user, after onFragmentFirstVisible the first time. */
    protected void onFragmentResume() {
    }

    /** True registers the fragment on EventBus while its view exists. */
    public boolean isRegisterEventBus() {
        return false;
    }

    public abstract int getLayoutId();

    /** The binding's variable id for the view model; 0 binds nothing. */
    public abstract int getBindingVariable();

    protected abstract VM getViewModel();

    /** A tap on the empty or error state set up by setLoadSir. */
    protected abstract void onRetryBtnClick();

    /** Shows the load states in the place of the given view, which must have a parent. */
    public void setLoadSir(View view) {
        // The retry listener sends taps on the empty and error states to onRetryBtnClick.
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
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    public void showFailure(String message) {
        if (mLoadService != null) {
            // The message is written into the error layout's text view each time, just before
            // showing, so the latest message wins. The layout must contain base_tv_error_msg.
            mLoadService.setCallBack(ErrorCallback.class,
                    (context, view) -> ((TextView) view.findViewById(R.id.base_tv_error_msg)).setText(message))
                    .showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void showToast(String message) {
        // requireContext throws once the fragment is detached, so toasts must come while it is
        // attached.
        AppUtils.showToast(requireContext(), message);
    }

    @Override
    public void showLoadingDialog(String message) {
        // requireActivity throws once the fragment is detached, as does the status dialog call.
        AppUtils.showLoadingDialog(requireActivity(), message);
    }

    @Override
    public void dismissLoadingDialog() {
        AppUtils.dismissLoadingDialog();
    }

    @Override
    public void showStatusDialog(boolean success, String message) {
        AppUtils.showStatusDialog(requireActivity(), success, message);
    }
}
