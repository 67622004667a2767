/*
 * Declares view references for the activity_setting layout: a nested common title binding,
 * RelativeLayout rows, ImageViews on several rows, and TextViews named for the app version,
 * binding setting and logout. The constructor stores each passed view in its final field. Static
 * inflate and bind overloads create an instance from a LayoutInflater or an existing view, with
 * the short forms filling in the default binding component.
 */
package com.fennedex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennedex.android.common.databinding.CommonTitleBinding;
import com.fennedex.user.R;

public abstract class SettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBeautySettingRight;

    @NonNull
    public final ImageView imgBlacklistRight;

    @NonNull
    public final ImageView imgChargeRight;

    @NonNull
    public final ImageView imgFontsizeRight;

    @NonNull
    public final ImageView imgPrivacyRight;

    /**
     * includeTitle is a CommonTitleBinding rather than a View, so title views are reached through
     * its own fields, as DailyQuestActivity does with title.tvCommonTitle.
     */
    @NonNull
    public final CommonTitleBinding includeTitle;

    @NonNull
    public final ImageView ivCallSettings;

    @NonNull
    public final ImageView ivNotificationSettings;

    @NonNull
    public final ImageView ivTeenagerRight;

    @NonNull
    public final RelativeLayout rlBeautySetting;

    @NonNull
    public final RelativeLayout rlBindingSetting;

    @NonNull
    public final RelativeLayout rlBlackList;

    @NonNull
    public final RelativeLayout rlCallSettings;

    @NonNull
    public final RelativeLayout rlCharge;

    @NonNull
    public final RelativeLayout rlCheckVersion;

    @NonNull
    public final RelativeLayout rlFontsize;

    @NonNull
    public final RelativeLayout rlNotificationSettings;

    @NonNull
    public final RelativeLayout rlPrivacy;

    @NonNull
    public final RelativeLayout rlPrivacySetting;

    @NonNull
    public final RelativeLayout rlTeenager;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvBindingSetting;

    @NonNull
    public final TextView tvLoginOut;

    /**
     * All 24 views arrive positionally after the component, root and local field count, in
     * alphabetical order of field name. Many share a type, so reordering parameters pairs views
     * with the wrong fields without any compile error for callers.
     */
    protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView imgBeautySettingRight, ImageView imgBlacklistRight, ImageView imgChargeRight,
                             ImageView imgFontsizeRight, ImageView imgPrivacyRight, CommonTitleBinding includeTitle,
                             ImageView ivCallSettings, ImageView ivNotificationSettings, ImageView ivTeenagerRight,
                             RelativeLayout rlBeautySetting, RelativeLayout rlBindingSetting, RelativeLayout rlBlackList,
                             RelativeLayout rlCallSettings, RelativeLayout rlCharge, RelativeLayout rlCheckVersion,
                             RelativeLayout rlFontsize, RelativeLayout rlNotificationSettings, RelativeLayout rlPrivacy,
                             RelativeLayout rlPrivacySetting, RelativeLayout rlTeenager, RelativeLayout rlUser,
                             TextView tvAppVersion, TextView tvBindingSetting, TextView tvLoginOut) {
        // _localFieldCount goes to ViewDataBinding and sets how many observable local fields the
        // binding can track.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBeautySettingRight = imgBeautySettingRight;
        this.imgBlacklistRight = imgBlacklistRight;
        this.imgChargeRight = imgChargeRight;
        this.imgFontsizeRight = imgFontsizeRight;
        this.imgPrivacyRight = imgPrivacyRight;
        this.includeTitle = includeTitle;
        this.ivCallSettings = ivCallSettings;
        this.ivNotificationSettings = ivNotificationSettings;
        this.ivTeenagerRight = ivTeenagerRight;
        this.rlBeautySetting = rlBeautySetting;
        this.rlBindingSetting = rlBindingSetting;
        this.rlBlackList = rlBlackList;
        this.rlCallSettings = rlCallSettings;
        this.rlCharge = rlCharge;
        this.rlCheckVersion = rlCheckVersion;
        this.rlFontsize = rlFontsize;
        this.rlNotificationSettings = rlNotificationSettings;
        this.rlPrivacy = rlPrivacy;
        this.rlPrivacySetting = rlPrivacySetting;
        this.rlTeenager = rlTeenager;
        this.rlUser = rlUser;
        this.tvAppVersion = tvAppVersion;
        this.tvBindingSetting = tvBindingSetting;
        this.tvLoginOut = tvLoginOut;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the four-argument form, which does
        // the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_setting into root according to attachToRoot and
        // returns its binding; with attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static SettingBinding bind(@NonNull View view) {
        // For a view already inflated from activity_setting; goes through the two-argument form
        // with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
