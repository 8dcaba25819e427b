/*
 * Wraps the navigation header layout, with one final field per required view: two images, the menu
 * rows as LinearLayouts, and the text labels. Both inflate overloads inflate R.layout.nav_header
 * and pass the result to bind. bind looks up all twenty child views in a fixed order and builds
 * the binding only when every lookup succeeds. A missing view ends the search at once and becomes
 * a NullPointerException naming that view's resource.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class NavHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivMyMasjidLogo;

  @NonNull
  public final LinearLayout llFavoriteMasjid;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPaymentHistory;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llRegisterMasjid;

  @NonNull
  public final LinearLayout llReminders;

  @NonNull
  public final LinearLayout llSelectMasjid;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llYearlyPrayerCalendar;

  @NonNull
  public final TextView mainHeading;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvSelectedMasjid;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivMyMasjidLogo, @NonNull LinearLayout llFavoriteMasjid,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llLogin, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llPaymentHistory, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llRegisterMasjid, @NonNull LinearLayout llReminders,
      @NonNull LinearLayout llSelectMasjid, @NonNull LinearLayout llSettings,
      @NonNull LinearLayout llShareApp, @NonNull LinearLayout llYearlyPrayerCalendar,
      @NonNull TextView mainHeading, @NonNull TextView tvLogin, @NonNull TextView tvLogout,
      @NonNull TextView tvNew, @NonNull TextView tvSelectedMasjid, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivMyMasjidLogo = ivMyMasjidLogo;
    this.llFavoriteMasjid = llFavoriteMasjid;
    this.llFeedback = llFeedback;
    this.llLogin = llLogin;
    this.llLogout = llLogout;
    this.llPaymentHistory = llPaymentHistory;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRegisterMasjid = llRegisterMasjid;
    this.llReminders = llReminders;
    this.llSelectMasjid = llSelectMasjid;
    this.llSettings = llSettings;
    this.llShareApp = llShareApp;
    this.llYearlyPrayerCalendar = llYearlyPrayerCalendar;
    this.mainHeading = mainHeading;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvNew = tvNew;
    this.tvSelectedMasjid = tvSelectedMasjid;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent's type;
    // attachment, if requested, happens afterwards through addView, so a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so when a lookup returns null the exception path
    // sees the id of exactly that view. For example, if llLogin is absent, id is R.id.llLogin at
    // the break, the lookups from llLogout onward never run, and the message names llLogin.
    int id;
    missingId: {
      // Looks among the views inside rootView rather than at rootView itself.
      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      // The resource name here is snake_case while the field is camelCase, so searching the layout
      // file for ivMyMasjidLogo will not find this view; the same holds for tv_new further down.
      id = R.id.iv_my_masjid_logo;
      ImageView ivMyMasjidLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMasjidLogo == null) {
        break missingId;
      }

      // The menu rows are assigned to LinearLayout variables, so each of these ids must sit on a
      // LinearLayout or a subclass, otherwise the assignment throws ClassCastException.
      id = R.id.llFavoriteMasjid;
      LinearLayout llFavoriteMasjid = ViewBindings.findChildViewById(rootView, id);
      if (llFavoriteMasjid == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llPaymentHistory;
      LinearLayout llPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentHistory == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llRegisterMasjid;
      LinearLayout llRegisterMasjid = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterMasjid == null) {
        break missingId;
      }

      id = R.id.llReminders;
      LinearLayout llReminders = ViewBindings.findChildViewById(rootView, id);
      if (llReminders == null) {
        break missingId;
      }

      id = R.id.llSelectMasjid;
      LinearLayout llSelectMasjid = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMasjid == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.llYearlyPrayerCalendar;
      LinearLayout llYearlyPrayerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llYearlyPrayerCalendar == null) {
        break missingId;
      }

      id = R.id.mainHeading;
      TextView mainHeading = ViewBindings.findChildViewById(rootView, id);
      if (mainHeading == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvSelectedMasjid;
      TextView tvSelectedMasjid = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMasjid == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the header root to be a
      // LinearLayout. The arguments must follow the constructor's parameter order exactly, because
      // many share a type and a swap would still compile.
      return new NavHeaderBinding((LinearLayout) rootView, ivArrowDown, ivMyMasjidLogo,
          llFavoriteMasjid, llFeedback, llLogin, llLogout, llPaymentHistory, llPrivacyPolicy,
          llRegisterMasjid, llReminders, llSelectMasjid, llSettings, llShareApp,
          llYearlyPrayerCalendar, mainHeading, tvLogin, tvLogout, tvNew, tvSelectedMasjid,
          tvUserName);
    }
    // getResourceName turns the failing id into its full resource name for the message; callers
    // that want to catch this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
