/*
 * Passes its binding component and root view to EmptyBinding unchanged; it adds no state or
 * binding logic.
 */
package com.fennedex.user.databinding;

public class UserActivityTeenagerPasswordBindingImpl extends EmptyBinding {

    public UserActivityTeenagerPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
