/*
 * Forwards its binding component and root view to EmptyBinding; it adds no fields or binding
 * logic.
 */
package com.fennedex.user.databinding;

public class UserActivityCancelAssetBindingImpl extends EmptyBinding {

    public UserActivityCancelAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
