/*
 * Holds direct references to the views of the email signup layout. These include four text inputs,
 * each a TextInputLayout paired with its TextInputEditText; TextViews for labels, errors and
 * headings; a Toolbar, a back-press ImageView and a title TextView; a logo; a signup button; and
 * an included loading indicator. inflate expands R.layout.fragment_signupwithemail and hands the
 * root to bind. bind looks up each required child by ID, binds the included indicator through
 * LayoutLoadingIndicatorBinding, and passes all results to the private constructor. If any lookup
 * fails, bind throws a NullPointerException that names the missing resource.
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

public final class FragmentSignupwithemailBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout nested below the root; it is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout clNameEmailPassword;

  /**
   * Each text input is held twice: the TextInputLayout wrapper and the TextInputEditText are found
   * by their own IDs. Both IDs must therefore exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputEditText emailInputEditText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView loginTextDescription;

  @NonNull
  public final ImageView masjidLogo;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final TextInputEditText nameInputEditText;

  @NonNull
  public final TextInputLayout passwordInputConfirm;

  @NonNull
  public final TextInputEditText passwordInputConfirmEditText;

  @NonNull
  public final TextInputLayout passwordInputNew;

  @NonNull
  public final TextInputEditText passwordInputNewEditText;

  /**
   * Despite the name, this is the binding of an included layout, not a ProgressBar; the indicator
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutLoadingIndicatorBinding progressBar;

  @NonNull
  public final Button signupButton;

  /**
   * An androidx appcompat Toolbar. toolbarBackPress and toolbarTitle are looked up from rootView,
   * not from this toolbar, so bind only needs them somewhere under the root.
   */
  @NonNull
  public final Toolbar signupScreenLayout;

  @NonNull
  public final ImageView toolbarBackPress;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The label and error TextViews stand apart from the TextInputLayouts. The binding keeps no link
   * between a label, its error view and its input, so they are paired only by name, such as
   * tvPasswordNewError with passwordInputNew.
   */
  @NonNull
  public final TextView tvConfirmPasswordError;

  @NonNull
  public final TextView tvConfirmPasswordLabel;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPasswordLabel;

  @NonNull
  public final TextView tvPasswordNewError;

  /**
   * Parameters are assigned in declaration order to the matching fields. Many share a type, such
   * as the TextViews and the TextInputEditTexts, so bind must pass its locals in exactly this
   * order. A swap would compile and leave two fields pointing at each other's views.
   */
  private FragmentSignupwithemailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNameEmailPassword, @NonNull TextInputLayout emailInput,
      @NonNull TextInputEditText emailInputEditText, @NonNull TextView loginText,
      @NonNull TextView loginTextDescription, @NonNull ImageView masjidLogo,
      @NonNull TextInputLayout nameInput, @NonNull TextInputEditText nameInputEditText,
      @NonNull TextInputLayout passwordInputConfirm,
      @NonNull TextInputEditText passwordInputConfirmEditText,
      @NonNull TextInputLayout passwordInputNew,
      @NonNull TextInputEditText passwordInputNewEditText,
      @NonNull LayoutLoadingIndicatorBinding progressBar, @NonNull Button signupButton,
      @NonNull Toolbar signupScreenLayout, @NonNull ImageView toolbarBackPress,
      @NonNull TextView toolbarTitle, @NonNull TextView tvConfirmPasswordError,
      @NonNull TextView tvConfirmPasswordLabel, @NonNull TextView tvEmailError,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvNameError,
      @NonNull TextView tvNameLabel, @NonNull TextView tvPasswordLabel,
      @NonNull TextView tvPasswordNewError) {
    this.rootView = rootView;
    this.clNameEmailPassword = clNameEmailPassword;
    this.emailInput = emailInput;
    this.emailInputEditText = emailInputEditText;
    this.loginText = loginText;
    this.loginTextDescription = loginTextDescription;
    this.masjidLogo = masjidLogo;
    this.nameInput = nameInput;
    this.nameInputEditText = nameInputEditText;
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
    this.tvEmailError = tvEmailError;
    this.tvEmailLabel = tvEmailLabel;
    this.tvNameError = tvNameError;
    this.tvNameLabel = tvNameLabel;
    this.tvPasswordLabel = tvPasswordLabel;
    this.tvPasswordNewError = tvPasswordNewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupwithemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupwithemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The root is added
    // to parent afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signupwithemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupwithemailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every lookup below either succeeds or breaks out of this labeled block. The only normal exit
    // is the return at its end, and every break reaches the throw with id naming the failed
    // lookup.
    missingId: {
      id = R.id.cl_name_email_password;
      ConstraintLayout clNameEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (clNameEmailPassword == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the IDs. If email_input and tv_name_error were
      // both missing, the email_input check runs earlier, so that ID is reported and the later
      // lookups are never attempted.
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

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.login_text_description;
      TextView loginTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginTextDescription == null) {
        break missingId;
      }

      id = R.id.masjid_logo;
      ImageView masjidLogo = ViewBindings.findChildViewById(rootView, id);
      if (masjidLogo == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_input_edit_text;
      TextInputEditText nameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameInputEditText == null) {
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
      // The included layout's root is fetched as a plain View, then bound.
      // LayoutLoadingIndicatorBinding.bind applies its own checks, so a view missing inside the
      // included layout is reported from that call rather than by the break here.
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
      // The variable's type sets the cast made by findChildViewById. A view with this ID that is
      // not an appcompat Toolbar throws ClassCastException instead of breaking out.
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

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_error;
      TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_password_label;
      TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tv_password_new_error;
      TextView tvPasswordNewError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNewError == null) {
        break missingId;
      }

      // The root itself is never looked up by ID; it is cast directly, so a layout whose root is
      // not a ConstraintLayout fails here with ClassCastException.
      return new FragmentSignupwithemailBinding((ConstraintLayout) rootView,
          clNameEmailPassword, emailInput, emailInputEditText, loginText, loginTextDescription,
          masjidLogo, nameInput, nameInputEditText, passwordInputConfirm,
          passwordInputConfirmEditText, passwordInputNew, passwordInputNewEditText, binding_progressBar,
          signupButton, signupScreenLayout, toolbarBackPress, toolbarTitle, tvConfirmPasswordError,
          tvConfirmPasswordLabel, tvEmailError, tvEmailLabel, tvNameError, tvNameLabel,
          tvPasswordLabel, tvPasswordNewError);
    }
    // Example: with only tv_password_new_error absent, all earlier lookups succeed and id holds
    // R.id.tv_password_new_error. The message is the fixed prefix followed by that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
