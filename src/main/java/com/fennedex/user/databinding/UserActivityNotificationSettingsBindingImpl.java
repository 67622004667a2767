/*
 * Hands its binding component and root view to EmptyBinding unchanged; it adds no state, variables
 * or logic.
 */
package com.fennedex.user.databinding;

public class UserActivityNotificationSettingsBindingImpl extends EmptyBinding {

    public UserActivityNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
