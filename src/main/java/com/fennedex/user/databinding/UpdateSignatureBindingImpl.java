/*
 * Passes component and root view to EmptyBinding unchanged; it declares no fields or overrides.
 */
package com.fennedex.user.databinding;

public class UpdateSignatureBindingImpl extends EmptyBinding {

    public UpdateSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
