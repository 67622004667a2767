/*
 * Creates binding objects for three layouts of this module and answers lookups of layout ids by
 * tag and of names by property id. A layout resource id is first mapped to a local number from 1
 * to 3. The root view's tag must then equal the matching "layout/..._0" text before the binding is
 * built. Unknown layouts yield null or 0, and collectDependencies returns six other mapper
 * instances.
 */
package com.netease.yunxin.app.oneonone.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.yunxin.app.oneonone.ui.databinding.OneononeActivityContactsBindingImpl;
import com.netease.yunxin.app.oneonone.ui.databinding.OneononeFragmentContactsBindingImpl;
import com.netease.yunxin.app.oneonone.ui.databinding.RecentMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ONEONONEACTIVITYCONTACTS = 1;

  private static final int LAYOUT_ONEONONEFRAGMENTCONTACTS = 2;

  private static final int LAYOUT_ONEONONERECENTMESSAGEFRAGMENT = 3;

  /**
   * Maps resource id to local number. SparseIntArray.get yields 0 for an absent key, which is why
   * local numbers start at 1 and the checks below test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.netease.yunxin.app.oneonone.ui.R.layout.oneonone_activity_contacts, LAYOUT_ONEONONEACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.netease.yunxin.app.oneonone.ui.R.layout.oneonone_fragment_contacts, LAYOUT_ONEONONEFRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.netease.yunxin.app.oneonone.ui.R.layout.oneonone_recent_message_fragment, LAYOUT_ONEONONERECENTMESSAGEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with a known layout id but no tag is an error, not a null result; a tag with the
      // wrong text throws IllegalArgumentException in the matching case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ONEONONEACTIVITYCONTACTS: {
          // Only the exact _0 tag is accepted, so a view of this layout tagged
          // layout/oneonone_activity_contacts_1 throws.
          if("layout/oneonone_activity_contacts_0".equals(tag)) {
            return new OneononeActivityContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oneonone_activity_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ONEONONEFRAGMENTCONTACTS: {
          if("layout/oneonone_fragment_contacts_0".equals(tag)) {
            return new OneononeFragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oneonone_fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ONEONONERECENTMESSAGEFRAGMENT: {
          if("layout/oneonone_recent_message_fragment_0".equals(tag)) {
            return new RecentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oneonone_recent_message_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any view's tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases listed, every path here ends in null once the first view's tag is found to
      // be non-null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check: a known tag gives its layout resource id, and any
    // other tag gives 0, as null does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 8.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.fennedex.android.base.DataBinderMapperImpl());
    result.add(new com.fennedex.android.common.DataBinderMapperImpl());
    result.add(new com.netease.yunxin.kit.beauty.DataBinderMapperImpl());
    result.add(new com.netease.yunxin.kit.entertainment.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id-to-name table for convertBrIdToString, with nine entries for ids 0 to 8.
     */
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

  private static class InnerLayoutIdLookup {
    /**
     * Tag-to-resource-id table for getLayoutId, with one entry for each layout that getDataBinder
     * knows.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/oneonone_activity_contacts_0", com.netease.yunxin.app.oneonone.ui.R.layout.oneonone_activity_contacts);
      sKeys.put("layout/oneonone_fragment_contacts_0", com.netease.yunxin.app.oneonone.ui.R.layout.oneonone_fragment_contacts);
      sKeys.put("layout/oneonone_recent_message_fragment_0", com.netease.yunxin.app.oneonone.ui.R.layout.oneonone_recent_message_fragment);
    }
  }
}
