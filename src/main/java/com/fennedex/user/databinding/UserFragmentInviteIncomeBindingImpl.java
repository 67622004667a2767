/*
 * Hands the binding component and root view straight to EmptyBinding; it adds no fields or
 * overrides.
 */
package com.fennedex.user.databinding;

public class UserFragmentInviteIncomeBindingImpl extends EmptyBinding {

    public UserFragmentInviteIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
