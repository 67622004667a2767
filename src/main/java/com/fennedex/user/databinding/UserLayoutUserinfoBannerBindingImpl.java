/*
 * Forwards its binding component and root view to EmptyBinding as they are; it adds no fields.
 */
package com.fennedex.user.databinding;

public class UserLayoutUserinfoBannerBindingImpl extends EmptyBinding {

    public UserLayoutUserinfoBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
