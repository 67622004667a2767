/*
 * Forwards component and root view to EmptyBinding; it adds no fields, variables or binding logic.
 */
package com.fennedex.user.databinding;

public class RealNameAuthBindingImpl extends EmptyBinding {

    public RealNameAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
