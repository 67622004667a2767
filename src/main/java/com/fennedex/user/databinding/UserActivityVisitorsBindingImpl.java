/*
 * Hands its binding component and root view to EmptyBinding; it declares no fields or behaviour.
 */
package com.fennedex.user.databinding;

public class UserActivityVisitorsBindingImpl extends EmptyBinding {

    public UserActivityVisitorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
