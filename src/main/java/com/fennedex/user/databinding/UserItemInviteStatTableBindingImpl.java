/*
 * Forwards component and root view straight to EmptyBinding; it has no state or binding logic.
 */
package com.fennedex.user.databinding;

public class UserItemInviteStatTableBindingImpl extends EmptyBinding {

    public UserItemInviteStatTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
