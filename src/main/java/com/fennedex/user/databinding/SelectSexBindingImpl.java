/*
 * Hands component and root view to EmptyBinding; it declares no fields, variables or binding
 * logic.
 */
package com.fennedex.user.databinding;

public class SelectSexBindingImpl extends EmptyBinding {

    public SelectSexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
