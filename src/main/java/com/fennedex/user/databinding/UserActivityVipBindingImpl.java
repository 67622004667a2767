/*
 * Forwards component and root view to EmptyBinding as they are; it adds nothing else.
 */
package com.fennedex.user.databinding;

public class UserActivityVipBindingImpl extends EmptyBinding {

    public UserActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
