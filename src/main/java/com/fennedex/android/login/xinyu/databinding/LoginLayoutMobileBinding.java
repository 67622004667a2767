/*
 * Declares the mobile login form's fifteen views as public final fields, set once by the
 * constructor. A subclass finds the views in the layout and passes them in the same order as the
 * fields. The root view and field count go straight to ViewDataBinding before any field is set.
 * tvSendCode is typed as LimitRetryTextView, so code using it gets that type without a cast.
 */
package com.fennedex.android.login.xinyu.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.ui.widget.LimitRetryTextView;

/**
 * Binding for R.layout.login_layout_mobile: the views of the mobile login form.
 */
public abstract class LoginLayoutMobileBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox ckbAgree;

    @NonNull
    public final LinearLayout clContainer;

    @NonNull
    public final EditText editCode;

    @NonNull
    public final EditText editMobile;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivWechatLogin;

    @NonNull
    public final LinearLayout llCodeContainer;

    @NonNull
    public final RelativeLayout rlAgreement;

    @NonNull
    public final RelativeLayout rlThirdLogin;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvLoginBtn;

    @NonNull
    public final LimitRetryTextView tvSendCode;

    @NonNull
    public final TextView tvSloganContent;

    @NonNull
    public final TextView tvSloganTitle;

    /**
     * Fifteen view parameters follow the three base arguments. Swapping two of the same type, such
     * as editCode and editMobile or two RelativeLayouts, compiles but binds the wrong view.
     */
    protected LoginLayoutMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox ckbAgree,
            LinearLayout clContainer,
            EditText editCode,
            EditText editMobile,
            ImageView imageBack,
            ImageView ivBg,
            ImageView ivWechatLogin,
            LinearLayout llCodeContainer,
            RelativeLayout rlAgreement,
            RelativeLayout rlThirdLogin,
            TextView tvAgreement,
            TextView tvLoginBtn,
            LimitRetryTextView tvSendCode,
            TextView tvSloganContent,
            TextView tvSloganTitle) {
        // The base constructor finishes before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ckbAgree = ckbAgree;
        this.clContainer = clContainer;
        this.editCode = editCode;
        this.editMobile = editMobile;
        this.imageBack = imageBack;
        this.ivBg = ivBg;
        this.ivWechatLogin = ivWechatLogin;
        this.llCodeContainer = llCodeContainer;
        this.rlAgreement = rlAgreement;
        this.rlThirdLogin = rlThirdLogin;
        this.tvAgreement = tvAgreement;
        this.tvLoginBtn = tvLoginBtn;
        this.tvSendCode = tvSendCode;
        this.tvSloganContent = tvSloganContent;
        this.tvSloganTitle = tvSloganTitle;
    }
}
