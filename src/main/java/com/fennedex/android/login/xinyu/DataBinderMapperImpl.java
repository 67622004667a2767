/*
 * Resolves layout resource ids and view tags to binding classes for four login layouts.
 * getDataBinder first maps the resource id to a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then requires the root view's tag to equal the expected tag string
 * before constructing the binding. getLayoutId goes the other way, from tag string to resource id.
 * collectDependencies lists six other mappers, whose layouts this one does not handle itself.
 */
package com.fennedex.android.login.xinyu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.login.xinyu.databinding.LoginActivityCompleteRegBindingImpl;
import com.fennedex.android.login.xinyu.databinding.LoginEntranceBindingImpl;
import com.fennedex.android.login.xinyu.databinding.LoginLayoutMobileBindingImpl;
import com.fennedex.android.login.xinyu.databinding.LoginMobileBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout does not belong to this module.
     */
    private static final int LAYOUT_LOGINACTIVITYCOMPLETEREG = 1;

    private static final int LAYOUT_LOGINACTIVITYENTRANCE = 2;

    private static final int LAYOUT_LOGINACTIVITYMOBILE = 3;

    private static final int LAYOUT_LOGINLAYOUTMOBILE = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_complete_reg, LAYOUT_LOGINACTIVITYCOMPLETEREG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_entrance, LAYOUT_LOGINACTIVITYENTRANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_mobile, LAYOUT_LOGINACTIVITYMOBILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_layout_mobile, LAYOUT_LOGINLAYOUTMOBILE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, an unknown layout id yields 0, fails the > 0 test and falls through to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A view without a tag cannot be matched to a binding, so this throws rather than
                // returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LOGINACTIVITYCOMPLETEREG: {
                    // The tag must match exactly; a view carrying another layout's tag string
                    // throws IllegalArgumentException naming the tag it received.
                    if("layout/login_activity_complete_reg_0".equals(tag)) {
                        return new LoginActivityCompleteRegBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_complete_reg is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYENTRANCE: {
                    if("layout/login_activity_entrance_0".equals(tag)) {
                        return new LoginEntranceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_entrance is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITYMOBILE: {
                    if("layout/login_activity_mobile_0".equals(tag)) {
                        // The login_activity_mobile layout is bound by LoginMobileBindingImpl, and
                        // login_activity_entrance by LoginEntranceBindingImpl, so class names do
                        // not mirror layout names one to one.
                        return new LoginMobileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_mobile is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINLAYOUTMOBILE: {
                    if("layout/login_layout_mobile_0".equals(tag)) {
                        return new LoginLayoutMobileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_layout_mobile is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload builds no binding for any input. It returns null after, at most, checking
        // that the first view of a known layout has a tag, and throws if it does not.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for any unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Looks up the name for a local id in InnerBrLookup; ids outside 0 to 8 give null from
        // SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.fennedex.android.base.DataBinderMapperImpl());
        result.add(new com.fennedex.android.common.DataBinderMapperImpl());
        result.add(new com.fennedex.android.login.api.DataBinderMapperImpl());
        result.add(new com.fennedex.android.login.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Local-id-to-name table read only by convertBrIdToString. Its numbering is independent of the
     * BR classes' constants: 3 is model here but avatar in BR.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "agreeButtonText");
            sKeys.put(2, "disagreeButtonText");
            sKeys.put(3, "model");
            sKeys.put(4, "post");
            sKeys.put(5, "statusModel");
            sKeys.put(6, "title");
            sKeys.put(7, "uiHandler");
            sKeys.put(8, "viewHolder");
        }
    }

    /**
     * The inverse of the tag checks in getDataBinder: each "_0" tag string maps back to its layout
     * resource id.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/login_activity_complete_reg_0", R.layout.login_activity_complete_reg);
            sKeys.put("layout/login_activity_entrance_0", R.layout.login_activity_entrance);
            sKeys.put("layout/login_activity_mobile_0", R.layout.login_activity_mobile);
            sKeys.put("layout/login_layout_mobile_0", R.layout.login_layout_mobile);
        }
    }
}
