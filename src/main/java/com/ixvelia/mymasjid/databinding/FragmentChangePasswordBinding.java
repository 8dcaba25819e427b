/*
 * Holds typed references to every view of the change-password screen. inflate builds the layout
 * without attaching it, adds it to the parent only on request, and passes the root to bind. bind
 * looks up each required child by id in a fixed order. The first id with no matching view ends the
 * lookup with a NullPointerException naming that resource, so a binding is returned only when all
 * sixteen child references are non-null.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixvelia.mymasjid.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. bind casts the view it receives to ConstraintLayout, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerContainer;

  @NonNull
  public final ConstraintLayout clNameEmailPassword;

  @NonNull
  public final ImageView masjidLogo;

  @NonNull
  public final TextInputLayout passwordInputConfirm;

  @NonNull
  public final TextInputEditText passwordInputConfirmEditText;

  @NonNull
  public final TextInputLayout passwordInputNew;

  @NonNull
  public final TextInputEditText passwordInputNewEditText;

  /**
   * Wraps the included loading indicator in its own binding instead of exposing a bare view.
   */
  @NonNull
  public final LayoutLoadingIndicatorBinding progressBar;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final Toolbar signupScreenLayout;

  @NonNull
  public final ImageView toolbarBackPress;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvConfirmPasswordError;

  @NonNull
  public final TextView tvConfirmPasswordLabel;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvPasswordLabel;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerContainer, @NonNull ConstraintLayout clNameEmailPassword,
      @NonNull ImageView masjidLogo, @NonNull TextInputLayout passwordInputConfirm,
      @NonNull TextInputEditText passwordInputConfirmEditText,
      @NonNull TextInputLayout passwordInputNew,
      @NonNull TextInputEditText passwordInputNewEditText,
      @NonNull LayoutLoadingIndicatorBinding progressBar, @NonNull Button signupButton,
      @NonNull Toolbar signupScreenLayout, @NonNull ImageView toolbarBackPress,
      @NonNull TextView toolbarTitle, @NonNull TextView tvConfirmPasswordError,
      @NonNull TextView tvConfirmPasswordLabel, @NonNull TextView tvPasswordError,
      @NonNull TextView tvPasswordLabel) {
    this.rootView = rootView;
    this.centerContainer = centerContainer;
    this.clNameEmailPassword = clNameEmailPassword;
    this.masjidLogo = masjidLogo;
    this.passwordInputConfirm = passwordInputConfirm;
    this.passwordInputConfirmEditText = passwordInputConfirmEditText;
    this.passwordInputNew = passwordInputNew;
    this.passwordInputNewEditText = passwordInputNewEditText;
    this.progressBar = progressBar;
    this.signupButton = signupButton;
    this.signupScreenLayout = signupScreenLayout;
    this.toolbarBackPress = toolbarBackPress;
    this.toolbarTitle = toolbarTitle;
    this.tvConfirmPasswordError = tvConfirmPasswordError;
    this.tvConfirmPasswordLabel = tvConfirmPasswordLabel;
    this.tvPasswordError = tvPasswordError;
    this.tvPasswordLabel = tvPasswordLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break the variable holds exactly the id
    // that was not found.
    missingId: {
      id = R.id.center_container;
      ConstraintLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = R.id.cl_name_email_password;
      ConstraintLayout clNameEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (clNameEmailPassword == null) {
        break missingId;
      }

      id = R.id.masjid_logo;
      ImageView masjidLogo = ViewBindings.findChildViewById(rootView, id);
      if (masjidLogo == null) {
        break missingId;
      }

      id = R.id.password_input_confirm;
      TextInputLayout passwordInputConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputConfirm == null) {
        break missingId;
      }

      id = R.id.password_input_confirm_edit_text;
      TextInputEditText passwordInputConfirmEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputConfirmEditText == null) {
        break missingId;
      }

      id = R.id.password_input_new;
      TextInputLayout passwordInputNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputNew == null) {
        break missingId;
      }

      id = R.id.password_input_new_edit_text;
      TextInputEditText passwordInputNewEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputNewEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because it is the root of the included layout.
      // LayoutLoadingIndicatorBinding.bind then resolves that layout's own children.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutLoadingIndicatorBinding binding_progressBar = LayoutLoadingIndicatorBinding.bind(progressBar);

      id = R.id.signup_button;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.signupScreenLayout;
      Toolbar signupScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupScreenLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_backPress;
      ImageView toolbarBackPress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackPress == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password_error;
      TextView tvConfirmPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_confirm_password_label;
      TextView tvConfirmPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_password_label;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast assumes the root view is a
      // ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, centerContainer,
          clNameEmailPassword, masjidLogo, passwordInputConfirm, passwordInputConfirmEditText,
          passwordInputNew, passwordInputNewEditText, binding_progressBar, signupButton,
          signupScreenLayout, toolbarBackPress, toolbarTitle, tvConfirmPasswordError,
          tvConfirmPasswordLabel, tvPasswordError, tvPasswordLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so callers that catch only other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
