/*
 * Wires the settings screen's layout to SettingBinding. Static tables tell mapBindings where the
 * included title and the 23 views with ids sit in the bindings array, and the private constructor
 * casts and hands those views to the superclass. Because the layout declares no variables, the
 * dirty flags track only the included title, and executeBindings just clears them and rebinds it.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the title too, since it
 * keeps its own state.
 */
package com.fennedex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;
import com.fennedex.user.BR;

/**
 * Concrete binding for activity_setting. The layout declares no variables, so the only tracked state
 * is the included title.
 */
public class SettingBindingImpl extends SettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 25 slots: 0 is the root, 1 the included common_title, 2 to 24 the views with ids; the
        // same 25 must be passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Layout index 0 (the root) includes common_title, and its binding lands in slot 1.
        sIncludes.setIncludes(0,
                new String[]{"common_title"},
                new int[]{1},
                new int[]{R.layout.common_title});
        // Maps each view id to its slot in the bindings array; changing a slot here means changing
        // the cast at that index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fennedex.user.R.id.img_beauty_setting_right, 2);
        sViewsWithIds.put(com.fennedex.user.R.id.img_blacklist_right, 3);
        sViewsWithIds.put(com.fennedex.user.R.id.img_charge_right, 4);
        sViewsWithIds.put(com.fennedex.user.R.id.img_fontsize_right, 5);
        sViewsWithIds.put(com.fennedex.user.R.id.img_privacy_right, 6);
        sViewsWithIds.put(com.fennedex.user.R.id.iv_call_settings, 7);
        sViewsWithIds.put(com.fennedex.user.R.id.iv_notification_settings, 8);
        sViewsWithIds.put(com.fennedex.user.R.id.iv_teenager_right, 9);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_beauty_setting, 10);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_binding_setting, 11);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_black_list, 12);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_call_settings, 13);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_charge, 14);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_check_version, 15);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_fontsize, 16);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_notification_settings, 17);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_privacy, 18);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_privacy_setting, 19);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_teenager, 20);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_user, 21);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_app_version, 22);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_binding_setting, 23);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_login_out, 24);
    }

    public SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                     @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the array before the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                      View root, Object[] bindings) {
        // 1 is the count of observed local fields, only the included title (field 0); argument
        // order must match SettingBinding's constructor, so bindings[1] goes sixth, after the
        // first five images.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
        );
        // Links the included title to this binding as its container.
        setContainedBinding(this.includeTitle);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, narrowing them to 0x2 and
        // scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the invalidate-all bit set.
            mDirtyFlags = 0x2L;
        }
        // The title keeps its own flags, so it has to be invalidated separately.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; only when they are clear does the answer come
            // from the title.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includeTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables to store, so the argument is ignored and the method returns
        // true for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title observes the same lifecycle as this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change to the whole title (BR._all on local field 0) sets its dirty bit; false
        // for anything else tells the caller no rebind is needed.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before rebinding, so a change arriving during executeBindingsOn
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    /** Flag 0 (0x1): includeTitle; flag 1 (0x2): invalidate all. */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
