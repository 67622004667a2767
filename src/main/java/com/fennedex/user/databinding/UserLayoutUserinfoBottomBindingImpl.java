/*
 * Hands component and root view straight to EmptyBinding; it declares no fields or binding logic.
 */
package com.fennedex.user.databinding;

public class UserLayoutUserinfoBottomBindingImpl extends EmptyBinding {

    public UserLayoutUserinfoBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
