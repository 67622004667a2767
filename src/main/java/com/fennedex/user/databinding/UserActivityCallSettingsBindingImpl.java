/*
 * Hands its binding component and root view to EmptyBinding as they are; it adds no logic.
 */
package com.fennedex.user.databinding;

public class UserActivityCallSettingsBindingImpl extends EmptyBinding {

    public UserActivityCallSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
