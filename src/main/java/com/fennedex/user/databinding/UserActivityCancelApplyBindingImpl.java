/*
 * Passes component and root view straight to EmptyBinding; it declares no fields, variables or
 * overrides.
 */
package com.fennedex.user.databinding;

public class UserActivityCancelApplyBindingImpl extends EmptyBinding {

    public UserActivityCancelApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
