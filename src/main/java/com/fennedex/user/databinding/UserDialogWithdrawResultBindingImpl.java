/*
 * Passes component and root view to EmptyBinding unchanged; it has no state or logic of its own.
 */
package com.fennedex.user.databinding;

public class UserDialogWithdrawResultBindingImpl extends EmptyBinding {

    public UserDialogWithdrawResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
