/*
 * Holds no view field; the constructor only passes the binding component, root and field count on
 * to ViewDataBinding.
 */
package com.fennedex.android.login.xinyu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.login_activity_entrance, which binds no view.
 */
public abstract class LoginEntranceBinding extends ViewDataBinding {

    protected LoginEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
