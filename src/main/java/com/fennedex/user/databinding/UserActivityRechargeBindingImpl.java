/*
 * Passes component and root view to EmptyBinding unchanged; it has no state or behaviour of its
 * own.
 */
package com.fennedex.user.databinding;

public class UserActivityRechargeBindingImpl extends EmptyBinding {

    public UserActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
