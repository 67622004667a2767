/*
 * Passes its binding component and root view to EmptyBinding as they are; it declares no
 * overrides.
 */
package com.fennedex.user.databinding;

public class UserItemImageVideoBindingImpl extends EmptyBinding {

    public UserItemImageVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
