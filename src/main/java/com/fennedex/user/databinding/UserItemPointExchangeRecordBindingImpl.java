/*
 * Hands its binding component and root view to EmptyBinding unchanged; it adds no fields,
 * variables or overrides.
 */
package com.fennedex.user.databinding;

public class UserItemPointExchangeRecordBindingImpl extends EmptyBinding {

    public UserItemPointExchangeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
