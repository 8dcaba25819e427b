/*
 * Wraps the inflated donation screen in an object whose final fields point straight at its child
 * views, so callers avoid repeated id lookups. Both inflate overloads inflate
 * R.layout.activity_proceed_donation and pass the root to bind. bind looks up every required child
 * by id and calls the private constructor only after all of them are found. A missing child makes
 * bind throw rather than return a half-filled binding. Because every field is final and set once,
 * a binding stays tied to the one view tree it was built from.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

/**
 * Holds one reference per bound child view plus the root. Instances come only from bind, because
 * the constructor is private.
 */
public final class ActivityProceedDonationBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the root it
   * receives to this type, so it is always a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addComment;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnMobilepay;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ConstraintLayout clConsent;

  @NonNull
  public final ConstraintLayout clNamePhone;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivMobilepay;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llMobilepay;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * Typed as Toolbar, so code can use toolbar methods on it without a cast, whatever the field's
   * name suggests.
   */
  @NonNull
  public final Toolbar proceedDonationScreenLayout;

  @NonNull
  public final RadioButton rbTestConsent;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPaymentMethodsTitle;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvTitleConsentForm;

  /**
   * Only stores the views it is given and checks none of them, so bind must confirm every argument
   * is non-null before calling it.
   */
  private ActivityProceedDonationBinding(@NonNull ScrollView rootView, @NonNull TextView addComment,
      @NonNull Button btnCash, @NonNull Button btnMobilepay, @NonNull Button btnProceed,
      @NonNull ConstraintLayout clConsent, @NonNull ConstraintLayout clNamePhone,
      @NonNull ConstraintLayout clPayment, @NonNull ImageView commentIcon, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivCash, @NonNull ImageView ivMobilepay,
      @NonNull LinearLayout llCash, @NonNull LinearLayout llMobilepay, @NonNull LinearLayout llPhone,
      @NonNull Toolbar proceedDonationScreenLayout, @NonNull RadioButton rbTestConsent,
      @NonNull ImageView toolbarLogo, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCountryCode, @NonNull TextView tvNameLabel,
      @NonNull TextView tvPaymentMethodsTitle, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvTitleConsentForm) {
    this.rootView = rootView;
    this.addComment = addComment;
    this.btnCash = btnCash;
    this.btnMobilepay = btnMobilepay;
    this.btnProceed = btnProceed;
    this.clConsent = clConsent;
    this.clNamePhone = clNamePhone;
    this.clPayment = clPayment;
    this.commentIcon = commentIcon;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivCash = ivCash;
    this.ivMobilepay = ivMobilepay;
    this.llCash = llCash;
    this.llMobilepay = llMobilepay;
    this.llPhone = llPhone;
    this.proceedDonationScreenLayout = proceedDonationScreenLayout;
    this.rbTestConsent = rbTestConsent;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
    this.tvCountryCode = tvCountryCode;
    this.tvNameLabel = tvNameLabel;
    this.tvPaymentMethodsTitle = tvPaymentMethodsTitle;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvTitleConsentForm = tvTitleConsentForm;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, which contains all the child views held in
   * the fields.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached and no parent is used to build the
   * root's layout parameters.
   */
  @NonNull
  public static ActivityProceedDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root itself rather than the
    // parent, so bind always receives the ScrollView. A non-null parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_proceed_donation, parent, false);
    // Attaching is done by hand after inflation for that reason. Passing true with a null parent
    // throws NullPointerException here, so callers who pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated. When the tree does not match the expected layout, it
   * fails fast with an exception instead of returning null.
   */
  @NonNull
  public static ActivityProceedDonationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the lookup.
    int id;
    // Each break jumps past this block with id still holding the lookup that failed, and the error
    // message below names that id. The code after the block runs only through a break; a full pass
    // ends at the return.
    missingId: {
      id = R.id.add_comment;
      // The generic lookup casts the found view to the variable's type. A view with this id but a
      // different class therefore throws ClassCastException rather than the missing-view error.
      TextView addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }

      id = R.id.btn_cash;
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_mobilepay;
      Button btnMobilepay = ViewBindings.findChildViewById(rootView, id);
      if (btnMobilepay == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cl_consent;
      ConstraintLayout clConsent = ViewBindings.findChildViewById(rootView, id);
      if (clConsent == null) {
        break missingId;
      }

      id = R.id.cl_name_phone;
      ConstraintLayout clNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (clNamePhone == null) {
        break missingId;
      }

      id = R.id.cl_payment;
      ConstraintLayout clPayment = ViewBindings.findChildViewById(rootView, id);
      if (clPayment == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_cash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.iv_mobilepay;
      ImageView ivMobilepay = ViewBindings.findChildViewById(rootView, id);
      if (ivMobilepay == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_mobilepay;
      LinearLayout llMobilepay = ViewBindings.findChildViewById(rootView, id);
      if (llMobilepay == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.proceedDonationScreenLayout;
      Toolbar proceedDonationScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (proceedDonationScreenLayout == null) {
        break missingId;
      }

      id = R.id.rb_test_consent;
      RadioButton rbTestConsent = ViewBindings.findChildViewById(rootView, id);
      if (rbTestConsent == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodsTitle;
      TextView tvPaymentMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvTitleConsentForm;
      TextView tvTitleConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConsentForm == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. If the root is not a ScrollView, this cast
      // still fails with ClassCastException even though all the children were found.
      return new ActivityProceedDonationBinding((ScrollView) rootView, addComment, btnCash,
          btnMobilepay, btnProceed, clConsent, clNamePhone, clPayment, commentIcon, etName, etPhone,
          ivCash, ivMobilepay, llCash, llMobilepay, llPhone, proceedDonationScreenLayout,
          rbTestConsent, toolbarLogo, toolbarTitle, tvCountryCode, tvNameLabel,
          tvPaymentMethodsTitle, tvPhoneLabel, tvTitleConsentForm);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing et_phone gives this message followed by that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
