/*
 * Finds the complete-registration views once and hands them to the abstract binding. The layout
 * has no variables or expressions, so binding work comes down to clearing a dirty flag. The public
 * constructor has mapBindings fill a 14-slot array from the root. Slot 0 is the root LinearLayout,
 * and slots 1 to 13 hold the views placed by sViewsWithIds. The private constructor casts each
 * slot into its field.
 */
package com.fennedex.android.login.xinyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennedex.android.login.xinyu.R;

public class LoginActivityCompleteRegBindingImpl extends LoginActivityCompleteRegBinding {

    /**
     * Maps each view id to its slot in the bindings array. The slots must match the casts in the
     * private constructor: R.id.et_nickname goes to slot 6, which becomes etNickname.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_avatar, 1);
        sViewsWithIds.put(R.id.cl_birthday, 2);
        sViewsWithIds.put(R.id.cl_gender_female, 3);
        sViewsWithIds.put(R.id.cl_gender_male, 4);
        sViewsWithIds.put(R.id.et_invitor, 5);
        sViewsWithIds.put(R.id.et_nickname, 6);
        sViewsWithIds.put(R.id.image_back, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.tv_birthday, 9);
        sViewsWithIds.put(R.id.tv_gender_female, 10);
        sViewsWithIds.put(R.id.tv_gender_male, 11);
        sViewsWithIds.put(R.id.tv_random_nickname, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LoginActivityCompleteRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root at slot 0 plus thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private LoginActivityCompleteRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so the first executeBindings pass has work to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The layout declares no variables, so any id is accepted and ignored. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so only the flag is reset, and hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This all-ones value never survives construction: Java runs the initializer right after the
     * super call, and invalidateAll then sets the flag to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
