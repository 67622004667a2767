/*
 * Passes its binding component and root view straight to EmptyBinding; it adds no fields or
 * behaviour.
 */
package com.fennedex.user.databinding;

public class UserActivityAudioSignatureBindingImpl extends EmptyBinding {

    public UserActivityAudioSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
