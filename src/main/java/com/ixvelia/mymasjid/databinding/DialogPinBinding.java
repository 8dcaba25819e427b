/*
 * Binds the views of dialog_pin with ViewBinding: a cancel Button, a TextInputEditText for entry
 * and its TextInputLayout, under a ConstraintLayout root. inflate inflates detached, attaches to
 * parent on request, and then calls bind. bind checks each required id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvelia.mymasjid.R;

public final class DialogPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextInputEditText etPin;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Private, so instances are built only by bind, after every view has been found.
   */
  private DialogPinBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull TextInputEditText etPin, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etPin = etPin;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds to parent separately. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call. id still holds the id that failed,
    // which the error message then names.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_pin;
      TextInputEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast assumes dialog_pin's root is a ConstraintLayout.
      return new DialogPinBinding((ConstraintLayout) rootView, btnCancel, etPin, textInputLayout);
    }
    // The message carries the full resource name, for example ending in ":id/et_pin" when the edit
    // field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
