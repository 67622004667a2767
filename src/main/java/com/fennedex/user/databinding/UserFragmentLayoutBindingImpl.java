/*
 * Forwards component and root view to EmptyBinding unchanged; it declares no fields or binding
 * logic.
 */
package com.fennedex.user.databinding;

public class UserFragmentLayoutBindingImpl extends EmptyBinding {

    public UserFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
