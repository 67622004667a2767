/*
 * Hands its binding component and root view to EmptyBinding; it adds nothing else.
 */
package com.fennedex.user.databinding;

public class UploadProfileBindingImpl extends EmptyBinding {

    public UploadProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
