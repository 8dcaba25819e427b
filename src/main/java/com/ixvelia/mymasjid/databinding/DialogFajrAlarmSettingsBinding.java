/*
 * Binds the dialog_fajr_alarm_settings layout: a ConstraintLayout root holding two buttons, a
 * guideline, a LinearLayout and a NumberPicker. inflate builds the tree, attaches it only when
 * asked, and passes the root to bind. bind looks each id up in order and either constructs the
 * binding or throws, naming the first absent id.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

/**
 * View binding for the {@code dialog_fajr_alarm_settings} layout.
 */
public final class DialogFajrAlarmSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOkay;

  /**
   * Guideline is a ConstraintLayout helper view, but it is bound like any other child, so a view
   * with id guideline must exist for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NumberPicker numberPicker;

  private DialogFajrAlarmSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOkay, @NonNull Guideline guideline,
      @NonNull LinearLayout linearLayout, @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFajrAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFajrAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent.
    // Attaching, if asked, happens on the next line and needs a non-null parent.
    View view = inflater.inflate(R.layout.dialog_fajr_alarm_settings, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogFajrAlarmSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block leaves id set to the failing lookup's id, which the error message
    // below reports.
    missingId: {
      id = R.id.btn_cancel;
      // The generic lookup result is cast to Button on assignment, so an id found on a view of
      // another class throws ClassCastException instead of the missing-view error.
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogFajrAlarmSettingsBinding((ConstraintLayout) rootView, btnCancel, btnOkay,
          guideline, linearLayout, numberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
