/*
 * Binds the fragment_login_with_phone_number layout's eleven child views to public final fields,
 * with its ConstraintLayout root kept private behind getRoot. Both inflate methods end in bind,
 * which can also be called on a root that is already inflated. bind searches for each id in a
 * fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. If all are found it builds the holder in one constructor call. Unlike the
 * email login binding, no field here is a nested binding.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class FragmentLoginWithPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView forgotPassword;

  /**
   * Typed as a Toolbar, so the view with id llLoginCp must be one: the generic result of
   * findChildViewById is cast on assignment, and any other widget type fails with a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar llLoginCp;

  @NonNull
  public final LinearLayout llMainSection;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout phoneInputContainer;

  @NonNull
  public final TextView signupLink;

  @NonNull
  public final TextView signupText;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Private, so instances come only from bind after all eleven lookups were null-checked;
   * arguments are positional, and several share a type.
   */
  private FragmentLoginWithPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhone, @NonNull TextView forgotPassword, @NonNull Toolbar llLoginCp,
      @NonNull LinearLayout llMainSection, @NonNull Button loginButton, @NonNull ImageView logo,
      @NonNull LinearLayout phoneInputContainer, @NonNull TextView signupLink,
      @NonNull TextView signupText, @NonNull ImageView toolbarLogo,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.forgotPassword = forgotPassword;
    this.llLoginCp = llLoginCp;
    this.llMainSection = llMainSection;
    this.loginButton = loginButton;
    this.logo = logo;
    this.phoneInputContainer = phoneInputContainer;
    this.signupLink = signupLink;
    this.signupText = signupText;
    this.toolbarLogo = toolbarLogo;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, attached to a parent only if inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWithPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; false stops the inflater attaching, so root
    // is the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_login_with_phone_number, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWithPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search so that a break leaves the block holding the absent view's
      // id.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.llLoginCp;
      Toolbar llLoginCp = ViewBindings.findChildViewById(rootView, id);
      if (llLoginCp == null) {
        break missingId;
      }

      id = R.id.llMainSection;
      LinearLayout llMainSection = ViewBindings.findChildViewById(rootView, id);
      if (llMainSection == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phone_input_container;
      LinearLayout phoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputContainer == null) {
        break missingId;
      }

      id = R.id.signup_link;
      TextView signupLink = ViewBindings.findChildViewById(rootView, id);
      if (signupLink == null) {
        break missingId;
      }

      id = R.id.signup_text;
      TextView signupText = ViewBindings.findChildViewById(rootView, id);
      if (signupText == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type fails here with a
      // ClassCastException after all searches succeed.
      return new FragmentLoginWithPhoneNumberBinding((ConstraintLayout) rootView, etPhone,
          forgotPassword, llLoginCp, llMainSection, loginButton, logo, phoneInputContainer,
          signupLink, signupText, toolbarLogo, tvCountryCode);
    }
    // Example: if et_phone is absent, the first lookup breaks at once, so the message names
    // et_phone even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
