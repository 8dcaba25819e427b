/*
 * Binds the views of the fragment_forgot_password layout to typed fields, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind looks up thirteen child views by id in a fixed order. If every one is found it builds a
 * holder whose fields are all final; the first missing id ends the search and becomes a
 * NullPointerException naming that resource. The progressBar entry is wrapped in its own
 * LayoutLoadingIndicatorBinding rather than kept as a plain view.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * The layout's root, private and reachable only through getRoot; every other field is a public
   * reference to a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView backToLogin;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final TextView emailAddressLabel;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextView forgotPasswordDescription;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final CardView phoneContainer;

  /**
   * A nested binding, not a View: callers reach its own views through this object, and its root is
   * the view found under R.id.progressBar.
   */
  @NonNull
  public final LayoutLoadingIndicatorBinding progressBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolBarScreenLayout;

  @NonNull
  public final ImageView toolbarBackPress;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which has null-checked every lookup before calling
   * it.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull TextView backToLogin, @NonNull EditText emailAddress,
      @NonNull TextView emailAddressLabel, @NonNull TextView emailError,
      @NonNull TextView forgotPasswordDescription, @NonNull TextView forgotPasswordTitle,
      @NonNull CardView phoneContainer, @NonNull LayoutLoadingIndicatorBinding progressBar,
      @NonNull Button submitButton, @NonNull Toolbar toolBarScreenLayout,
      @NonNull ImageView toolbarBackPress, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.backToLogin = backToLogin;
    this.emailAddress = emailAddress;
    this.emailAddressLabel = emailAddressLabel;
    this.emailError = emailError;
    this.forgotPasswordDescription = forgotPasswordDescription;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.phoneContainer = phoneContainer;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.toolBarScreenLayout = toolBarScreenLayout;
    this.toolbarBackPress = toolbarBackPress;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind; for inflate callers that is the freshly inflated layout,
    // attached to a parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, and the result is left
    // detached for the caller to add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params can be built from it, with false so the
    // inflater does not attach; with true it would return the parent, not the layout root.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true this dereferences parent, so that combination needs a non-null
      // parent despite the @Nullable annotation.
      parent.addView(root);
    }
    // Binding runs after any attach, on the same view tree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search, so when a break leaves the block it names exactly the absent
      // view; the order below decides which id is reported when several are missing.
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.backToLogin;
      TextView backToLogin = ViewBindings.findChildViewById(rootView, id);
      if (backToLogin == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.emailAddressLabel;
      TextView emailAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressLabel == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.forgotPasswordDescription;
      TextView forgotPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordDescription == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTitle;
      TextView forgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      CardView phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The view under R.id.progressBar is only null-checked here; its typed contents come from
      // LayoutLoadingIndicatorBinding.bind, which takes it as its root.
      LayoutLoadingIndicatorBinding binding_progressBar = LayoutLoadingIndicatorBinding.bind(progressBar);

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolBarScreenLayout;
      Toolbar toolBarScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarScreenLayout == null) {
        break missingId;
      }

      // The resource id is spelled toolbar_backPress while the field is toolbarBackPress, so
      // searching the layout for the field name will not find it.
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

      // Reached only when all thirteen lookups succeeded; the cast means the root must also be a
      // ConstraintLayout, and any other type fails here with a ClassCastException rather than the
      // missing-view message.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, appLogo, backToLogin,
          emailAddress, emailAddressLabel, emailError, forgotPasswordDescription,
          forgotPasswordTitle, phoneContainer, binding_progressBar, submitButton,
          toolBarScreenLayout, toolbarBackPress, toolbarTitle);
    }
    // Example: if only emailError is absent, appLogo through forgotPasswordTitle are found, id
    // still holds R.id.emailError at the break, and getResourceName turns it into its full
    // package:id/emailError name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to handle it; a layout
    // lacking any required view fails on its first binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
