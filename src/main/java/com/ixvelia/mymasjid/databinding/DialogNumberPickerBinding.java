/*
 * Gives typed access to the views of dialog_number_picker through ViewBinding, with no data
 * binding involved. inflate builds the view tree without attaching it, adds the root to parent
 * only when asked, and then calls bind. bind looks up each of the six required children by id and
 * passes them to the private constructor. If any lookup fails, bind stops and throws a
 * NullPointerException that names the missing resource. The root ConstraintLayout is available
 * only through getRoot, while the button, guideline, layout, picker and title views are public
 * final fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class DialogNumberPickerBinding implements ViewBinding {
  /**
   * Kept private, so the root is reached through getRoot, the ViewBinding contract method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final AppCompatTextView tvTitleDialogFirst;

  private DialogNumberPickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOkay, @NonNull Guideline guideline, @NonNull LinearLayout linearLayout,
      @NonNull NumberPicker numberPicker, @NonNull AppCompatTextView tvTitleDialogFirst) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.numberPicker = numberPicker;
    this.tvTitleDialogFirst = tvTitleDialogFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no LayoutParams until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the result is the layout root itself rather than parent,
    // while a non-null parent still provides LayoutParams. Attaching is a separate addView step.
    // When attachToParent is true, parent must be non-null, or the call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it therefore names the view that was
    // not found.
    int id;
    // A labeled block: any break skips the return and falls through to the error path below. Only
    // when all six lookups succeed does the method return from inside the block.
    missingId: {
      id = R.id.btn_cancel;
      // Searches beneath rootView for the id. A null result means no view with that id exists in
      // the hierarchy.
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

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog_first;
      AppCompatTextView tvTitleDialogFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialogFirst == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new DialogNumberPickerBinding((ConstraintLayout) rootView, btnCancel, btnOkay,
          guideline, linearLayout, numberPicker, tvTitleDialogFirst);
    }
    // getResourceName gives the full package:type/entry form. For example, if the picker is
    // absent, id is R.id.number_picker and the message ends with ":id/number_picker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
