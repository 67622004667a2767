/*
 * Abstract data binding for the shared title bar. It exposes the back ImageView and the title
 * TextView as non-null fields, which the generated subclass supplies from the inflated layout.
 */
package com.fennedex.android.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.common_title, the title bar that pages include: a back button and the title.
 */
public abstract class CommonTitleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView tvCommonTitle;

  protected CommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, TextView tvCommonTitle) {
    // The subclass resolves the views before this constructor runs, so both fields are set once
    // here and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.tvCommonTitle = tvCommonTitle;
  }
}
