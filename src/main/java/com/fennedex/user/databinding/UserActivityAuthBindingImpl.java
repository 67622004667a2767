/*
 * Forwards the binding component and root view to EmptyBinding unchanged; it has no state of its
 * own.
 */
package com.fennedex.user.databinding;

public class UserActivityAuthBindingImpl extends EmptyBinding {

    public UserActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
