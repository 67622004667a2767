/*
 * Passes the binding component and root view to EmptyBinding; it adds no behaviour of its own.
 */
package com.fennedex.user.databinding;

public class UserItemProfilesGroupBindingImpl extends EmptyBinding {

    public UserItemProfilesGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
