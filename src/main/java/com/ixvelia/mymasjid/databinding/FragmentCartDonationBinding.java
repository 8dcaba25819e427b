/*
 * Wraps an inflated fragment_cart_donation layout, a ConstraintLayout root, in final fields that
 * point at its toolbar, masjid info views, product list and empty-list text. inflate builds the
 * view tree, attaches it to the parent only on request, and hands the root to bind. bind finds
 * each required child by id, in a fixed order. It wraps the layout_progressBar child in its own
 * LayoutLoadingIndicatorBinding. If all lookups succeed, bind passes everything to the private
 * constructor. The first missing child stops the lookups and ends in a NullPointerException that
 * names the absent id. Nothing is nullable: an instance exists only when every view was found.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class FragmentCartDonationBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot(), which satisfies ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * This is a nested binding, not a View. Its own fields give access to the loading indicator's
   * views, and its root is the view with id layout_progressBar.
   */
  @NonNull
  public final LayoutLoadingIndicatorBinding layoutProgressBar;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final ConstraintLayout masjidNameLayout;

  @NonNull
  public final TextView masjidSeparater;

  @NonNull
  public final TextView paymentHistory;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarbackPress;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMasjidName;

  @NonNull
  public final TextView tvNoProductFound;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * null-checked first.
   */
  private FragmentCartDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar cartDonationScreenLayout, @NonNull ConstraintLayout infoCard,
      @NonNull ImageView ivEmail, @NonNull ImageView ivLocation, @NonNull ImageView ivMasjid,
      @NonNull ImageView ivPhone, @NonNull LayoutLoadingIndicatorBinding layoutProgressBar,
      @NonNull LinearLayout locationLayout, @NonNull ConstraintLayout masjidNameLayout,
      @NonNull TextView masjidSeparater, @NonNull TextView paymentHistory,
      @NonNull RecyclerView recyclerViewProducts, @NonNull TextView toolbarTitle,
      @NonNull ImageView toolbarbackPress, @NonNull TextView tvItems, @NonNull TextView tvLocation,
      @NonNull TextView tvMasjidName, @NonNull TextView tvNoProductFound) {
    this.rootView = rootView;
    this.cartDonationScreenLayout = cartDonationScreenLayout;
    this.infoCard = infoCard;
    this.ivEmail = ivEmail;
    this.ivLocation = ivLocation;
    this.ivMasjid = ivMasjid;
    this.ivPhone = ivPhone;
    this.layoutProgressBar = layoutProgressBar;
    this.locationLayout = locationLayout;
    this.masjidNameLayout = masjidNameLayout;
    this.masjidSeparater = masjidSeparater;
    this.paymentHistory = paymentHistory;
    this.recyclerViewProducts = recyclerViewProducts;
    this.toolbarTitle = toolbarTitle;
    this.toolbarbackPress = toolbarbackPress;
    this.tvItems = tvItems;
    this.tvLocation = tvLocation;
    this.tvMasjidName = tvMasjidName;
    this.tvNoProductFound = tvNoProductFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartDonationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout is inflated with no parent and
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means inflate returns the layout's own root rather than the
    // parent. bind needs that, because it casts the root to ConstraintLayout. The parent still
    // supplies layout parameters for the root when it is not null.
    View root = inflater.inflate(R.layout.fragment_cart_donation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. Adding the view here, after inflation, keeps root pointing at the
    // inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartDonationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id holding the id that failed. Falling through to the end
    // therefore always reports the first missing view in lookup order, for example infoCard if the
    // toolbar exists but infoCard does not.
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

      id = R.id.iv_email;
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

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layout_progressBar;
      // The include is looked up as a plain View because only its id is known here. The
      // LayoutLoadingIndicatorBinding.bind call below then resolves its inner views.
      View layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a fault inside the loading indicator
      // layout surfaces from that call, even if later views here are also missing.
      LayoutLoadingIndicatorBinding binding_layoutProgressBar = LayoutLoadingIndicatorBinding.bind(layoutProgressBar);

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.masjidNameLayout;
      ConstraintLayout masjidNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (masjidNameLayout == null) {
        break missingId;
      }

      id = R.id.masjid_separater;
      TextView masjidSeparater = ViewBindings.findChildViewById(rootView, id);
      if (masjidSeparater == null) {
        break missingId;
      }

      id = R.id.payment_history;
      TextView paymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistory == null) {
        break missingId;
      }

      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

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

      id = R.id.tv_items;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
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

      id = R.id.tvNoProductFound;
      TextView tvNoProductFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProductFound == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast requires the view
      // passed to bind to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentCartDonationBinding((ConstraintLayout) rootView,
          cartDonationScreenLayout, infoCard, ivEmail, ivLocation, ivMasjid, ivPhone,
          binding_layoutProgressBar, locationLayout, masjidNameLayout, masjidSeparater,
          paymentHistory, recyclerViewProducts, toolbarTitle, toolbarbackPress, tvItems, tvLocation,
          tvMasjidName, tvNoProductFound);
    }
    // getResourceName gives the full name, for example "com.ixvelia.mymasjid:id/infoCard", so the
    // message reads "Missing required view with ID: com.ixvelia.mymasjid:id/infoCard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
