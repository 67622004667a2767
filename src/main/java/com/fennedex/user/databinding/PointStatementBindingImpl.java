/*
 * Hands the binding component and root view to EmptyBinding unchanged and adds nothing of its own.
 */
package com.fennedex.user.databinding;

public class PointStatementBindingImpl extends EmptyBinding {

    public PointStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
