/*
 * Declares view references for the activity_black_list layout: a nested common title binding, a
 * SmartRefreshLayout, the RecyclerView for entries and a plain View. Static inflate and bind
 * overloads produce an instance from a LayoutInflater or an existing view. The shorter forms fill
 * in DataBindingUtil's default component and call the longer, deprecated forms.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BlackListBinding extends ViewDataBinding {

  @NonNull
  public final CommonTitleBinding includeTitle;

  @NonNull
  public final SmartRefreshLayout refreshBlock;

  @NonNull
  public final RecyclerView rlBlockList;

  @NonNull
  public final View viewInterval;

  /**
   * Views arrive positionally from BlackListBindingImpl's constructor; _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected BlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding includeTitle, SmartRefreshLayout refreshBlock, RecyclerView rlBlockList,
      View viewInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.refreshBlock = refreshBlock;
    this.rlBlockList = rlBlockList;
    this.viewInterval = viewInterval;
  }

  @NonNull
  public static BlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated layout is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, component);
  }

  @NonNull
  public static BlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<BlackListBinding>inflateInternal(inflater, R.layout.activity_black_list, null, false, component);
  }

  public static BlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlackListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlackListBinding)bind(component, view, R.layout.activity_black_list);
  }
}
