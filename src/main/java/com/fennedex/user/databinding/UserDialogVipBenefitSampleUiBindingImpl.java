/*
 * Hands its binding component and root view to EmptyBinding as they are; it declares no fields or
 * overrides.
 */
package com.fennedex.user.databinding;

public class UserDialogVipBenefitSampleUiBindingImpl extends EmptyBinding {

    public UserDialogVipBenefitSampleUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
