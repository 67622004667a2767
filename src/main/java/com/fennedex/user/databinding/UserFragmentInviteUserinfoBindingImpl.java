/*
 * Passes its binding component and root view to EmptyBinding as they are and adds no behaviour.
 */
package com.fennedex.user.databinding;

public class UserFragmentInviteUserinfoBindingImpl extends EmptyBinding {

    public UserFragmentInviteUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
