/*
 * Binds the fragment_payment_receipt layout: the root and 38 child views are found once and kept
 * as public final fields, so code filling in the receipt reads them directly. Both inflate
 * overloads inflate the layout and hand its root to bind, which checks each id in a fixed order
 * and stops at the first one missing. The progressBar include is the one child wrapped in its own
 * binding. The layout and this class must agree on every id and view class, or bind throws.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class FragmentPaymentReceiptBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalDetails;

  @NonNull
  public final TextView amountTitleTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView approveStatus;

  @NonNull
  public final TextView buyerNameTv;

  @NonNull
  public final TextView buyerTitleTv;

  /**
   * Declared as a plain View, so whatever view class sits at dashed_line satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View dashedLine;

  @NonNull
  public final RelativeLayout dashedLineWithHalfCircles;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView lessDetailTv;

  @NonNull
  public final ImageView masjidLogoIv;

  @NonNull
  public final TextView masjidName;

  @NonNull
  public final TextView masjidSeparater;

  @NonNull
  public final TextView moreDetailsButton;

  @NonNull
  public final TextView packageIdLabel;

  @NonNull
  public final TextView packageIdValue;

  @NonNull
  public final TextView packageLabel;

  @NonNull
  public final TextView packageName;

  /**
   * parentLayout, receiptCard, subConstraintLayout and subRl are separate ConstraintLayouts found
   * below the root; none of them is the root itself, which only rootView holds.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView phoneNumberTv;

  /**
   * Held as a binding rather than a view, so the loading indicator's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutLoadingIndicatorBinding progressBar;

  @NonNull
  public final ConstraintLayout receiptCard;

  /**
   * Typed as the appcompat Toolbar, not the platform one, so the layout must use that class at
   * this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar receiptScreenLayout;

  @NonNull
  public final ImageView shareReceiptBtn;

  @NonNull
  public final ConstraintLayout subConstraintLayout;

  @NonNull
  public final ConstraintLayout subRl;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarbackPress;

  @NonNull
  public final TextView transactionId;

  @NonNull
  public final TextView transactionIdLabel;

  @NonNull
  public final TextView tvReceiptStatus;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userEmailLabel;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final TextView userIdValue;

  /**
   * Takes every view in the same order bind finds them; adding or removing a view means changing
   * the field, this parameter list, the assignment below and the call in bind together.
   */
  private FragmentPaymentReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalDetails, @NonNull TextView amountTitleTv,
      @NonNull TextView amountTv, @NonNull TextView approveStatus, @NonNull TextView buyerNameTv,
      @NonNull TextView buyerTitleTv, @NonNull View dashedLine,
      @NonNull RelativeLayout dashedLineWithHalfCircles, @NonNull TextView dateLabel,
      @NonNull TextView dateValue, @NonNull TextView lessDetailTv, @NonNull ImageView masjidLogoIv,
      @NonNull TextView masjidName, @NonNull TextView masjidSeparater,
      @NonNull TextView moreDetailsButton, @NonNull TextView packageIdLabel,
      @NonNull TextView packageIdValue, @NonNull TextView packageLabel,
      @NonNull TextView packageName, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView paymentMethod, @NonNull TextView paymentMethodLabel,
      @NonNull TextView phoneNumberTv, @NonNull LayoutLoadingIndicatorBinding progressBar,
      @NonNull ConstraintLayout receiptCard, @NonNull Toolbar receiptScreenLayout,
      @NonNull ImageView shareReceiptBtn, @NonNull ConstraintLayout subConstraintLayout,
      @NonNull ConstraintLayout subRl, @NonNull TextView toolbarTitle,
      @NonNull ImageView toolbarbackPress, @NonNull TextView transactionId,
      @NonNull TextView transactionIdLabel, @NonNull TextView tvReceiptStatus,
      @NonNull TextView userEmail, @NonNull TextView userEmailLabel, @NonNull TextView userIdTv,
      @NonNull TextView userIdValue) {
    this.rootView = rootView;
    this.additionalDetails = additionalDetails;
    this.amountTitleTv = amountTitleTv;
    this.amountTv = amountTv;
    this.approveStatus = approveStatus;
    this.buyerNameTv = buyerNameTv;
    this.buyerTitleTv = buyerTitleTv;
    this.dashedLine = dashedLine;
    this.dashedLineWithHalfCircles = dashedLineWithHalfCircles;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.lessDetailTv = lessDetailTv;
    this.masjidLogoIv = masjidLogoIv;
    this.masjidName = masjidName;
    this.masjidSeparater = masjidSeparater;
    this.moreDetailsButton = moreDetailsButton;
    this.packageIdLabel = packageIdLabel;
    this.packageIdValue = packageIdValue;
    this.packageLabel = packageLabel;
    this.packageName = packageName;
    this.parentLayout = parentLayout;
    this.paymentMethod = paymentMethod;
    this.paymentMethodLabel = paymentMethodLabel;
    this.phoneNumberTv = phoneNumberTv;
    this.progressBar = progressBar;
    this.receiptCard = receiptCard;
    this.receiptScreenLayout = receiptScreenLayout;
    this.shareReceiptBtn = shareReceiptBtn;
    this.subConstraintLayout = subConstraintLayout;
    this.subRl = subRl;
    this.toolbarTitle = toolbarTitle;
    this.toolbarbackPress = toolbarbackPress;
    this.transactionId = transactionId;
    this.transactionIdLabel = transactionIdLabel;
    this.tvReceiptStatus = tvReceiptStatus;
    this.userEmail = userEmail;
    this.userEmailLabel = userEmailLabel;
    this.userIdTv = userIdTv;
    this.userIdValue = userIdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and applied below, so parent only supplies layout params
    // and the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_payment_receipt, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so that combination needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing id; falling off
    // the end is impossible because the block ends in a return.
    missingId: {
      // Checks follow field order, so with several views missing, only the first one in this
      // sequence is named in the exception.
      id = R.id.additionalDetails;
      // The found view is cast to the declared type on assignment, so a view of another class at
      // this id throws ClassCastException rather than taking the break path.
      LinearLayout additionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetails == null) {
        break missingId;
      }

      id = R.id.amountTitleTv;
      TextView amountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleTv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.approveStatus;
      TextView approveStatus = ViewBindings.findChildViewById(rootView, id);
      if (approveStatus == null) {
        break missingId;
      }

      id = R.id.buyerNameTv;
      TextView buyerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameTv == null) {
        break missingId;
      }

      id = R.id.buyerTitleTv;
      TextView buyerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (buyerTitleTv == null) {
        break missingId;
      }

      // The id dashed_line differs from the field name dashedLine; ids here mix snake_case and
      // camelCase, so search the layout by id, not by field name.
      id = R.id.dashed_line;
      View dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, unlike the ConstraintLayout containers below, so the layout
      // must keep that class at this id.
      id = R.id.dashedLineWithHalfCircles;
      RelativeLayout dashedLineWithHalfCircles = ViewBindings.findChildViewById(rootView, id);
      if (dashedLineWithHalfCircles == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      // Another snake_case id whose field is camelCase: less_detail_tv becomes lessDetailTv.
      id = R.id.less_detail_tv;
      TextView lessDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (lessDetailTv == null) {
        break missingId;
      }

      id = R.id.masjidLogoIv;
      ImageView masjidLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (masjidLogoIv == null) {
        break missingId;
      }

      id = R.id.masjidName;
      TextView masjidName = ViewBindings.findChildViewById(rootView, id);
      if (masjidName == null) {
        break missingId;
      }

      // The id keeps the spelling masjid_separater, and the field follows it as masjidSeparater;
      // renaming one without the other breaks the lookup.
      id = R.id.masjid_separater;
      TextView masjidSeparater = ViewBindings.findChildViewById(rootView, id);
      if (masjidSeparater == null) {
        break missingId;
      }

      id = R.id.more_details_button;
      TextView moreDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsButton == null) {
        break missingId;
      }

      id = R.id.packageIdLabel;
      TextView packageIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (packageIdLabel == null) {
        break missingId;
      }

      id = R.id.packageIdValue;
      TextView packageIdValue = ViewBindings.findChildViewById(rootView, id);
      if (packageIdValue == null) {
        break missingId;
      }

      id = R.id.packageLabel;
      TextView packageLabel = ViewBindings.findChildViewById(rootView, id);
      if (packageLabel == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      // parentLayout is only searched below rootView, so if the layout's root itself carried this
      // id the lookup would miss it and binding would fail.
      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.phoneNumberTv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      // The include is first found as a plain View so a missing include takes the normal break
      // path with its id reported.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Only after the include is found is it wrapped; any failure inside
      // LayoutLoadingIndicatorBinding.bind is not caught here and propagates as is.
      LayoutLoadingIndicatorBinding binding_progressBar = LayoutLoadingIndicatorBinding.bind(progressBar);

      id = R.id.receiptCard;
      ConstraintLayout receiptCard = ViewBindings.findChildViewById(rootView, id);
      if (receiptCard == null) {
        break missingId;
      }

      // Must be an appcompat Toolbar at this id, matching the field type.
      id = R.id.receiptScreenLayout;
      Toolbar receiptScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptScreenLayout == null) {
        break missingId;
      }

      id = R.id.shareReceiptBtn;
      ImageView shareReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareReceiptBtn == null) {
        break missingId;
      }

      id = R.id.subConstraintLayout;
      ConstraintLayout subConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (subConstraintLayout == null) {
        break missingId;
      }

      id = R.id.subRl;
      ConstraintLayout subRl = ViewBindings.findChildViewById(rootView, id);
      if (subRl == null) {
        break missingId;
      }

      // Snake_case id toolbar_title maps to the field toolbarTitle.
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

      id = R.id.transactionId;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      id = R.id.transactionIdLabel;
      TextView transactionIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionIdLabel == null) {
        break missingId;
      }

      // Snake_case id tv_receipt_status maps to the field tvReceiptStatus.
      id = R.id.tv_receipt_status;
      TextView tvReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptStatus == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userEmailLabel;
      TextView userEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (userEmailLabel == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      // The last check; passing it means all 38 child lookups succeeded.
      id = R.id.userIdValue;
      TextView userIdValue = ViewBindings.findChildViewById(rootView, id);
      if (userIdValue == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentPaymentReceiptBinding((ConstraintLayout) rootView, additionalDetails,
          amountTitleTv, amountTv, approveStatus, buyerNameTv, buyerTitleTv, dashedLine,
          dashedLineWithHalfCircles, dateLabel, dateValue, lessDetailTv, masjidLogoIv, masjidName,
          masjidSeparater, moreDetailsButton, packageIdLabel, packageIdValue, packageLabel,
          packageName, parentLayout, paymentMethod, paymentMethodLabel, phoneNumberTv,
          binding_progressBar, receiptCard, receiptScreenLayout, shareReceiptBtn, subConstraintLayout,
          subRl, toolbarTitle, toolbarbackPress, transactionId, transactionIdLabel, tvReceiptStatus,
          userEmail, userEmailLabel, userIdTv, userIdValue);
    }
    // Reached only through a break; id holds the failing id, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
