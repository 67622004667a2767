/*
 * Hands the binding component and root view to EmptyBinding unchanged and adds no state or
 * behaviour.
 */
package com.fennedex.user.databinding;

public class UserActivityCancelProgressBindingImpl extends EmptyBinding {

    public UserActivityCancelProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
