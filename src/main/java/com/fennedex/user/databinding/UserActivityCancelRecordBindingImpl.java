/*
 * Passes its binding component and root view to EmptyBinding as they are; it adds nothing else.
 */
package com.fennedex.user.databinding;

public class UserActivityCancelRecordBindingImpl extends EmptyBinding {

    public UserActivityCancelRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
