/*
 * Gives typed access to the views of cart_donation_screen_layout, including its toolbar, an info
 * card of icon and text pairs, and a product list. A binding comes from inflate, which inflates
 * the layout and then calls bind, or from bind directly on an existing root. bind looks up
 * fourteen required children by id, in order, and stops at the first one it cannot find, throwing
 * a NullPointerException that names it. Once built, the view references do not change.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class CartDonationScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a Toolbar even though its name matches the layout's; bind finds it under the id
   * cartDonationScreenLayout, not as the root.
   */
  @NonNull
  public final Toolbar cartDonationScreenLayout;

  @NonNull
  public final ConstraintLayout infoCard;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMasjid;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMasjidName;

  @NonNull
  public final TextView tvPaymentHistory;

  @NonNull
  public final TextView tvPhone;

  private CartDonationScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar cartDonationScreenLayout, @NonNull ConstraintLayout infoCard,
      @NonNull ImageView ivEmail, @NonNull ImageView ivLocation, @NonNull ImageView ivMasjid,
      @NonNull ImageView ivPhone, @NonNull RecyclerView recyclerViewProducts,
      @NonNull ImageView toolbarLogo, @NonNull TextView toolbarTitle, @NonNull TextView tvEmail,
      @NonNull TextView tvLocation, @NonNull TextView tvMasjidName,
      @NonNull TextView tvPaymentHistory, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cartDonationScreenLayout = cartDonationScreenLayout;
    this.infoCard = infoCard;
    this.ivEmail = ivEmail;
    this.ivLocation = ivLocation;
    this.ivMasjid = ivMasjid;
    this.ivPhone = ivPhone;
    this.recyclerViewProducts = recyclerViewProducts;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvMasjidName = tvMasjidName;
    this.tvPaymentHistory = tvPaymentHistory;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's outer ConstraintLayout, which is separate from infoCard, the nested
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CartDonationScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller must add getRoot() to a container for it
    // to appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDonationScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachToRoot is false, so the returned view is
    // the layout root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.cart_donation_screen_layout, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDonationScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it pointing at the first view not
    // found. Ids mix camelCase and snake_case, for example toolbar_logo, and each must match the
    // layout's android:id exactly.
    missingId: {
      id = R.id.cartDonationScreenLayout;
      Toolbar cartDonationScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartDonationScreenLayout == null) {
        break missingId;
      }

      id = R.id.infoCard;
      ConstraintLayout infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMasjid;
      ImageView ivMasjid = ViewBindings.findChildViewById(rootView, id);
      if (ivMasjid == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      // Toolbar children are searched the same way as the other views, since the search reaches
      // every descendant of rootView.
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

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMasjidName;
      TextView tvMasjidName = ViewBindings.findChildViewById(rootView, id);
      if (tvMasjidName == null) {
        break missingId;
      }

      id = R.id.tvPaymentHistory;
      TextView tvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups are non-null; the cast requires rootView to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new CartDonationScreenLayoutBinding((ConstraintLayout) rootView,
          cartDonationScreenLayout, infoCard, ivEmail, ivLocation, ivMasjid, ivPhone,
          recyclerViewProducts, toolbarLogo, toolbarTitle, tvEmail, tvLocation, tvMasjidName,
          tvPaymentHistory, tvPhone);
    }
    // The resource name makes the exception say which layout entry is missing; an id unknown to
    // these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
