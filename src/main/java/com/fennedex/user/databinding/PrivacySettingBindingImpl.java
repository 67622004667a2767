/*
 * Passes component and root view to EmptyBinding unchanged; it declares no fields and no
 * overrides.
 */
package com.fennedex.user.databinding;

public class PrivacySettingBindingImpl extends EmptyBinding {

    public PrivacySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
