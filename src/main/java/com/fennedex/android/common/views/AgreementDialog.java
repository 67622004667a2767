/*
 * Builds on CustomDialog with the agreement text preset and back-press dismissal turned off.
 * Button clicks go to its own callback, along with the clicked view. Setters return
 * AgreementDialog, so calls chain without casts.
 */
package com.fennedex.android.common.views;

import android.content.Context;
import android.view.View;

import com.fennedex.android.common.R;

/** Asks the user to agree to the app's terms; it can only be closed through its two buttons. */
public class AgreementDialog extends CustomDialog {
    public interface ClickCallBack {
        void onClick(View view, boolean isAgree);
    }

    /**
     * When null, a click only closes the dialog.
     */
    private ClickCallBack mClickCallBack;

    public AgreementDialog(Context context) {
        super(context);
        setContent(context.getString(R.string.common_agreement_dialog_content));
        setCancelable(false);
    }

    @Override
    public AgreementDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public AgreementDialog setAgreeButtonText(String text) {
        setPositiveButton(text);
        return this;
    }

    public AgreementDialog setDisagreeButtonText(String text) {
        setNegativeButton(text);
        return this;
    }

    public AgreementDialog setClickCallBack(ClickCallBack callBack) {
        mClickCallBack = callBack;
        return this;
    }

    /**
     * Replaces the base handler without calling it, so a listener set through setOnCloseListener
     * never runs on this dialog. The dialog is dismissed before the callback runs.
     */
    @Override
    protected void onButtonClick(View button, boolean agree) {
        dismiss();
        if (mClickCallBack != null) {
            mClickCallBack.onClick(button, agree);
        }
    }
}
