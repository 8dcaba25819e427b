/*
 * Binds the fragment_login_with_email layout's twenty-one child views to public final fields and
 * keeps its ConstraintLayout root behind getRoot. Both inflate methods funnel into bind, which can
 * also be called directly on a root that is already inflated. bind searches for each id in a fixed
 * order, stops at the first one that is absent and reports it by resource name in a
 * NullPointerException. If every lookup succeeds it passes all the views to the private
 * constructor in one call. The view under progressBar is handed to
 * LayoutLoadingIndicatorBinding.bind and stored as that nested binding.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentLoginWithEmailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; all other fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound separately from emailInputEditText: each has its own id and its own null check, so the
   * layout must give both an id or bind throws.
   */
  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputEditText emailInputEditText;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView forgotPasswordEmailTv;

  /**
   * The same field name and id appear in the phone-number login binding, but each binding searches
   * only the root it was given, so the two never share a view.
   */
  @NonNull
  public final LinearLayout llMainSection;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView manageMasjid;

  @NonNull
  public final ImageView masjidLogo;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputEditText passwordInputEditText;

  @NonNull
  public final TextView passwordLabel;

  /**
   * A nested binding rather than a View; its views are reached through this object, and its root
   * is the view with id progressBar.
   */
  @NonNull
  public final LayoutLoadingIndicatorBinding progressBar;

  @NonNull
  public final TextView signupLink;

  @NonNull
  public final LinearLayout signupLinkLayout;

  @NonNull
  public final TextView signupText;

  @NonNull
  public final Toolbar toolBarScreenLayout;

  @NonNull
  public final ImageView toolbarBackPress;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The three error TextViews are required like every other field: bind throws if any id is
   * absent, whatever the view's visibility, since lookup by id ignores visibility.
   */
  @NonNull
  public final TextView tvAccountError;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvPasswordError;

  /**
   * Arguments are positional and must match the call in bind; many share a type (TextView,
   * TextInputLayout, TextInputEditText), so swapping two of them would still compile but bind the
   * wrong views.
   */
  private FragmentLoginWithEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout emailInput, @NonNull TextInputEditText emailInputEditText,
      @NonNull TextView emailLabel, @NonNull TextView forgotPasswordEmailTv,
      @NonNull LinearLayout llMainSection, @NonNull Button loginButton,
      @NonNull TextView manageMasjid, @NonNull ImageView masjidLogo,
      @NonNull TextInputLayout passwordInput, @NonNull TextInputEditText passwordInputEditText,
      @NonNull TextView passwordLabel, @NonNull LayoutLoadingIndicatorBinding progressBar,
      @NonNull TextView signupLink, @NonNull LinearLayout signupLinkLayout,
      @NonNull TextView signupText, @NonNull Toolbar toolBarScreenLayout,
      @NonNull ImageView toolbarBackPress, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAccountError, @NonNull TextView tvEmailError,
      @NonNull TextView tvPasswordError) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailInputEditText = emailInputEditText;
    this.emailLabel = emailLabel;
    this.forgotPasswordEmailTv = forgotPasswordEmailTv;
    this.llMainSection = llMainSection;
    this.loginButton = loginButton;
    this.manageMasjid = manageMasjid;
    this.masjidLogo = masjidLogo;
    this.passwordInput = passwordInput;
    this.passwordInputEditText = passwordInputEditText;
    this.passwordLabel = passwordLabel;
    this.progressBar = progressBar;
    this.signupLink = signupLink;
    this.signupLinkLayout = signupLinkLayout;
    this.signupText = signupText;
    this.toolBarScreenLayout = toolBarScreenLayout;
    this.toolbarBackPress = toolbarBackPress;
    this.toolbarTitle = toolbarTitle;
    this.tvAccountError = tvAccountError;
    this.tvEmailError = tvEmailError;
    this.tvPasswordError = tvPasswordError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind; it stays detached unless inflate was called with
    // attachToParent true.
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; false keeps the inflater from
    // attaching, so the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_login_with_email, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWithEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search so that a break carries the absent view's id out of the
      // block; ids here use snake_case such as email_input while fields use camelCase.
      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_edit_text;
      TextInputEditText emailInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputEditText == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.forgotPasswordEmailTv;
      TextView forgotPasswordEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmailTv == null) {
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

      id = R.id.manage_masjid;
      TextView manageMasjid = ViewBindings.findChildViewById(rootView, id);
      if (manageMasjid == null) {
        break missingId;
      }

      id = R.id.masjid_logo;
      ImageView masjidLogo = ViewBindings.findChildViewById(rootView, id);
      if (masjidLogo == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_edit_text;
      TextInputEditText passwordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputEditText == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Only the null check happens here; the typed contents of the view come from
      // LayoutLoadingIndicatorBinding.bind, which treats it as its own root.
      LayoutLoadingIndicatorBinding binding_progressBar = LayoutLoadingIndicatorBinding.bind(progressBar);

      id = R.id.signup_link;
      TextView signupLink = ViewBindings.findChildViewById(rootView, id);
      if (signupLink == null) {
        break missingId;
      }

      id = R.id.signup_link_layout;
      LinearLayout signupLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupLinkLayout == null) {
        break missingId;
      }

      id = R.id.signup_text;
      TextView signupText = ViewBindings.findChildViewById(rootView, id);
      if (signupText == null) {
        break missingId;
      }

      id = R.id.toolBarScreenLayout;
      Toolbar toolBarScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarScreenLayout == null) {
        break missingId;
      }

      // The id is spelled toolbar_backPress, not the field's camelCase form.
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

      id = R.id.tv_account_error;
      TextView tvAccountError = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountError == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root cast fails with a
      // ClassCastException, not the missing-view message, if the layout root is not a
      // ConstraintLayout.
      return new FragmentLoginWithEmailBinding((ConstraintLayout) rootView, emailInput,
          emailInputEditText, emailLabel, forgotPasswordEmailTv, llMainSection, loginButton,
          manageMasjid, masjidLogo, passwordInput, passwordInputEditText, passwordLabel,
          binding_progressBar, signupLink, signupLinkLayout, signupText, toolBarScreenLayout,
          toolbarBackPress, toolbarTitle, tvAccountError, tvEmailError, tvPasswordError);
    }
    // Example: if only password_label is absent, the ten lookups before it succeed, id holds
    // R.id.password_label at the break, and the message ends with its full name in
    // package:id/password_label form.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it; only the first missing view is reported
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
