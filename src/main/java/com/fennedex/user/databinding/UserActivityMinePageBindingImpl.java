/*
 * Forwards component and root view straight to EmptyBinding; it has no fields, variables or
 * overrides.
 */
package com.fennedex.user.databinding;

public class UserActivityMinePageBindingImpl extends EmptyBinding {

    public UserActivityMinePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
