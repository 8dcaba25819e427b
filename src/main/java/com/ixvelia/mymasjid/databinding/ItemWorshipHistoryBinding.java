/*
 * Plain view binding for the worship history item. It finds the ten child views of
 * item_worship_history by id and keeps them, along with the root ConstraintLayout, in final
 * fields. Inflation always ends in bind, which looks up each id in a fixed order and stops at the
 * first one not found, turning that id's resource name into the exception message. It holds no
 * variables and never rebinds, so callers write to the views directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class ItemWorshipHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ConstraintLayout the layout root
   * is cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView ivVerticalSeprater;

  @NonNull
  public final LinearLayout llSalahBoxes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDivider;

  private ItemWorshipHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAsr,
      @NonNull ImageView ivDhuhr, @NonNull ImageView ivFajr, @NonNull ImageView ivFasting,
      @NonNull ImageView ivIsha, @NonNull ImageView ivMaghrib,
      @NonNull TextView ivVerticalSeprater, @NonNull LinearLayout llSalahBoxes,
      @NonNull TextView tvDate, @NonNull TextView tvDivider) {
    this.rootView = rootView;
    this.ivAsr = ivAsr;
    this.ivDhuhr = ivDhuhr;
    this.ivFajr = ivFajr;
    this.ivFasting = ivFasting;
    this.ivIsha = ivIsha;
    this.ivMaghrib = ivMaghrib;
    this.ivVerticalSeprater = ivVerticalSeprater;
    this.llSalahBoxes = llSalahBoxes;
    this.tvDate = tvDate;
    this.tvDivider = tvDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorshipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorshipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params from it, but attaches separately, so
    // the addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.item_worship_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorshipHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path;
    // reaching the return means all ten views were found.
    missingId: {
      id = R.id.iv_asr;
      // findChildViewById searches the descendants of rootView for the id and returns null, rather
      // than throwing, when it is absent.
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

      id = R.id.ll_salah_boxes;
      LinearLayout llSalahBoxes = ViewBindings.findChildViewById(rootView, id);
      if (llSalahBoxes == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemWorshipHistoryBinding((ConstraintLayout) rootView, ivAsr, ivDhuhr, ivFajr,
          ivFasting, ivIsha, ivMaghrib, ivVerticalSeprater, llSalahBoxes, tvDate, tvDivider);
    }
    // id still holds the lookup that failed. If tv_date is missing, for example, the message ends
    // with a resource name of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers get either a binding with every view
    // present or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
