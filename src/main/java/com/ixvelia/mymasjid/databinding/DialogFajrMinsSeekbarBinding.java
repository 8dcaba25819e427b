/*
 * Binds the dialog_fajr_mins_seekbar layout: a ConstraintLayout root with cancel and okay buttons,
 * a guideline, a SeekBar and four TextViews. Callers get it from inflate, which creates the tree
 * without attaching, adds it to the parent only on request, and then calls bind. bind resolves
 * every id in declaration order and fails fast on the first absent one. The fields are final
 * references into that one tree, kept for the binding's lifetime.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

/**
 * View binding for the {@code dialog_fajr_mins_seekbar} layout.
 */
public final class DialogFajrMinsSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final Guideline guideline;

  /**
   * This binding only exposes the SeekBar, so its range, progress and listener are set by
   * whichever code uses the binding.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private DialogFajrMinsSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOkay, @NonNull Guideline guideline,
      @NonNull SeekBar seekBar, @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.guideline = guideline;
    this.seekBar = seekBar;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFajrMinsSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout params from the root's layout_
    // attributes, so the view starts with default params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFajrMinsSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make inflate return parent, while bind needs the
    // layout root itself.
    View view = inflater.inflate(R.layout.dialog_fajr_mins_seekbar, parent, false);
    if (attachToParent) {
      // Manual attachment, which needs a non-null parent whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogFajrMinsSeekbarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: a null lookup breaks out while id still names the view that failed. Only full
    // success reaches the return inside.
    missingId: {
      id = R.id.btn_cancel;
      // The lookup result is cast to Button at this assignment, so an id on a view of another
      // class throws ClassCastException, not the missing-view error.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_max_value;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups were non-null. The root must be a ConstraintLayout for this
      // cast to succeed.
      return new DialogFajrMinsSeekbarBinding((ConstraintLayout) rootView, btnCancel, btnOkay,
          guideline, seekBar, tvMaxValue, tvMinValue, tvProgress, tvTitle);
    }
    // id here is whichever lookup failed first. For example, if every view except tv_title was
    // found, the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
