/*
 * The activity and fragment bases implement this interface. They pass the toasts and dialogs to
 * AppUtils and send showEmpty to the load-state view.
 */
package com.fennedex.base.activity;

/** What a view model may ask of its page. The toast and dialog calls may come from any thread. */
public interface IBaseView {
    void showEmpty();

    void showToast(String message);

    void showLoadingDialog(String message);

    void dismissLoadingDialog();

    void showStatusDialog(boolean success, String message);
}
