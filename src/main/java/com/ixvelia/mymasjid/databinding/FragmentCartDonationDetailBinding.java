/*
 * Exposes the fragment_cart_donation_detail layout as an abstract data-binding class. Its final
 * fields cover the donation form: amount, name, email and comment inputs with their error texts,
 * the consent and payment-method lists, the product summary, the toolbar and a nested
 * loading-indicator binding. Besides views, it carries one binding variable, a
 * PaymentMethodsAdapter, read through getAdapter and set through the abstract setAdapter. The
 * inflate overloads funnel into ViewDataBinding.inflateInternal, and the bind overloads into
 * ViewDataBinding.bind. The shorter overloads of each pass DataBindingUtil.getDefaultComponent().
 * Instances are created only by those library calls.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.mymasjid.R;
import com.ixvelia.mymasjid.revamp.ui.donation.cartDonate.PaymentMethodsAdapter;

public abstract class FragmentCartDonationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addComment;

  @NonNull
  public final TextView amountCurrencyLabel;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ConstraintLayout clConsent;

  @NonNull
  public final ConstraintLayout clMasjid;

  @NonNull
  public final ConstraintLayout clNamePhone;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ImageView commentArrow;

  @NonNull
  public final ConstraintLayout cvItemDetails;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivMasjid;

  @NonNull
  public final LinearLayout llEmailAddress;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final TextView masjidSeparater;

  @NonNull
  public final TextView paymentHistory;

  @NonNull
  public final Toolbar proceedDonationScreenLayout;

  @NonNull
  public final ImageView productCover;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final TextView productLabel;

  @NonNull
  public final TextView productName;

  /**
   * A nested binding for the included loading-indicator layout, not a View. Reach the indicator's
   * views through its own fields.
   */
  @NonNull
  public final LayoutLoadingIndicatorBinding progressBar;

  @NonNull
  public final RecyclerView recyclerViewConsent;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarbackPress;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvConsentError;

  @NonNull
  public final TextView tvEmailValidation;

  @NonNull
  public final TextView tvMasjidName;

  @NonNull
  public final TextView tvNameEmail;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPaymentMethodError;

  @NonNull
  public final TextView tvPaymentMethodsTitle;

  @NonNull
  public final TextView tvSelectPaymentMethodError;

  @NonNull
  public final TextView tvTitleConsentForm;

  @Bindable
  protected PaymentMethodsAdapter mAdapter;

  /**
   * All views arrive already found by the library and are stored once in final fields.
   * _localFieldCount is passed unchanged to ViewDataBinding. mAdapter is not set here, so it
   * starts as null.
   */
  protected FragmentCartDonationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addComment, TextView amountCurrencyLabel, Button btnProceed,
      ConstraintLayout clConsent, ConstraintLayout clMasjid, ConstraintLayout clNamePhone,
      ConstraintLayout clPayment, ImageView commentArrow, ConstraintLayout cvItemDetails,
      EditText etAmount, EditText etComment, EditText etEmail, EditText etName, ImageView ivMasjid,
      LinearLayout llEmailAddress, ScrollView mainScrollView, TextView masjidSeparater,
      TextView paymentHistory, Toolbar proceedDonationScreenLayout, ImageView productCover,
      TextView productDesc, TextView productLabel, TextView productName,
      LayoutLoadingIndicatorBinding progressBar, RecyclerView recyclerViewConsent,
      RecyclerView rvPaymentMethods, TextView toolbarTitle, ImageView toolbarbackPress,
      TextView tvAmountError, TextView tvConsentError, TextView tvEmailValidation,
      TextView tvMasjidName, TextView tvNameEmail, TextView tvNameError, TextView tvNameLabel,
      TextView tvPaymentMethodError, TextView tvPaymentMethodsTitle,
      TextView tvSelectPaymentMethodError, TextView tvTitleConsentForm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addComment = addComment;
    this.amountCurrencyLabel = amountCurrencyLabel;
    this.btnProceed = btnProceed;
    this.clConsent = clConsent;
    this.clMasjid = clMasjid;
    this.clNamePhone = clNamePhone;
    this.clPayment = clPayment;
    this.commentArrow = commentArrow;
    this.cvItemDetails = cvItemDetails;
    this.etAmount = etAmount;
    this.etComment = etComment;
    this.etEmail = etEmail;
    this.etName = etName;
    this.ivMasjid = ivMasjid;
    this.llEmailAddress = llEmailAddress;
    this.mainScrollView = mainScrollView;
    this.masjidSeparater = masjidSeparater;
    this.paymentHistory = paymentHistory;
    this.proceedDonationScreenLayout = proceedDonationScreenLayout;
    this.productCover = productCover;
    this.productDesc = productDesc;
    this.productLabel = productLabel;
    this.productName = productName;
    this.progressBar = progressBar;
    this.recyclerViewConsent = recyclerViewConsent;
    this.rvPaymentMethods = rvPaymentMethods;
    this.toolbarTitle = toolbarTitle;
    this.toolbarbackPress = toolbarbackPress;
    this.tvAmountError = tvAmountError;
    this.tvConsentError = tvConsentError;
    this.tvEmailValidation = tvEmailValidation;
    this.tvMasjidName = tvMasjidName;
    this.tvNameEmail = tvNameEmail;
    this.tvNameError = tvNameError;
    this.tvNameLabel = tvNameLabel;
    this.tvPaymentMethodError = tvPaymentMethodError;
    this.tvPaymentMethodsTitle = tvPaymentMethodsTitle;
    this.tvSelectPaymentMethodError = tvSelectPaymentMethodError;
    this.tvTitleConsentForm = tvTitleConsentForm;
  }

  /**
   * Abstract because applying the adapter to the layout is left to the concrete subclass the
   * library creates. Null is accepted, so a caller can clear the variable.
   */
  public abstract void setAdapter(@Nullable PaymentMethodsAdapter adapter);

  @Nullable
  public PaymentMethodsAdapter getAdapter() {
    // Returns whatever mAdapter holds at the moment, null if setAdapter has not been given a
    // value.
    return mAdapter;
  }

  @NonNull
  public static FragmentCartDonationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's current default component, which may be null, then defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cart_donation_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCartDonationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this id and returns its binding. With attachToRoot
    // true, root must be the container that receives the view.
    return ViewDataBinding.<FragmentCartDonationDetailBinding>inflateInternal(inflater, R.layout.fragment_cart_donation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartDonationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cart_donation_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCartDonationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give back a detached view tree that the caller must add
    // to a container itself.
    return ViewDataBinding.<FragmentCartDonationDetailBinding>inflateInternal(inflater, R.layout.fragment_cart_donation_detail, null, false, component);
  }

  public static FragmentCartDonationDetailBinding bind(@NonNull View view) {
    // Binds an existing view using the default component, through the two-argument overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCartDonationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view. The cast narrows the
    // returned ViewDataBinding to this type.
    return (FragmentCartDonationDetailBinding)bind(component, view, R.layout.fragment_cart_donation_detail);
  }
}
