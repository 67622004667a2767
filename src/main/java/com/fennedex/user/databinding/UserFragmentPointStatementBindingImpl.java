/*
 * Hands its binding component and root view to EmptyBinding; it adds no state, variables or
 * overrides.
 */
package com.fennedex.user.databinding;

public class UserFragmentPointStatementBindingImpl extends EmptyBinding {

    public UserFragmentPointStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
