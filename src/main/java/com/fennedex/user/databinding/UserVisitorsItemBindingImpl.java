/*
 * Hands its binding component and root view straight to EmptyBinding; it adds no behaviour.
 */
package com.fennedex.user.databinding;

public class UserVisitorsItemBindingImpl extends EmptyBinding {

    public UserVisitorsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
