/*
 * Passes its binding component and root view to EmptyBinding unchanged and adds no state or
 * overrides.
 */
package com.fennedex.user.databinding;

public class UserLayoutUserinfoContentBindingImpl extends EmptyBinding {

    public UserLayoutUserinfoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
