/*
 * Hands the binding component and root view to EmptyBinding as they are; it adds no fields or
 * logic.
 */
package com.fennedex.user.databinding;

public class UserActivityRealPersonAuthResultBindingImpl extends EmptyBinding {

    public UserActivityRealPersonAuthResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
