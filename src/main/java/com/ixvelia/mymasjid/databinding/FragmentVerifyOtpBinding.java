/*
 * Binds the views of a sign-up code screen under a LinearLayout root: six single-digit fields, a
 * verify button and three texts. inflate turns the layout into a view tree and hands its root to
 * bind, which checks each id in a fixed order and creates the binding only when every view exists.
 * A missing view stops the search at once and is reported by resource name in a
 * NullPointerException.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

/**
 * Binds fragment_verify_otp without data binding: the six digits of the sign-up code, the verify
 * button and the texts around them.
 */
public final class FragmentVerifyOtpBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerify;

  /**
   * Digit fields 1 to 6 are looked up in order, so a gap in the layout is reported at the lowest
   * missing number.
   */
  @NonNull
  public final EditText otpDigit1;

  @NonNull
  public final EditText otpDigit2;

  @NonNull
  public final EditText otpDigit3;

  @NonNull
  public final EditText otpDigit4;

  @NonNull
  public final EditText otpDigit5;

  @NonNull
  public final EditText otpDigit6;

  @NonNull
  public final TextView tvCodeSent;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvResendCode;

  /**
   * Only bind calls this, after each of the ten lookups has returned a view.
   */
  private FragmentVerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerify,
      @NonNull EditText otpDigit1, @NonNull EditText otpDigit2, @NonNull EditText otpDigit3,
      @NonNull EditText otpDigit4, @NonNull EditText otpDigit5, @NonNull EditText otpDigit6,
      @NonNull TextView tvCodeSent, @NonNull TextView tvError, @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.otpDigit5 = otpDigit5;
    this.otpDigit6 = otpDigit6;
    this.tvCodeSent = tvCodeSent;
    this.tvError = tvError;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
    // Calls addView on parent, so parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyOtpBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so its value at a break is the id that failed.
    int id;
    // Leaving this block early is the only route to the exception; finishing it returns the
    // binding.
    missingId: {
      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.otp_digit_1;
      EditText otpDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit1 == null) {
        break missingId;
      }

      id = R.id.otp_digit_2;
      EditText otpDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit2 == null) {
        break missingId;
      }

      id = R.id.otp_digit_3;
      EditText otpDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit3 == null) {
        break missingId;
      }

      id = R.id.otp_digit_4;
      EditText otpDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit4 == null) {
        break missingId;
      }

      id = R.id.otp_digit_5;
      EditText otpDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit5 == null) {
        break missingId;
      }

      id = R.id.otp_digit_6;
      EditText otpDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (otpDigit6 == null) {
        break missingId;
      }

      id = R.id.tv_code_sent;
      TextView tvCodeSent = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSent == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentVerifyOtpBinding((LinearLayout) rootView, btnVerify, otpDigit1,
          otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6, tvCodeSent, tvError,
          tvResendCode);
    }
    // If tvError is the first id missing, id holds R.id.tvError and the exception message ends
    // with the resource name ending id/tvError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
