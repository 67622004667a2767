/*
 * Holds the daily quest screen's views as public final fields, filled once by a subclass
 * constructor that has already found them in the inflated tree. The included title is kept as its
 * own CommonTitleBinding rather than as a view, so it can be driven through that binding. Nothing
 * here checks for null, so the @NonNull promise depends on the subclass passing every view.
 */
package com.fennedex.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennedex.android.common.databinding.CommonTitleBinding;

/**
 * Binding for R.layout.user_activity_daily_quest: the banner, the two quest lists with their
 * headers, and the included common title.
 */
public abstract class UserDailyQuestBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final RecyclerView rvDaily;

    @NonNull
    public final RecyclerView rvNewbie;

    @NonNull
    public final CommonTitleBinding title;

    @NonNull
    public final TextView tvTypeDaily;

    @NonNull
    public final TextView tvTypeNewbie;

    protected UserDailyQuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBanner, RecyclerView rvDaily, RecyclerView rvNewbie, CommonTitleBinding title,
            TextView tvTypeDaily, TextView tvTypeNewbie) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by
        // it, so a subclass must pass the number of fields it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.rvDaily = rvDaily;
        this.rvNewbie = rvNewbie;
        this.title = title;
        this.tvTypeDaily = tvTypeDaily;
        this.tvTypeNewbie = tvTypeNewbie;
    }
}
