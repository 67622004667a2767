/*
 * Forwards the binding component and root view to EmptyBinding unchanged and adds no behaviour.
 */
package com.fennedex.user.databinding;

public class UserDialogRichCharmBindingImpl extends EmptyBinding {

    public UserDialogRichCharmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
