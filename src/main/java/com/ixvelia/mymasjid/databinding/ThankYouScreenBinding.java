/*
 * Binds the thank-you screen layout: a ConstraintLayout root holding a toolbar with a title and a
 * back image, a check mark over a circular background, title and message text, a cancel button,
 * home and payment-detail text views, and a receipt RelativeLayout. inflate always inflates
 * detached, adds the view to the parent only if requested, and calls bind. bind resolves eleven
 * children by id and also keeps the root itself as rootLayout. It returns a binding holding all of
 * them, or throws naming the first id it could not find.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class ThankYouScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar cartDonationScreenLayout;

  @NonNull
  public final ImageView checkMarkIcon;

  @NonNull
  public final ImageView circularBackground;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView goToPaymentDetail;

  @NonNull
  public final Button navigationButtonCancel;

  /**
   * This is not looked up by id: it is the root view cast to ConstraintLayout, so it and getRoot()
   * always return the same instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarbackPress;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final RelativeLayout viewReceipt;

  private ThankYouScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar cartDonationScreenLayout, @NonNull ImageView checkMarkIcon,
      @NonNull ImageView circularBackground, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull TextView goToPaymentDetail,
      @NonNull Button navigationButtonCancel, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView toolbarTitle, @NonNull ImageView toolbarbackPress, @NonNull TextView tvHome,
      @NonNull RelativeLayout viewReceipt) {
    this.rootView = rootView;
    this.cartDonationScreenLayout = cartDonationScreenLayout;
    this.checkMarkIcon = checkMarkIcon;
    this.circularBackground = circularBackground;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.goToPaymentDetail = goToPaymentDetail;
    this.navigationButtonCancel = navigationButtonCancel;
    this.rootLayout = rootLayout;
    this.toolbarTitle = toolbarTitle;
    this.toolbarbackPress = toolbarbackPress;
    this.tvHome = tvHome;
    this.viewReceipt = viewReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives bind the layout root itself; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.thank_you_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouScreenBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // The lookups run in a fixed order, and id is set before each one, so the exception reports
    // the earliest missing view. For example, if both dialogTitle and tv_home are absent, the
    // message names dialogTitle because it is checked first.
    missingId: {
      id = R.id.cartDonationScreenLayout;
      // findChildViewById searches the root's children and their descendants but not rootView
      // itself, so views nested inside the toolbar or other containers are still found.
      Toolbar cartDonationScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartDonationScreenLayout == null) {
        break missingId;
      }

      id = R.id.checkMarkIcon;
      ImageView checkMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkIcon == null) {
        break missingId;
      }

      id = R.id.circularBackground;
      ImageView circularBackground = ViewBindings.findChildViewById(rootView, id);
      if (circularBackground == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.go_to_payment_detail;
      TextView goToPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (goToPaymentDetail == null) {
        break missingId;
      }

      id = R.id.navigationButtonCancel;
      Button navigationButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtonCancel == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since the child search never matches
      // rootView itself; no null check is needed. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarbackPress;
      ImageView toolbarbackPress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarbackPress == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.viewReceipt;
      RelativeLayout viewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (viewReceipt == null) {
        break missingId;
      }

      // Every argument has been checked non-null above, which keeps the @NonNull fields valid.
      return new ThankYouScreenBinding((ConstraintLayout) rootView, cartDonationScreenLayout,
          checkMarkIcon, circularBackground, dialogMessage, dialogTitle, goToPaymentDetail,
          navigationButtonCancel, rootLayout, toolbarTitle, toolbarbackPress, tvHome, viewReceipt);
    }
    // Resolves the failed id to its resource name so the message identifies which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
