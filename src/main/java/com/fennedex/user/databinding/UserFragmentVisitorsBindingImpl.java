/*
 * Passes the binding component and root view straight to EmptyBinding; it has no fields or logic.
 */
package com.fennedex.user.databinding;

public class UserFragmentVisitorsBindingImpl extends EmptyBinding {

    public UserFragmentVisitorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
