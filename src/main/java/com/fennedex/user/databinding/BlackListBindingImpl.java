/*
 * Concrete binding for activity_black_list. The static tables tell mapBindings where each view
 * lands in a five-slot array, the constructor hands those slots to BlackListBinding, and a
 * dirty-flag word tracks pending work. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to includeTitle too, keeping the nested title binding in step with
 * this one.
 */
package com.fennedex.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.R;
import com.fennedex.user.BR;

@SuppressWarnings("unchecked")
public class BlackListBindingImpl extends BlackListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes common_title, whose binding goes in slot 1; ids of the other
        // three views map to slots 2 to 4. R here is the common module's, so this module's ids are
        // written fully qualified.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"common_title"},
                new int[]{1},
                new int[]{R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fennedex.user.R.id.view_interval, 2);
        sViewsWithIds.put(com.fennedex.user.R.id.refresh_block, 3);
        sViewsWithIds.put(com.fennedex.user.R.id.rl_block_list, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // A local field count of 1 covers includeTitle, observed as local field 0; slots match the
        // tables above, so bindings[3] is the refresh layout and bindings[4] the list.
        super(bindingComponent, root, 1
                , (com.fennedex.android.common.databinding.CommonTitleBinding) bindings[1]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.view.View) bindings[2]
        );
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to exactly 0x2, then invalidates the title and schedules a rebind.
            mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, returning true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.fennedex.android.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.fennedex.android.common.databinding.CommonTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property returns false.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the title's bindings run, so a change arriving during
            // execution sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }

    /**
     * The all-ones start value is overwritten with 0x2 by invalidateAll at the end of the
     * constructor; every later access happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
