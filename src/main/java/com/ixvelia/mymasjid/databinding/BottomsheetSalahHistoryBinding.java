/*
 * Holds typed references to the views of the bottomsheet_salah_history layout, so callers can
 * reach them without looking them up again. There are two ways to build a binding: inflate
 * inflates the layout and passes its root to bind, or bind is called on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and builds an instance only
 * when all of them are found. The first id that is absent ends the search, and its resource name
 * is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class BottomsheetSalahHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final ConstraintLayout clSalahBox;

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
  public final ImageView ivMaghrib;

  /**
   * Declared as a TextView to match how bind looks it up, so the layout element with this id must
   * be a TextView or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivVerticalSeprater;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final RecyclerView rvWorshipHistory;

  @NonNull
  public final TextView tvAsr;

  @NonNull
  public final TextView tvDhuhr;

  @NonNull
  public final TextView tvFajr;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvIsha;

  @NonNull
  public final TextView tvMaghrib;

  @NonNull
  public final TextView tvMySalah;

  @NonNull
  public final TextView tvMySalahLabel;

  /**
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null.
   */
  private BottomsheetSalahHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clBottomSheet, @NonNull ConstraintLayout clSalahBox,
      @NonNull ImageView ivAsr, @NonNull ImageView ivDhuhr, @NonNull ImageView ivFajr,
      @NonNull ImageView ivFasting, @NonNull ImageView ivIsha, @NonNull ImageView ivMaghrib,
      @NonNull TextView ivVerticalSeprater, @NonNull LinearLayout llBottomSheet,
      @NonNull RecyclerView rvWorshipHistory, @NonNull TextView tvAsr, @NonNull TextView tvDhuhr,
      @NonNull TextView tvFajr, @NonNull TextView tvFast, @NonNull TextView tvIsha,
      @NonNull TextView tvMaghrib, @NonNull TextView tvMySalah, @NonNull TextView tvMySalahLabel) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.clSalahBox = clSalahBox;
    this.ivAsr = ivAsr;
    this.ivDhuhr = ivDhuhr;
    this.ivFajr = ivFajr;
    this.ivFasting = ivFasting;
    this.ivIsha = ivIsha;
    this.ivMaghrib = ivMaghrib;
    this.ivVerticalSeprater = ivVerticalSeprater;
    this.llBottomSheet = llBottomSheet;
    this.rvWorshipHistory = rvWorshipHistory;
    this.tvAsr = tvAsr;
    this.tvDhuhr = tvDhuhr;
    this.tvFajr = tvFajr;
    this.tvFast = tvFast;
    this.tvIsha = tvIsha;
    this.tvMaghrib = tvMaghrib;
    this.tvMySalah = tvMySalah;
    this.tvMySalahLabel = tvMySalahLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSalahHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout's root ignores any layout params it
    // declares until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSalahHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than parent, which is what
    // bind needs; parent, when given, still supplies layout params for that root. Attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_salah_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSalahHistoryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; a failed lookup breaks out with this still set, so
    // the error below names exactly the view that was missing.
    int id;
    // Each step sets id, searches under rootView for it and leaves this labelled block on null.
    // The checks run in the order written, so if both cl_salah_box and iv_asr are absent, only
    // cl_salah_box is reported.
    missingId: {
      id = R.id.cl_bottom_sheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }

      id = R.id.cl_salah_box;
      ConstraintLayout clSalahBox = ViewBindings.findChildViewById(rootView, id);
      if (clSalahBox == null) {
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

      id = R.id.iv_maghrib;
      ImageView ivMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (ivMaghrib == null) {
        break missingId;
      }

      id = R.id.iv_vertical_seprater;
      TextView ivVerticalSeprater = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalSeprater == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.rv_worship_history;
      RecyclerView rvWorshipHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWorshipHistory == null) {
        break missingId;
      }

      id = R.id.tv_asr;
      TextView tvAsr = ViewBindings.findChildViewById(rootView, id);
      if (tvAsr == null) {
        break missingId;
      }

      id = R.id.tv_dhuhr;
      TextView tvDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhr == null) {
        break missingId;
      }

      id = R.id.tv_fajr;
      TextView tvFajr = ViewBindings.findChildViewById(rootView, id);
      if (tvFajr == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_isha;
      TextView tvIsha = ViewBindings.findChildViewById(rootView, id);
      if (tvIsha == null) {
        break missingId;
      }

      id = R.id.tv_maghrib;
      TextView tvMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghrib == null) {
        break missingId;
      }

      id = R.id.tv_my_salah;
      TextView tvMySalah = ViewBindings.findChildViewById(rootView, id);
      if (tvMySalah == null) {
        break missingId;
      }

      id = R.id.tv_my_salah_label;
      TextView tvMySalahLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMySalahLabel == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires rootView itself to be a
      // CoordinatorLayout; otherwise a ClassCastException is thrown instead of the missing-id
      // error.
      return new BottomsheetSalahHistoryBinding((CoordinatorLayout) rootView, clBottomSheet,
          clSalahBox, ivAsr, ivDhuhr, ivFajr, ivFasting, ivIsha, ivMaghrib, ivVerticalSeprater,
          llBottomSheet, rvWorshipHistory, tvAsr, tvDhuhr, tvFajr, tvFast, tvIsha, tvMaghrib,
          tvMySalah, tvMySalahLabel);
    }
    // Converts the numeric id into its full package:type/entry resource name so the message is
    // readable; getResourceName throws Resources.NotFoundException for an id these resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
