/*
 * Hands the binding component and root view to EmptyBinding unchanged; it adds no fields or
 * behaviour.
 */
package com.fennedex.user.databinding;

public class UserItemDailyQuestBindingImpl extends EmptyBinding {

    public UserItemDailyQuestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
