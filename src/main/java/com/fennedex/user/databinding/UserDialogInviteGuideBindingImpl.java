/*
 * Passes its binding component and root view straight to EmptyBinding; it adds no fields or logic.
 */
package com.fennedex.user.databinding;

public class UserDialogInviteGuideBindingImpl extends EmptyBinding {

    public UserDialogInviteGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
