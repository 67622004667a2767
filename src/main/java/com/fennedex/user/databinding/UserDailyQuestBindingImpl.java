/*
 * Implements the data binding for a layout made of a scroll view holding a constraint container,
 * an included common title, a banner image, two text labels and two recycler views. The
 * constructor maps the view tree once into an eight-slot array, hands the typed views to the
 * superclass and registers the title binding as its only observed field. Pending work is tracked
 * in one long bitmask: bit 0x1 is set when the title reports a full change, and bit 0x2 is set by
 * invalidateAll. executeBindings clears the mask and only runs the title binding, because no
 * variables of its own are bound.
 */
package com.fennedex.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;
import com.fennedex.user.BR;

public class UserDailyQuestBindingImpl extends UserDailyQuestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover index 0 for the root scroll view, 1 for the constraint container, 2
        // for the included title binding and 3 to 7 for the views that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The "common_title" layout is included inside the view at index 1, and its binding is
        // stored at index 2.
        sIncludes.setIncludes(1,
                new String[] {"common_title"},
                new int[] {2},
                new int[] {R.layout.common_title});
        // Maps each view id to its array slot so mapBindings can place it there; for example
        // rv_daily lands in slot 7, which the constructor casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennedex.user.R.id.iv_banner, 3);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_type_newbie, 4);
        sViewsWithIds.put(com.fennedex.user.R.id.rv_newbie, 5);
        sViewsWithIds.put(com.fennedex.user.R.id.tv_type_daily, 6);
        sViewsWithIds.put(com.fennedex.user.R.id.rv_daily, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public UserDailyQuestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserDailyQuestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; the title binding is that field, with
        // local id 0 as handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the title as a contained binding routes its change notifications to
        // onFieldChange with local id 0.
        setContainedBinding(this.title);
        setRootTag(root);
        // Replaces the all-ones starting mask and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so only the invalidate-all bit remains; the
                // title is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or the title binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title observes the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.fennedex.android.common.databinding.CommonTitleBinding Title, int fieldId) {
        // Only BR._all sets bit 0x1; any other field id returns false and leaves the mask
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the title runs, so a change reported while the title
            // executes sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
