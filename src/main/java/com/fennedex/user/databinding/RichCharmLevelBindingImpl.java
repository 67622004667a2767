/*
 * Passes component and root view straight to EmptyBinding; it has no state or behaviour of its
 * own.
 */
package com.fennedex.user.databinding;

public class RichCharmLevelBindingImpl extends EmptyBinding {

    public RichCharmLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
