/*
 * Wraps the layout_no_payments view tree, whose root is a ConstraintLayout, and exposes its
 * button, linear layout and two text views as public fields. Both inflate overloads lead to the
 * three-argument one, which inflates the layout and hands the root to bind. bind looks up each
 * child by id and calls the private constructor only when all four are found, so every instance
 * holds non-null views.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class LayoutNoPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMakePayment;

  @NonNull
  public final LinearLayout llNoPayments;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoPayments;

  private LayoutNoPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMakePayment, @NonNull LinearLayout llNoPayments,
      @NonNull TextView tvDescription, @NonNull TextView tvNoPayments) {
    this.rootView = rootView;
    this.btnMakePayment = btnMakePayment;
    this.llNoPayments = llNoPayments;
    this.tvDescription = tvDescription;
    this.tvNoPayments = tvNoPayments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false because inflating with attach true returns the parent, not the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.layout_no_payments, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoPaymentsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_make_payment;
      // Lookups run in this fixed order, so only the first missing id is reported and later ids
      // are never checked.
      Button btnMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePayment == null) {
        break missingId;
      }

      id = R.id.ll_no_payments;
      LinearLayout llNoPayments = ViewBindings.findChildViewById(rootView, id);
      if (llNoPayments == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_no_payments;
      TextView tvNoPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPayments == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new LayoutNoPaymentsBinding((ConstraintLayout) rootView, btnMakePayment, llNoPayments,
          tvDescription, tvNoPayments);
    }
    // getResourceName gives the full resource name, for example package:id/tv_description when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
