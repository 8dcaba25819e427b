/*
 * Holds direct references to the views of the PIN code layout: a ScrollView root containing a save
 * button, a ToggleButton, two LinearLayouts, two TextViews and two rows of four EditText fields.
 * inflate expands R.layout.fragment_pin_code and passes the root to bind. bind looks up each child
 * by ID in a fixed sequence and hands them to the private constructor, which sets every final
 * field once. If any lookup fails, bind throws a NullPointerException naming the missing resource,
 * so callers never receive a binding with null fields.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class FragmentPinCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  /**
   * The boxes are separate fields rather than an array. Code that walks them by position, for
   * example moving focus from one box to the next, has to name each field.
   */
  @NonNull
  public final EditText confirmPinBox1;

  @NonNull
  public final EditText confirmPinBox2;

  @NonNull
  public final EditText confirmPinBox3;

  @NonNull
  public final EditText confirmPinBox4;

  @NonNull
  public final LinearLayout llConfirmPin;

  @NonNull
  public final LinearLayout llPinCode;

  @NonNull
  public final EditText pinBox1;

  @NonNull
  public final EditText pinBox2;

  @NonNull
  public final EditText pinBox3;

  @NonNull
  public final EditText pinBox4;

  @NonNull
  public final ToggleButton togglePin;

  @NonNull
  public final TextView tvConfirmPin;

  @NonNull
  public final TextView tvEnterPin;

  private FragmentPinCodeBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull EditText confirmPinBox1, @NonNull EditText confirmPinBox2,
      @NonNull EditText confirmPinBox3, @NonNull EditText confirmPinBox4,
      @NonNull LinearLayout llConfirmPin, @NonNull LinearLayout llPinCode,
      @NonNull EditText pinBox1, @NonNull EditText pinBox2, @NonNull EditText pinBox3,
      @NonNull EditText pinBox4, @NonNull ToggleButton togglePin, @NonNull TextView tvConfirmPin,
      @NonNull TextView tvEnterPin) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.confirmPinBox1 = confirmPinBox1;
    this.confirmPinBox2 = confirmPinBox2;
    this.confirmPinBox3 = confirmPinBox3;
    this.confirmPinBox4 = confirmPinBox4;
    this.llConfirmPin = llConfirmPin;
    this.llPinCode = llPinCode;
    this.pinBox1 = pinBox1;
    this.pinBox2 = pinBox2;
    this.pinBox3 = pinBox3;
    this.pinBox4 = pinBox4;
    this.togglePin = togglePin;
    this.tvConfirmPin = tvConfirmPin;
    this.tvEnterPin = tvEnterPin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent only when asked. With attachToParent
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // This labeled block is a break target. Its last statement returns, so execution reaches the
    // throw below only through a break.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID, not screen order. If both pin_box_1 and
      // confirm_pin_box_1 were absent, the confirm_pin_box_1 check runs first, so that is the ID
      // named in the exception.
      id = R.id.confirm_pin_box_1;
      EditText confirmPinBox1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinBox1 == null) {
        break missingId;
      }

      id = R.id.confirm_pin_box_2;
      EditText confirmPinBox2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinBox2 == null) {
        break missingId;
      }

      id = R.id.confirm_pin_box_3;
      EditText confirmPinBox3 = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinBox3 == null) {
        break missingId;
      }

      id = R.id.confirm_pin_box_4;
      EditText confirmPinBox4 = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinBox4 == null) {
        break missingId;
      }

      id = R.id.ll_confirm_pin;
      LinearLayout llConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPin == null) {
        break missingId;
      }

      id = R.id.ll_pin_code;
      LinearLayout llPinCode = ViewBindings.findChildViewById(rootView, id);
      if (llPinCode == null) {
        break missingId;
      }

      id = R.id.pin_box_1;
      EditText pinBox1 = ViewBindings.findChildViewById(rootView, id);
      if (pinBox1 == null) {
        break missingId;
      }

      id = R.id.pin_box_2;
      EditText pinBox2 = ViewBindings.findChildViewById(rootView, id);
      if (pinBox2 == null) {
        break missingId;
      }

      id = R.id.pin_box_3;
      EditText pinBox3 = ViewBindings.findChildViewById(rootView, id);
      if (pinBox3 == null) {
        break missingId;
      }

      id = R.id.pin_box_4;
      EditText pinBox4 = ViewBindings.findChildViewById(rootView, id);
      if (pinBox4 == null) {
        break missingId;
      }

      id = R.id.toggle_pin;
      // The variable's type drives the cast inside findChildViewById. A view with this ID that is
      // a different widget class fails here with ClassCastException rather than a break.
      ToggleButton togglePin = ViewBindings.findChildViewById(rootView, id);
      if (togglePin == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pin;
      TextView tvConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPin == null) {
        break missingId;
      }

      id = R.id.tv_enter_pin;
      TextView tvEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPin == null) {
        break missingId;
      }

      // Fourteen child views plus the root go in, in the constructor's order. Several share the
      // EditText type, so a misordered argument still compiles and silently swaps two fields. The
      // root must be a ScrollView or the cast fails.
      return new FragmentPinCodeBinding((ScrollView) rootView, btnSave, confirmPinBox1,
          confirmPinBox2, confirmPinBox3, confirmPinBox4, llConfirmPin, llPinCode, pinBox1,
          pinBox2, pinBox3, pinBox4, togglePin, tvConfirmPin, tvEnterPin);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message, for
    // example R.id.tv_enter_pin when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
