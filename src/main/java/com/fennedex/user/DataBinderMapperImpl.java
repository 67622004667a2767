/*
 * Maps the user module's layout resource ids to binding classes for the AndroidX data binding
 * runtime, and maps binding tags and BR ids back to names. A layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from 1 to 74. getDataBinder then uses that
 * number to pick one of two switch methods, and the chosen method checks the root view's tag
 * before building the matching BindingImpl. Two holder classes, InnerLayoutIdLookup and
 * InnerBrLookup, serve the reverse lookups for tags and BR ids. collectDependencies lists the
 * mappers of the libraries and shared modules, so layouts outside this module can also be
 * resolved. The constants, the lookup table, the switch cases and the tag strings must all stay in
 * step.
 */
package com.fennedex.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennedex.user.databinding.ActivityChangePasswordBindingImpl;
import com.fennedex.user.databinding.ActivitySetInviteCodeBindingImpl;
import com.fennedex.user.databinding.ActivityUpdateNicknameBindingImpl;
import com.fennedex.user.databinding.BindAlipayBindingImpl;
import com.fennedex.user.databinding.BindMobileBindingImpl;
import com.fennedex.user.databinding.BindingSettingBindingImpl;
import com.fennedex.user.databinding.BlackListBindingImpl;
import com.fennedex.user.databinding.BrowsePictureBindingImpl;
import com.fennedex.user.databinding.CommonListBindingImpl;
import com.fennedex.user.databinding.EditInfoBindingImpl;
import com.fennedex.user.databinding.FontSizeActivityBindingImpl;
import com.fennedex.user.databinding.ItemBlockListBindingImpl;
import com.fennedex.user.databinding.ItemBrowsePictureBindingImpl;
import com.fennedex.user.databinding.ItemCurrencyStatementBindingImpl;
import com.fennedex.user.databinding.ItemOccupationBindingImpl;
import com.fennedex.user.databinding.ItemSingleChoiceBindingImpl;
import com.fennedex.user.databinding.MarketRatingBindingImpl;
import com.fennedex.user.databinding.MineAlbumBindingImpl;
import com.fennedex.user.databinding.MineFragmentBindingImpl;
import com.fennedex.user.databinding.MinePointBindingImpl;
import com.fennedex.user.databinding.PointProductDetailBindingImpl;
import com.fennedex.user.databinding.PointStatementBindingImpl;
import com.fennedex.user.databinding.PointWithdrawBindingImpl;
import com.fennedex.user.databinding.PrivacySettingBindingImpl;
import com.fennedex.user.databinding.RealNameAuthBindingImpl;
import com.fennedex.user.databinding.RealNameCardActivityBindingImpl;
import com.fennedex.user.databinding.RichCharmLevelBindingImpl;
import com.fennedex.user.databinding.SelectAgeBindingImpl;
import com.fennedex.user.databinding.SelectSexBindingImpl;
import com.fennedex.user.databinding.SettingBindingImpl;
import com.fennedex.user.databinding.SettingChargeBindingImpl;
import com.fennedex.user.databinding.UpdateSignatureBindingImpl;
import com.fennedex.user.databinding.UploadProfileBindingImpl;
import com.fennedex.user.databinding.UserActivityAudioSignatureBindingImpl;
import com.fennedex.user.databinding.UserActivityAuthBindingImpl;
import com.fennedex.user.databinding.UserActivityCallSettingsBindingImpl;
import com.fennedex.user.databinding.UserActivityCancelApplyBindingImpl;
import com.fennedex.user.databinding.UserActivityCancelAssetBindingImpl;
import com.fennedex.user.databinding.UserActivityCancelProgressBindingImpl;
import com.fennedex.user.databinding.UserActivityCancelRecordBindingImpl;
import com.fennedex.user.databinding.UserActivityMinePageBindingImpl;
import com.fennedex.user.databinding.UserActivityNotificationSettingsBindingImpl;
import com.fennedex.user.databinding.UserActivityOrderResultBindingImpl;
import com.fennedex.user.databinding.UserActivityRealPersonAuthBindingImpl;
import com.fennedex.user.databinding.UserActivityRealPersonAuthResultBindingImpl;
import com.fennedex.user.databinding.UserActivityRechargeBindingImpl;
import com.fennedex.user.databinding.UserActivityTeenagerBindingImpl;
import com.fennedex.user.databinding.UserActivityTeenagerConfirmPasswordBindingImpl;
import com.fennedex.user.databinding.UserActivityTeenagerPasswordBindingImpl;
import com.fennedex.user.databinding.UserActivityVipBindingImpl;
import com.fennedex.user.databinding.UserActivityVisitorsBindingImpl;
import com.fennedex.user.databinding.UserDailyQuestBindingImpl;
import com.fennedex.user.databinding.UserDialogInviteGuideBindingImpl;
import com.fennedex.user.databinding.UserDialogRichCharmBindingImpl;
import com.fennedex.user.databinding.UserDialogVipBenefitSampleUiBindingImpl;
import com.fennedex.user.databinding.UserDialogWithdrawResultBindingImpl;
import com.fennedex.user.databinding.UserFeedbackBindingImpl;
import com.fennedex.user.databinding.UserFragmentInviteIncomeBindingImpl;
import com.fennedex.user.databinding.UserFragmentInviteUserinfoBindingImpl;
import com.fennedex.user.databinding.UserFragmentLayoutBindingImpl;
import com.fennedex.user.databinding.UserFragmentPointStatementBindingImpl;
import com.fennedex.user.databinding.UserFragmentVisitorsBindingImpl;
import com.fennedex.user.databinding.UserInviteBindingImpl;
import com.fennedex.user.databinding.UserItemDailyQuestBindingImpl;
import com.fennedex.user.databinding.UserItemImageVideoBindingImpl;
import com.fennedex.user.databinding.UserItemInviteStatTableBindingImpl;
import com.fennedex.user.databinding.UserItemPointExchangeRecordBindingImpl;
import com.fennedex.user.databinding.UserItemProfilesGroupBindingImpl;
import com.fennedex.user.databinding.UserLayoutUserinfoBannerBindingImpl;
import com.fennedex.user.databinding.UserLayoutUserinfoBottomBindingImpl;
import com.fennedex.user.databinding.UserLayoutUserinfoContentBindingImpl;
import com.fennedex.user.databinding.UserVipBenefitInfoItemBindingImpl;
import com.fennedex.user.databinding.UserVisitorsItemBindingImpl;
import com.fennedex.user.databinding.WithdrawProductBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding runtime reaches this mapper through the DataBinderMapper contract, and every
 * override returns null or 0 when it does not recognise its input, so other mappers can be asked
 * next. All state is static and final and is filled once during class initialisation. After that
 * the tables are only read, so instances hold no fields of their own. Each constructor call here
 * creates a new binding object from the given view and component. No binding is cached between
 * calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal layout numbers run densely from 1 to 74 in the order the constants appear. Zero
   * is never used, because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as "not a layout of this module". A new constant needs three more
   * entries to work: a matching put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that
   * owns its number range, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBINDALIPAY = 1;

  private static final int LAYOUT_ACTIVITYBINDMOBILE = 2;

  private static final int LAYOUT_ACTIVITYBINDINGSETTING = 3;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 4;

  private static final int LAYOUT_ACTIVITYBROWSEPICTURE = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCURRENCYSTATEMENT = 7;

  /**
   * Layout numbers are arguments to a switch, not indexes into an array, so their order only
   * matters for which switch method owns them. Values 1 to 50 go to internalGetViewDataBinding0
   * and 51 upwards go to internalGetViewDataBinding1, through the division in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYEDITINFO = 8;

  private static final int LAYOUT_ACTIVITYFONTSIZE = 9;

  private static final int LAYOUT_ACTIVITYMINEALBUM = 10;

  private static final int LAYOUT_ACTIVITYREALNAMEAUTH = 11;

  private static final int LAYOUT_ACTIVITYSELECTAGE = 12;

  private static final int LAYOUT_ACTIVITYSETINVITECODE = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYSEXSELECTION = 15;

  private static final int LAYOUT_ACTIVITYUPDATENICKNAME = 16;

  private static final int LAYOUT_ACTIVITYUPDATESIGNATURE = 17;

  private static final int LAYOUT_ACTIVITYUPLOADPROFILE = 18;

  /**
   * The item layouts take numbers 19 to 23. They are still dispatched by
   * internalGetViewDataBinding0, because their numbers fall below 51.
   */
  private static final int LAYOUT_ITEMBLOCKLIST = 19;

  private static final int LAYOUT_ITEMBROWSEPICTURE = 20;

  private static final int LAYOUT_ITEMCURRENCYSTATEMENT = 21;

  private static final int LAYOUT_ITEMOCCUPATION = 22;

  private static final int LAYOUT_ITEMSINGLECHOICE = 23;

  /**
   * From 24 onward the constants cover the user_-prefixed layouts, in the same alphabetical order
   * that the lookup table and the tag map use.
   */
  private static final int LAYOUT_USERACTIVITYAUDIOSIGNATURE = 24;

  private static final int LAYOUT_USERACTIVITYAUTH = 25;

  private static final int LAYOUT_USERACTIVITYCALLSETTINGS = 26;

  private static final int LAYOUT_USERACTIVITYCANCELAPPLY = 27;

  private static final int LAYOUT_USERACTIVITYCANCELASSET = 28;

  private static final int LAYOUT_USERACTIVITYCANCELPROGRESS = 29;

  private static final int LAYOUT_USERACTIVITYCANCELRECORD = 30;

  private static final int LAYOUT_USERACTIVITYCHARGESETTINGS = 31;

  private static final int LAYOUT_USERACTIVITYDAILYQUEST = 32;

  private static final int LAYOUT_USERACTIVITYFEEDBACK = 33;

  private static final int LAYOUT_USERACTIVITYINVITE = 34;

  private static final int LAYOUT_USERACTIVITYMARKETRATINGRESULT = 35;

  private static final int LAYOUT_USERACTIVITYMINEPAGE = 36;

  private static final int LAYOUT_USERACTIVITYMINEPOINT = 37;

  private static final int LAYOUT_USERACTIVITYNOTIFICATIONSETTINGS = 38;

  private static final int LAYOUT_USERACTIVITYORDERRESULT = 39;

  private static final int LAYOUT_USERACTIVITYPOINTPRODUCTDETAIL = 40;

  private static final int LAYOUT_USERACTIVITYPOINTSTATEMENT = 41;

  private static final int LAYOUT_USERACTIVITYPRIVACYSETTINGS = 42;

  private static final int LAYOUT_USERACTIVITYREALNAMECARD = 43;

  private static final int LAYOUT_USERACTIVITYREALPERSONAUTH = 44;

  private static final int LAYOUT_USERACTIVITYREALPERSONAUTHRESULT = 45;

  private static final int LAYOUT_USERACTIVITYRECHARGE = 46;

  private static final int LAYOUT_USERACTIVITYRICHCHARMLEVEL = 47;

  private static final int LAYOUT_USERACTIVITYTEENAGER = 48;

  private static final int LAYOUT_USERACTIVITYTEENAGERCONFIRMPASSWORD = 49;

  /**
   * 50 is the highest number handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0 in integer
   * division. A constant that lands here when renumbering must keep its case in the first switch
   * method.
   */
  private static final int LAYOUT_USERACTIVITYTEENAGERPASSWORD = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. This
   * case therefore lives in the second switch method, not the first.
   */
  private static final int LAYOUT_USERACTIVITYVIP = 51;

  private static final int LAYOUT_USERACTIVITYVISITORS = 52;

  private static final int LAYOUT_USERACTIVITYWITHDRAW = 53;

  private static final int LAYOUT_USERDIALOGINVITEGUIDE = 54;

  private static final int LAYOUT_USERDIALOGRICHCHARM = 55;

  private static final int LAYOUT_USERDIALOGVIPBENEFITSAMPLEUI = 56;

  private static final int LAYOUT_USERDIALOGWITHDRAWRESULT = 57;

  private static final int LAYOUT_USERFRAGMENTINVITEINCOME = 58;

  private static final int LAYOUT_USERFRAGMENTINVITEUSERINFO = 59;

  private static final int LAYOUT_USERFRAGMENTLAYOUT = 60;

  private static final int LAYOUT_USERFRAGMENTMINE = 61;

  private static final int LAYOUT_USERFRAGMENTPOINTSTATEMENT = 62;

  private static final int LAYOUT_USERFRAGMENTVISITORS = 63;

  private static final int LAYOUT_USERFRAGMENTWITHDRAWPRODUCT = 64;

  private static final int LAYOUT_USERITEMDAILYQUEST = 65;

  private static final int LAYOUT_USERITEMIMAGEVIDEO = 66;

  private static final int LAYOUT_USERITEMINVITESTATTABLE = 67;

  private static final int LAYOUT_USERITEMPOINTEXCHANGERECORD = 68;

  private static final int LAYOUT_USERITEMPROFILESGROUP = 69;

  private static final int LAYOUT_USERLAYOUTUSERINFOBANNER = 70;

  private static final int LAYOUT_USERLAYOUTUSERINFOBOTTOM = 71;

  private static final int LAYOUT_USERLAYOUTUSERINFOCONTENT = 72;

  private static final int LAYOUT_USERVIPBENEFITINFOITEM = 73;

  /**
   * 74 is the highest number and equals the count of layouts, which is why the table below is
   * sized 74. Numbers up to 100 would still map to bucket 1. Number 101 would give (101 - 1) / 50
   * = 2, which matches no case in getDataBinder, so that layout would get null back.
   */
  private static final int LAYOUT_USERVISITORSITEM = 74;

  /**
   * Holds the translation from a resource id in R.layout to the dense internal number above. An
   * initial capacity of 74 matches the entry count, so it does not have to grow while the static
   * block fills it. SparseIntArray grows on its own if more entries are added later. Keys that are
   * absent read as 0, and callers rely on this.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Every put pairs one R.layout id with one distinct internal number. Two layouts sharing a
    // number would make the second one build the first one's binding, and would then fail that
    // binding's tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_alipay, LAYOUT_ACTIVITYBINDALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_setting, LAYOUT_ACTIVITYBINDINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browse_picture, LAYOUT_ACTIVITYBROWSEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency_statement, LAYOUT_ACTIVITYCURRENCYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_font_size, LAYOUT_ACTIVITYFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_album, LAYOUT_ACTIVITYMINEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_auth, LAYOUT_ACTIVITYREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_age, LAYOUT_ACTIVITYSELECTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_invite_code, LAYOUT_ACTIVITYSETINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sex_selection, LAYOUT_ACTIVITYSEXSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_nickname, LAYOUT_ACTIVITYUPDATENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_signature, LAYOUT_ACTIVITYUPDATESIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_profile, LAYOUT_ACTIVITYUPLOADPROFILE);
    // The item layouts are mapped here with the same scheme. Each resource id is a key, and its
    // constant is the stored value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_list, LAYOUT_ITEMBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_browse_picture, LAYOUT_ITEMBROWSEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_currency_statement, LAYOUT_ITEMCURRENCYSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_occupation, LAYOUT_ITEMOCCUPATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_choice, LAYOUT_ITEMSINGLECHOICE);
    // The user_activity layouts start here. Their internal numbers run on from 24 without gaps, so
    // the order of the constant block is kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_audio_signature, LAYOUT_USERACTIVITYAUDIOSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_auth, LAYOUT_USERACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_call_settings, LAYOUT_USERACTIVITYCALLSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_cancel_apply, LAYOUT_USERACTIVITYCANCELAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_cancel_asset, LAYOUT_USERACTIVITYCANCELASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_cancel_progress, LAYOUT_USERACTIVITYCANCELPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_cancel_record, LAYOUT_USERACTIVITYCANCELRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_charge_settings, LAYOUT_USERACTIVITYCHARGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_daily_quest, LAYOUT_USERACTIVITYDAILYQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_feedback, LAYOUT_USERACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_invite, LAYOUT_USERACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_market_rating_result, LAYOUT_USERACTIVITYMARKETRATINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_mine_page, LAYOUT_USERACTIVITYMINEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_mine_point, LAYOUT_USERACTIVITYMINEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_notification_settings, LAYOUT_USERACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_order_result, LAYOUT_USERACTIVITYORDERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_point_product_detail, LAYOUT_USERACTIVITYPOINTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_point_statement, LAYOUT_USERACTIVITYPOINTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_privacy_settings, LAYOUT_USERACTIVITYPRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_real_name_card, LAYOUT_USERACTIVITYREALNAMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_real_person_auth, LAYOUT_USERACTIVITYREALPERSONAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_real_person_auth_result, LAYOUT_USERACTIVITYREALPERSONAUTHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_recharge, LAYOUT_USERACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_rich_charm_level, LAYOUT_USERACTIVITYRICHCHARMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_teenager, LAYOUT_USERACTIVITYTEENAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_teenager_confirm_password, LAYOUT_USERACTIVITYTEENAGERCONFIRMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_teenager_password, LAYOUT_USERACTIVITYTEENAGERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_vip, LAYOUT_USERACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_visitors, LAYOUT_USERACTIVITYVISITORS);
    // user_activity_withdraw maps to 53. (53 - 1) / 50 = 1, so it is built in
    // internalGetViewDataBinding1 even though it sits with the other activity layouts in this
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_withdraw, LAYOUT_USERACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_invite_guide, LAYOUT_USERDIALOGINVITEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_rich_charm, LAYOUT_USERDIALOGRICHCHARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_vip_benefit_sample_ui, LAYOUT_USERDIALOGVIPBENEFITSAMPLEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_withdraw_result, LAYOUT_USERDIALOGWITHDRAWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_invite_income, LAYOUT_USERFRAGMENTINVITEINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_invite_userinfo, LAYOUT_USERFRAGMENTINVITEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_layout, LAYOUT_USERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine, LAYOUT_USERFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_point_statement, LAYOUT_USERFRAGMENTPOINTSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_visitors, LAYOUT_USERFRAGMENTVISITORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_withdraw_product, LAYOUT_USERFRAGMENTWITHDRAWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_daily_quest, LAYOUT_USERITEMDAILYQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_image_video, LAYOUT_USERITEMIMAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_invite_stat_table, LAYOUT_USERITEMINVITESTATTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_point_exchange_record, LAYOUT_USERITEMPOINTEXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_profiles_group, LAYOUT_USERITEMPROFILESGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_userinfo_banner, LAYOUT_USERLAYOUTUSERINFOBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_userinfo_bottom, LAYOUT_USERLAYOUTUSERINFOBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_userinfo_content, LAYOUT_USERLAYOUTUSERINFOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_vip_benefit_info_item, LAYOUT_USERVIPBENEFITINFOITEM);
    // This is the last of the 74 puts. The count here, the SparseIntArray capacity and the highest
    // constant all agree at 74.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_visitors_item, LAYOUT_USERVISITORSITEM);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts exactly one tag string of
   * the form "layout/<layout name>_0", the same strings that InnerLayoutIdLookup stores as keys.
   * On a match it constructs the corresponding BindingImpl with the component and view. The caller
   * has already checked that the tag is not null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch has one case per internal number in this method's range. Each case either returns
    // a new binding or throws, so control only falls past the switch for a number with no case.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBINDALIPAY: {
        // The literal comes first in the equals call, so a tag that is not a String simply
        // compares unequal instead of throwing ClassCastException. That mismatch then reaches the
        // throw below. The suffix "_0" is part of the exact string, so a tag with any other suffix
        // is rejected.
        if ("layout/activity_bind_alipay_0".equals(tag)) {
          return new BindAlipayBindingImpl(component, view);
        }
        // A layout id that is known but a tag that does not match means the view was inflated from
        // a different layout than the one requested. The exception message includes the received
        // tag to show which one.
        throw new IllegalArgumentException("The tag for activity_bind_alipay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDMOBILE: {
        if ("layout/activity_bind_mobile_0".equals(tag)) {
          return new BindMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDINGSETTING: {
        if ("layout/activity_binding_setting_0".equals(tag)) {
          return new BindingSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new BlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSEPICTURE: {
        if ("layout/activity_browse_picture_0".equals(tag)) {
          return new BrowsePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browse_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      // The binding class chosen for a layout does not have to follow the layout's file name.
      // activity_currency_statement is bound by CommonListBindingImpl, so a rename must follow
      // this case, not the file name.
      case  LAYOUT_ACTIVITYCURRENCYSTATEMENT: {
        if ("layout/activity_currency_statement_0".equals(tag)) {
          return new CommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_currency_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINFO: {
        if ("layout/activity_edit_info_0".equals(tag)) {
          return new EditInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFONTSIZE: {
        if ("layout/activity_font_size_0".equals(tag)) {
          // activity_font_size builds FontSizeActivityBindingImpl. Binding class names here vary
          // in word order compared with the layout names.
          return new FontSizeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_font_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEALBUM: {
        if ("layout/activity_mine_album_0".equals(tag)) {
          return new MineAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMEAUTH: {
        if ("layout/activity_real_name_auth_0".equals(tag)) {
          return new RealNameAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTAGE: {
        if ("layout/activity_select_age_0".equals(tag)) {
          return new SelectAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_age is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETINVITECODE: {
        if ("layout/activity_set_invite_code_0".equals(tag)) {
          return new ActivitySetInviteCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_invite_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // activity_sex_selection maps to SelectSexBindingImpl. The class name again differs from the
      // layout name, so search by layout name when tracing this case.
      case  LAYOUT_ACTIVITYSEXSELECTION: {
        if ("layout/activity_sex_selection_0".equals(tag)) {
          return new SelectSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sex_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATENICKNAME: {
        if ("layout/activity_update_nickname_0".equals(tag)) {
          return new ActivityUpdateNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATESIGNATURE: {
        if ("layout/activity_update_signature_0".equals(tag)) {
          return new UpdateSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADPROFILE: {
        if ("layout/activity_upload_profile_0".equals(tag)) {
          return new UploadProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKLIST: {
        if ("layout/item_block_list_0".equals(tag)) {
          return new ItemBlockListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBROWSEPICTURE: {
        if ("layout/item_browse_picture_0".equals(tag)) {
          return new ItemBrowsePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_browse_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENCYSTATEMENT: {
        if ("layout/item_currency_statement_0".equals(tag)) {
          return new ItemCurrencyStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_currency_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOCCUPATION: {
        if ("layout/item_occupation_0".equals(tag)) {
          return new ItemOccupationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_occupation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLECHOICE: {
        if ("layout/item_single_choice_0".equals(tag)) {
          return new ItemSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYAUDIOSIGNATURE: {
        if ("layout/user_activity_audio_signature_0".equals(tag)) {
          return new UserActivityAudioSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_audio_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYAUTH: {
        if ("layout/user_activity_auth_0".equals(tag)) {
          return new UserActivityAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYCALLSETTINGS: {
        if ("layout/user_activity_call_settings_0".equals(tag)) {
          return new UserActivityCallSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_call_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYCANCELAPPLY: {
        if ("layout/user_activity_cancel_apply_0".equals(tag)) {
          return new UserActivityCancelApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_cancel_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYCANCELASSET: {
        if ("layout/user_activity_cancel_asset_0".equals(tag)) {
          return new UserActivityCancelAssetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_cancel_asset is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYCANCELPROGRESS: {
        if ("layout/user_activity_cancel_progress_0".equals(tag)) {
          return new UserActivityCancelProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_cancel_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYCANCELRECORD: {
        if ("layout/user_activity_cancel_record_0".equals(tag)) {
          return new UserActivityCancelRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_cancel_record is invalid. Received: " + tag);
      }
      // user_activity_charge_settings is bound by SettingChargeBindingImpl, not by a class named
      // after the layout.
      case  LAYOUT_USERACTIVITYCHARGESETTINGS: {
        if ("layout/user_activity_charge_settings_0".equals(tag)) {
          return new SettingChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_charge_settings is invalid. Received: " + tag);
      }
      // user_activity_daily_quest builds UserDailyQuestBindingImpl. Its item layout
      // user_item_daily_quest is a separate binding handled in the second switch method.
      case  LAYOUT_USERACTIVITYDAILYQUEST: {
        if ("layout/user_activity_daily_quest_0".equals(tag)) {
          return new UserDailyQuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_daily_quest is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYFEEDBACK: {
        if ("layout/user_activity_feedback_0".equals(tag)) {
          return new UserFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYINVITE: {
        if ("layout/user_activity_invite_0".equals(tag)) {
          return new UserInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_invite is invalid. Received: " + tag);
      }
      // user_activity_market_rating_result produces MarketRatingBindingImpl. The "result" part of
      // the layout name does not appear in the class name.
      case  LAYOUT_USERACTIVITYMARKETRATINGRESULT: {
        if ("layout/user_activity_market_rating_result_0".equals(tag)) {
          return new MarketRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_market_rating_result is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYMINEPAGE: {
        if ("layout/user_activity_mine_page_0".equals(tag)) {
          return new UserActivityMinePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_mine_page is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYMINEPOINT: {
        if ("layout/user_activity_mine_point_0".equals(tag)) {
          return new MinePointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_mine_point is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYNOTIFICATIONSETTINGS: {
        if ("layout/user_activity_notification_settings_0".equals(tag)) {
          return new UserActivityNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYORDERRESULT: {
        if ("layout/user_activity_order_result_0".equals(tag)) {
          return new UserActivityOrderResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_order_result is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYPOINTPRODUCTDETAIL: {
        if ("layout/user_activity_point_product_detail_0".equals(tag)) {
          return new PointProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_point_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYPOINTSTATEMENT: {
        if ("layout/user_activity_point_statement_0".equals(tag)) {
          return new PointStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_point_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYPRIVACYSETTINGS: {
        if ("layout/user_activity_privacy_settings_0".equals(tag)) {
          return new PrivacySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_privacy_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYREALNAMECARD: {
        if ("layout/user_activity_real_name_card_0".equals(tag)) {
          return new RealNameCardActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_real_name_card is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYREALPERSONAUTH: {
        if ("layout/user_activity_real_person_auth_0".equals(tag)) {
          return new UserActivityRealPersonAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_real_person_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYREALPERSONAUTHRESULT: {
        if ("layout/user_activity_real_person_auth_result_0".equals(tag)) {
          return new UserActivityRealPersonAuthResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_real_person_auth_result is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYRECHARGE: {
        if ("layout/user_activity_recharge_0".equals(tag)) {
          return new UserActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYRICHCHARMLEVEL: {
        if ("layout/user_activity_rich_charm_level_0".equals(tag)) {
          return new RichCharmLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_rich_charm_level is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYTEENAGER: {
        if ("layout/user_activity_teenager_0".equals(tag)) {
          return new UserActivityTeenagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_teenager is invalid. Received: " + tag);
      }
      // Numbers 49 and 50 are the last two cases this method handles. Any case added for 51 or
      // above must go in internalGetViewDataBinding1 instead.
      case  LAYOUT_USERACTIVITYTEENAGERCONFIRMPASSWORD: {
        if ("layout/user_activity_teenager_confirm_password_0".equals(tag)) {
          return new UserActivityTeenagerConfirmPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_teenager_confirm_password is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYTEENAGERPASSWORD: {
        if ("layout/user_activity_teenager_password_0".equals(tag)) {
          return new UserActivityTeenagerPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_teenager_password is invalid. Received: " + tag);
      }
    }
    // This point is reached only for a number with no case, such as any value from 51 to 74 passed
    // here directly. getDataBinder never does that, because its division sends those numbers to
    // the second method.
    return null;
  }

  /**
   * Builds the binding for internal numbers 51 to 74, with the same tag check and exception as
   * internalGetViewDataBinding0. It exists as a second method only because getDataBinder splits
   * the numbers into blocks of 50. Both methods behave the same for the numbers they own.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_USERACTIVITYVIP: {
        if ("layout/user_activity_vip_0".equals(tag)) {
          return new UserActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_USERACTIVITYVISITORS: {
        if ("layout/user_activity_visitors_0".equals(tag)) {
          return new UserActivityVisitorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_visitors is invalid. Received: " + tag);
      }
      // user_activity_withdraw is bound by PointWithdrawBindingImpl. The class name does not
      // follow the layout name.
      case  LAYOUT_USERACTIVITYWITHDRAW: {
        if ("layout/user_activity_withdraw_0".equals(tag)) {
          return new PointWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_activity_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDIALOGINVITEGUIDE: {
        if ("layout/user_dialog_invite_guide_0".equals(tag)) {
          return new UserDialogInviteGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dialog_invite_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDIALOGRICHCHARM: {
        if ("layout/user_dialog_rich_charm_0".equals(tag)) {
          return new UserDialogRichCharmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dialog_rich_charm is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDIALOGVIPBENEFITSAMPLEUI: {
        if ("layout/user_dialog_vip_benefit_sample_ui_0".equals(tag)) {
          return new UserDialogVipBenefitSampleUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dialog_vip_benefit_sample_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDIALOGWITHDRAWRESULT: {
        if ("layout/user_dialog_withdraw_result_0".equals(tag)) {
          return new UserDialogWithdrawResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_dialog_withdraw_result is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTINVITEINCOME: {
        if ("layout/user_fragment_invite_income_0".equals(tag)) {
          return new UserFragmentInviteIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_invite_income is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTINVITEUSERINFO: {
        if ("layout/user_fragment_invite_userinfo_0".equals(tag)) {
          return new UserFragmentInviteUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_invite_userinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTLAYOUT: {
        if ("layout/user_fragment_layout_0".equals(tag)) {
          return new UserFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_layout is invalid. Received: " + tag);
      }
      // user_fragment_mine maps to MineFragmentBindingImpl. Fragment layouts in this range follow
      // the same tag rule as activity layouts.
      case  LAYOUT_USERFRAGMENTMINE: {
        if ("layout/user_fragment_mine_0".equals(tag)) {
          return new MineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTPOINTSTATEMENT: {
        if ("layout/user_fragment_point_statement_0".equals(tag)) {
          return new UserFragmentPointStatementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_point_statement is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFRAGMENTVISITORS: {
        if ("layout/user_fragment_visitors_0".equals(tag)) {
          return new UserFragmentVisitorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_visitors is invalid. Received: " + tag);
      }
      // user_fragment_withdraw_product is bound by WithdrawProductBindingImpl, without the "user"
      // and "fragment" parts of the layout name.
      case  LAYOUT_USERFRAGMENTWITHDRAWPRODUCT: {
        if ("layout/user_fragment_withdraw_product_0".equals(tag)) {
          return new WithdrawProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_fragment_withdraw_product is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMDAILYQUEST: {
        if ("layout/user_item_daily_quest_0".equals(tag)) {
          return new UserItemDailyQuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_daily_quest is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMIMAGEVIDEO: {
        if ("layout/user_item_image_video_0".equals(tag)) {
          return new UserItemImageVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_image_video is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMINVITESTATTABLE: {
        if ("layout/user_item_invite_stat_table_0".equals(tag)) {
          return new UserItemInviteStatTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_invite_stat_table is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMPOINTEXCHANGERECORD: {
        if ("layout/user_item_point_exchange_record_0".equals(tag)) {
          return new UserItemPointExchangeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_point_exchange_record is invalid. Received: " + tag);
      }
      case  LAYOUT_USERITEMPROFILESGROUP: {
        if ("layout/user_item_profiles_group_0".equals(tag)) {
          return new UserItemProfilesGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_item_profiles_group is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLAYOUTUSERINFOBANNER: {
        if ("layout/user_layout_userinfo_banner_0".equals(tag)) {
          return new UserLayoutUserinfoBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_layout_userinfo_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLAYOUTUSERINFOBOTTOM: {
        if ("layout/user_layout_userinfo_bottom_0".equals(tag)) {
          return new UserLayoutUserinfoBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_layout_userinfo_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLAYOUTUSERINFOCONTENT: {
        if ("layout/user_layout_userinfo_content_0".equals(tag)) {
          return new UserLayoutUserinfoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_layout_userinfo_content is invalid. Received: " + tag);
      }
      case  LAYOUT_USERVIPBENEFITINFOITEM: {
        if ("layout/user_vip_benefit_info_item_0".equals(tag)) {
          return new UserVipBenefitInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_vip_benefit_info_item is invalid. Received: " + tag);
      }
      // 74 is the highest internal number, so this is the last case. It must be kept in step with
      // the final entries of both lookup tables.
      case  LAYOUT_USERVISITORSITEM: {
        if ("layout/user_visitors_item_0".equals(tag)) {
          return new UserVisitorsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_visitors_item is invalid. Received: " + tag);
      }
    }
    // This is reached only for a number with no case here, for example 1 to 50. getDataBinder
    // sends those numbers to internalGetViewDataBinding0 instead, so this null only appears if the
    // two ranges drift apart.
    return null;
  }

  /**
   * Resolves a single root view to its binding in three steps. It translates the layout id to an
   * internal number, requires a tag on the view, and dispatches on the number's block of 50. If
   * the layout id does not belong to this module it returns null without touching the view, so the
   * runtime can try other mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module is absent from the table, so the lookup yields 0. Example:
    // an id mapped to 12 gives localizedLayoutId = 12, and an unknown id gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module. Skipping the block for 0 means a view from
    // another module's layout is never asked for a tag here.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be ours. The switch methods compare it
      // against that layout's exact tag string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without any tag cannot be a data binding root, so this fails early with a
        // RuntimeException. A tag that is present but wrong is reported later, with an
        // IllegalArgumentException from the switch method.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of 50. Number 1 gives 0 / 50 = 0, number
      // 50 gives 49 / 50 = 0, number 51 gives 50 / 50 = 1, and number 74 gives 73 / 50 = 1. So 1
      // to 50 go to the first method and 51 to 74 to the second. Subtracting 1 first keeps 50 in
      // block 0.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This null is returned for unknown layout ids, and also for a known number whose block has no
    // case, which would be 101 or more.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views, which are passed as an array. For
   * every layout id in this module it checks the first view's tag and then returns null, because
   * no layout here is resolved through the multi-view path. An unknown id also returns null,
   * without reading any view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids
    // NullPointerException and ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload: an unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The error matches the single-view overload's error for a missing tag. A known layout
        // whose first view has no tag throws here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that gets past the checks ends here, whatever the layout and the tag.
    return null;
  }

  /**
   * Converts a binding tag such as "layout/user_visitors_item_0" back to its R.layout id through
   * InnerLayoutIdLookup. 0 means "unknown", which is the same convention the SparseIntArray lookup
   * uses for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. That also means the holder class is not
    // initialised by a call with null.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that holder's static initialiser. The
    // 74-entry map is therefore only built when a tag is first looked up, and Java class
    // initialisation guarantees this happens once even under concurrent calls.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional avoids unboxing null, which would throw NullPointerException. A tag from
    // another module, or one with a different suffix such as "_1", is not a key here, so the
    // method gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id into the property name it stands for, for example 12 into "nickname" and 0
   * into "_all". An id outside 0 to 20 returns null, because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys runs that holder's static block on first use, so the table of
    // names is built lazily. Each later call is just a lookup in the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules and libraries this one depends on. The data binding runtime
   * also consults them, so layouts and BR ids declared outside this module can be resolved. A new
   * list is built on every call, and each mapper in it is a fresh instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of add calls below. Adding a dependency without changing
    // it still works, because ArrayList grows as needed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The AndroidX base adapters mapper comes first. The list order is the order in which the
    // runtime will consider these mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The two mappers from the same library package are added separately, because each of its
    // modules has its own DataBinderMapperImpl.
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The shared base and common modules of this app are added last. Bindings for their layouts
    // are resolved by their own mappers, not by this class.
    result.add(new com.fennedex.android.base.DataBinderMapperImpl());
    result.add(new com.fennedex.android.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table in a nested class, so it is only built when convertBrIdToString
   * first reads it. The class is private, so only this mapper can read it.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 21 matches the ids 0 to 20 put below. SparseArray keeps its keys sorted and
     * finds them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is "_all", which stands for every property rather than a single one. The remaining
      // ids run from 1 to 20 in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "agreeButtonText");
      sKeys.put(2, "authImage");
      sKeys.put(3, "avatar");
      sKeys.put(4, "bean");
      sKeys.put(5, "birthday");
      sKeys.put(6, "disagreeButtonText");
      sKeys.put(7, "gender");
      sKeys.put(8, "height");
      sKeys.put(9, "hometown");
      sKeys.put(10, "income");
      sKeys.put(11, "model");
      // Ids here must match the numeric values in BR that the bindings use. The example 12 to
      // "nickname" only holds while both agree.
      sKeys.put(12, "nickname");
      sKeys.put(13, "occupation");
      sKeys.put(14, "post");
      sKeys.put(15, "signature");
      sKeys.put(16, "statusModel");
      sKeys.put(17, "title");
      sKeys.put(18, "uiHandler");
      sKeys.put(19, "viewHolder");
      // 20, "vm", is the highest id. convertBrIdToString returns null for 21 and above.
      sKeys.put(20, "vm");
    }
  }

  /**
   * Holds the tag to layout id map in a nested class, so it is built on the first getLayoutId call
   * with a non-null tag. It is the reverse of the tag strings checked in the two switch methods.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 74 equals the number of entries. Under HashMap's default load factor
     * the map resizes while it is being filled, which affects only speed, not results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Each key is exactly the tag string that the matching switch case accepts, and each value
      // is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same internal number. A tag
      // that appears in a case but is missing here makes getLayoutId return 0 for that layout.
      sKeys.put("layout/activity_bind_alipay_0", R.layout.activity_bind_alipay);
      sKeys.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      sKeys.put("layout/activity_binding_setting_0", R.layout.activity_binding_setting);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_browse_picture_0", R.layout.activity_browse_picture);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      // The key for activity_currency_statement maps to its own layout id. Its binding class
      // CommonListBindingImpl has no effect on this table.
      sKeys.put("layout/activity_currency_statement_0", R.layout.activity_currency_statement);
      sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
      sKeys.put("layout/activity_font_size_0", R.layout.activity_font_size);
      sKeys.put("layout/activity_mine_album_0", R.layout.activity_mine_album);
      sKeys.put("layout/activity_real_name_auth_0", R.layout.activity_real_name_auth);
      sKeys.put("layout/activity_select_age_0", R.layout.activity_select_age);
      sKeys.put("layout/activity_set_invite_code_0", R.layout.activity_set_invite_code);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sex_selection_0", R.layout.activity_sex_selection);
      sKeys.put("layout/activity_update_nickname_0", R.layout.activity_update_nickname);
      sKeys.put("layout/activity_update_signature_0", R.layout.activity_update_signature);
      sKeys.put("layout/activity_upload_profile_0", R.layout.activity_upload_profile);
      sKeys.put("layout/item_block_list_0", R.layout.item_block_list);
      sKeys.put("layout/item_browse_picture_0", R.layout.item_browse_picture);
      sKeys.put("layout/item_currency_statement_0", R.layout.item_currency_statement);
      sKeys.put("layout/item_occupation_0", R.layout.item_occupation);
      sKeys.put("layout/item_single_choice_0", R.layout.item_single_choice);
      sKeys.put("layout/user_activity_audio_signature_0", R.layout.user_activity_audio_signature);
      sKeys.put("layout/user_activity_auth_0", R.layout.user_activity_auth);
      sKeys.put("layout/user_activity_call_settings_0", R.layout.user_activity_call_settings);
      sKeys.put("layout/user_activity_cancel_apply_0", R.layout.user_activity_cancel_apply);
      sKeys.put("layout/user_activity_cancel_asset_0", R.layout.user_activity_cancel_asset);
      sKeys.put("layout/user_activity_cancel_progress_0", R.layout.user_activity_cancel_progress);
      sKeys.put("layout/user_activity_cancel_record_0", R.layout.user_activity_cancel_record);
      sKeys.put("layout/user_activity_charge_settings_0", R.layout.user_activity_charge_settings);
      sKeys.put("layout/user_activity_daily_quest_0", R.layout.user_activity_daily_quest);
      sKeys.put("layout/user_activity_feedback_0", R.layout.user_activity_feedback);
      sKeys.put("layout/user_activity_invite_0", R.layout.user_activity_invite);
      sKeys.put("layout/user_activity_market_rating_result_0", R.layout.user_activity_market_rating_result);
      sKeys.put("layout/user_activity_mine_page_0", R.layout.user_activity_mine_page);
      sKeys.put("layout/user_activity_mine_point_0", R.layout.user_activity_mine_point);
      sKeys.put("layout/user_activity_notification_settings_0", R.layout.user_activity_notification_settings);
      sKeys.put("layout/user_activity_order_result_0", R.layout.user_activity_order_result);
      sKeys.put("layout/user_activity_point_product_detail_0", R.layout.user_activity_point_product_detail);
      sKeys.put("layout/user_activity_point_statement_0", R.layout.user_activity_point_statement);
      sKeys.put("layout/user_activity_privacy_settings_0", R.layout.user_activity_privacy_settings);
      sKeys.put("layout/user_activity_real_name_card_0", R.layout.user_activity_real_name_card);
      sKeys.put("layout/user_activity_real_person_auth_0", R.layout.user_activity_real_person_auth);
      sKeys.put("layout/user_activity_real_person_auth_result_0", R.layout.user_activity_real_person_auth_result);
      sKeys.put("layout/user_activity_recharge_0", R.layout.user_activity_recharge);
      sKeys.put("layout/user_activity_rich_charm_level_0", R.layout.user_activity_rich_charm_level);
      sKeys.put("layout/user_activity_teenager_0", R.layout.user_activity_teenager);
      sKeys.put("layout/user_activity_teenager_confirm_password_0", R.layout.user_activity_teenager_confirm_password);
      sKeys.put("layout/user_activity_teenager_password_0", R.layout.user_activity_teenager_password);
      sKeys.put("layout/user_activity_vip_0", R.layout.user_activity_vip);
      sKeys.put("layout/user_activity_visitors_0", R.layout.user_activity_visitors);
      // user_activity_withdraw is listed among the activity tags. Its binding is built in the
      // second switch method because its internal number is 53.
      sKeys.put("layout/user_activity_withdraw_0", R.layout.user_activity_withdraw);
      sKeys.put("layout/user_dialog_invite_guide_0", R.layout.user_dialog_invite_guide);
      sKeys.put("layout/user_dialog_rich_charm_0", R.layout.user_dialog_rich_charm);
      sKeys.put("layout/user_dialog_vip_benefit_sample_ui_0", R.layout.user_dialog_vip_benefit_sample_ui);
      sKeys.put("layout/user_dialog_withdraw_result_0", R.layout.user_dialog_withdraw_result);
      sKeys.put("layout/user_fragment_invite_income_0", R.layout.user_fragment_invite_income);
      sKeys.put("layout/user_fragment_invite_userinfo_0", R.layout.user_fragment_invite_userinfo);
      sKeys.put("layout/user_fragment_layout_0", R.layout.user_fragment_layout);
      sKeys.put("layout/user_fragment_mine_0", R.layout.user_fragment_mine);
      sKeys.put("layout/user_fragment_point_statement_0", R.layout.user_fragment_point_statement);
      sKeys.put("layout/user_fragment_visitors_0", R.layout.user_fragment_visitors);
      sKeys.put("layout/user_fragment_withdraw_product_0", R.layout.user_fragment_withdraw_product);
      sKeys.put("layout/user_item_daily_quest_0", R.layout.user_item_daily_quest);
      sKeys.put("layout/user_item_image_video_0", R.layout.user_item_image_video);
      sKeys.put("layout/user_item_invite_stat_table_0", R.layout.user_item_invite_stat_table);
      sKeys.put("layout/user_item_point_exchange_record_0", R.layout.user_item_point_exchange_record);
      sKeys.put("layout/user_item_profiles_group_0", R.layout.user_item_profiles_group);
      sKeys.put("layout/user_layout_userinfo_banner_0", R.layout.user_layout_userinfo_banner);
      sKeys.put("layout/user_layout_userinfo_bottom_0", R.layout.user_layout_userinfo_bottom);
      sKeys.put("layout/user_layout_userinfo_content_0", R.layout.user_layout_userinfo_content);
      sKeys.put("layout/user_vip_benefit_info_item_0", R.layout.user_vip_benefit_info_item);
      // This is the last of the 74 tag entries. It matches the final switch case and the last put
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/user_visitors_item_0", R.layout.user_visitors_item);
    }
  }
}
