/*
 * Binds the content_main layout's root ConstraintLayout and its named descendant views to final
 * fields, so callers reach them without repeated lookups. inflate creates the view tree with
 * attachToRoot false, adds it to the parent itself only on request, and then hands the root to
 * bind. bind resolves each id in a fixed order inside a labeled block. It then either builds the
 * instance through the private constructor or throws for the first id it cannot find. Every field
 * is set once in the constructor, so a binding holds references into one specific view tree.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

/**
 * View binding for the {@code content_main} layout.
 */
public final class ContentMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, since bind passes the
   * one root view to both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clSaveSalah;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ImageView ivAsr;

  @NonNull
  public final ImageView ivDhuhr;

  @NonNull
  public final ImageView ivFajr;

  @NonNull
  public final ImageView ivFasting;

  @NonNull
  public final ImageView ivIsha;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMaghrib;

  @NonNull
  public final ImageView ivMasjidSettings;

  /**
   * bind assigns the lookup result to this type, so the view with id iv_vertical_seprater must be
   * a TextView.
   */
  @NonNull
  public final TextView ivVerticalSeprater;

  /**
   * A nested binding that wraps the descendant with id layout_page_loading rather than a raw view.
   * Its own child views are reached through it.
   */
  @NonNull
  public final LayoutPageLoadingBinding layoutPageLoading;

  @NonNull
  public final LinearLayout llSalahBoxes;

  @NonNull
  public final ProgressBar locationProgress;

  /**
   * Same ConstraintLayout as rootView_ and getRoot(). bind casts the root it is given and stores
   * it here too, rather than finding a descendant by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvSalahSeparater;

  @NonNull
  public final TextView tvSalahStatus;

  @NonNull
  public final TextView tvSalahStatusLabel;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final WebView wvMain;

  /**
   * Private, so instances come only from bind. It stores each reference without checks and relies
   * on bind having found every view first.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clSaveSalah, @NonNull ConstraintLayout clSettings,
      @NonNull ImageView ivAsr, @NonNull ImageView ivDhuhr, @NonNull ImageView ivFajr,
      @NonNull ImageView ivFasting, @NonNull ImageView ivIsha, @NonNull ImageView ivLocation,
      @NonNull ImageView ivMaghrib, @NonNull ImageView ivMasjidSettings,
      @NonNull TextView ivVerticalSeprater, @NonNull LayoutPageLoadingBinding layoutPageLoading,
      @NonNull LinearLayout llSalahBoxes, @NonNull ProgressBar locationProgress,
      @NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvFast, @NonNull TextView tvSalahSeparater,
      @NonNull TextView tvSalahStatus, @NonNull TextView tvSalahStatusLabel,
      @NonNull TextView tvTemp, @NonNull TextView tvViewAll, @NonNull WebView wvMain) {
    this.rootView_ = rootView_;
    this.clSaveSalah = clSaveSalah;
    this.clSettings = clSettings;
    this.ivAsr = ivAsr;
    this.ivDhuhr = ivDhuhr;
    this.ivFajr = ivFajr;
    this.ivFasting = ivFasting;
    this.ivIsha = ivIsha;
    this.ivLocation = ivLocation;
    this.ivMaghrib = ivMaghrib;
    this.ivMasjidSettings = ivMasjidSettings;
    this.ivVerticalSeprater = ivVerticalSeprater;
    this.layoutPageLoading = layoutPageLoading;
    this.llSalahBoxes = llSalahBoxes;
    this.locationProgress = locationProgress;
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvFast = tvFast;
    this.tvSalahSeparater = tvSalahSeparater;
    this.tvSalahStatus = tvSalahStatus;
    this.tvSalahStatusLabel = tvSalahStatusLabel;
    this.tvTemp = tvTemp;
    this.tvViewAll = tvViewAll;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding.getRoot with the narrower ConstraintLayout type, so callers can use
    // the result without a cast.
    return rootView_;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's layout_ attributes are not resolved against any
    // parent, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate with true returns the parent instead
    // of the layout root, and bind needs the root. Here parent only supplies layout params.
    View view = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: each missing view breaks out while id still holds the id that failed, so the
    // code after the block knows which one to report. The return inside is reached only when every
    // lookup succeeds.
    missingId: {
      id = R.id.cl_save_salah;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type at this assignment. A view with the right id but another class therefore
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout clSaveSalah = ViewBindings.findChildViewById(rootView, id);
      if (clSaveSalah == null) {
        break missingId;
      }

      id = R.id.cl_settings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.iv_asr;
      ImageView ivAsr = ViewBindings.findChildViewById(rootView, id);
      if (ivAsr == null) {
        break missingId;
      }

      id = R.id.iv_dhuhr;
      ImageView ivDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (ivDhuhr == null) {
        break missingId;
      }

      id = R.id.iv_fajr;
      ImageView ivFajr = ViewBindings.findChildViewById(rootView, id);
      if (ivFajr == null) {
        break missingId;
      }

      id = R.id.iv_fasting;
      ImageView ivFasting = ViewBindings.findChildViewById(rootView, id);
      if (ivFasting == null) {
        break missingId;
      }

      id = R.id.iv_isha;
      ImageView ivIsha = ViewBindings.findChildViewById(rootView, id);
      if (ivIsha == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_maghrib;
      ImageView ivMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (ivMaghrib == null) {
        break missingId;
      }

      id = R.id.iv_masjid_settings;
      ImageView ivMasjidSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivMasjidSettings == null) {
        break missingId;
      }

      id = R.id.iv_vertical_seprater;
      TextView ivVerticalSeprater = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalSeprater == null) {
        break missingId;
      }

      id = R.id.layout_page_loading;
      View layoutPageLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageLoading == null) {
        break missingId;
      }
      // The included layout is bound here, in the middle of the sequence, so a failure inside
      // LayoutPageLoadingBinding.bind surfaces before the later ids are checked.
      LayoutPageLoadingBinding binding_layoutPageLoading = LayoutPageLoadingBinding.bind(layoutPageLoading);

      id = R.id.ll_salah_boxes;
      LinearLayout llSalahBoxes = ViewBindings.findChildViewById(rootView, id);
      if (llSalahBoxes == null) {
        break missingId;
      }

      id = R.id.locationProgress;
      ProgressBar locationProgress = ViewBindings.findChildViewById(rootView, id);
      if (locationProgress == null) {
        break missingId;
      }

      // The root is cast here rather than looked up by id. A root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_salah_separater;
      TextView tvSalahSeparater = ViewBindings.findChildViewById(rootView, id);
      if (tvSalahSeparater == null) {
        break missingId;
      }

      id = R.id.tv_salah_status;
      TextView tvSalahStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSalahStatus == null) {
        break missingId;
      }

      id = R.id.tv_salah_status_label;
      TextView tvSalahStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSalahStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.wv_main;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      // Reaching here means every lookup returned non-null. The cast root fills both the private
      // rootView_ and the public rootView parameter.
      return new ContentMainBinding((ConstraintLayout) rootView, clSaveSalah, clSettings, ivAsr,
          ivDhuhr, ivFajr, ivFasting, ivIsha, ivLocation, ivMaghrib, ivMasjidSettings,
          ivVerticalSeprater, binding_layoutPageLoading, llSalahBoxes, locationProgress,
          rootView_, swipeRefreshLayout, toolbar, tvFast, tvSalahSeparater, tvSalahStatus,
          tvSalahStatusLabel, tvTemp, tvViewAll, wvMain);
    }
    // getResourceName gives the full name in package:type/entry form. For example, it ends in
    // id/wv_main when only the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view ends here, and no partially filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
