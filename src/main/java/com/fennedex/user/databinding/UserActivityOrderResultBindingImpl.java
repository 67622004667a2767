/*
 * Passes the binding component and root view to EmptyBinding; it declares no fields or overrides.
 */
package com.fennedex.user.databinding;

public class UserActivityOrderResultBindingImpl extends EmptyBinding {

    public UserActivityOrderResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
