/*
 * Forwards its binding component and root view to EmptyBinding; it adds no state or logic.
 */
package com.fennedex.user.databinding;

public class PointWithdrawBindingImpl extends EmptyBinding {

    public PointWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
