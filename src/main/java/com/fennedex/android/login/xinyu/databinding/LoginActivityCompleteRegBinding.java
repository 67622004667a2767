/*
 * Declares the complete-registration form's views as public final fields, each set once by the
 * constructor. A subclass finds the views in the layout and passes them in, and the root view and
 * field count go straight to ViewDataBinding. Each view parameter is assigned to the field of the
 * same name, so the arguments must arrive in the declared order.
 */
package com.fennedex.android.login.xinyu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.login_activity_complete_reg: the views of the complete-registration form.
 */
public abstract class LoginActivityCompleteRegBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout clAvatar;

    @NonNull
    public final LinearLayout clBirthday;

    @NonNull
    public final FrameLayout clGenderFemale;

    @NonNull
    public final FrameLayout clGenderMale;

    @NonNull
    public final EditText etInvitor;

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvGenderFemale;

    @NonNull
    public final TextView tvGenderMale;

    @NonNull
    public final TextView tvRandomNickname;

    @NonNull
    public final TextView tvSubmit;

    /**
     * etInvitor and etNickname are both EditText, and several parameters are TextView or
     * FrameLayout. Swapping two of the same type compiles but binds the wrong view.
     */
    protected LoginActivityCompleteRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout clAvatar,
            LinearLayout clBirthday,
            FrameLayout clGenderFemale,
            FrameLayout clGenderMale,
            EditText etInvitor,
            EditText etNickname,
            ImageView imageBack,
            ImageView ivAvatar,
            TextView tvBirthday,
            TextView tvGenderFemale,
            TextView tvGenderMale,
            TextView tvRandomNickname,
            TextView tvSubmit) {
        // The base constructor finishes before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clAvatar = clAvatar;
        this.clBirthday = clBirthday;
        this.clGenderFemale = clGenderFemale;
        this.clGenderMale = clGenderMale;
        this.etInvitor = etInvitor;
        this.etNickname = etNickname;
        this.imageBack = imageBack;
        this.ivAvatar = ivAvatar;
        this.tvBirthday = tvBirthday;
        this.tvGenderFemale = tvGenderFemale;
        this.tvGenderMale = tvGenderMale;
        this.tvRandomNickname = tvRandomNickname;
        this.tvSubmit = tvSubmit;
    }
}
