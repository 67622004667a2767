/*
 * Forwards its binding component and root view straight to EmptyBinding and adds no behaviour.
 */
package com.fennedex.user.databinding;

public class UserActivityRealPersonAuthBindingImpl extends EmptyBinding {

    public UserActivityRealPersonAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
