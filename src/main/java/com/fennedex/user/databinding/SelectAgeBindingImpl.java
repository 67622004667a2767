/*
 * Forwards binding component and root view to EmptyBinding unchanged; it adds no fields or
 * overrides.
 */
package com.fennedex.user.databinding;

public class SelectAgeBindingImpl extends EmptyBinding {

    public SelectAgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
