/*
 * Hands the binding component and root view straight to EmptyBinding; it adds no fields, variables
 * or logic.
 */
package com.fennedex.user.databinding;

public class UserActivityTeenagerConfirmPasswordBindingImpl extends EmptyBinding {

    public UserActivityTeenagerConfirmPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
