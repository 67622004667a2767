/*
 * Forwards the binding component and root view to EmptyBinding; it has no fields or logic.
 */
package com.fennedex.user.databinding;

public class UserVipBenefitInfoItemBindingImpl extends EmptyBinding {

    public UserVipBenefitInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
