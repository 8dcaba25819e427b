/*
 * Holds typed references to the views of the fragment_payments layout. Both inflate overloads
 * inflate it and pass the root to bind, which finds each required child by id in a fixed order,
 * wraps the two includes in their own bindings, and builds the instance only when all are present.
 * The first missing id stops binding with a NullPointerException naming it, so layout ids and view
 * classes must match the fields here.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both includes, this one and progressBar, are kept as binding objects, so their inner views are
   * reached through them rather than through this class.
   */
  @NonNull
  public final LayoutNoPaymentsBinding layoutNoPayments;

  @NonNull
  public final LayoutLoadingIndicatorBinding progressBar;

  @NonNull
  public final RecyclerView recyclerViewPayments;

  @NonNull
  public final TextView tvAllTransactions;

  private FragmentPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoPaymentsBinding layoutNoPayments,
      @NonNull LayoutLoadingIndicatorBinding progressBar,
      @NonNull RecyclerView recyclerViewPayments, @NonNull TextView tvAllTransactions) {
    this.rootView = rootView;
    this.layoutNoPayments = layoutNoPayments;
    this.progressBar = progressBar;
    this.recyclerViewPayments = recyclerViewPayments;
    this.tvAllTransactions = tvAllTransactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below instead of being passed through, so parent only supplies
    // layout params and the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so that combination needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if several views are missing only layout_no_payments is reported when it
      // is among them.
      id = R.id.layout_no_payments;
      View layoutNoPayments = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPayments == null) {
        break missingId;
      }
      // Wrapped only after the raw include is found, so a missing include still takes the break
      // path with its id; failures inside LayoutNoPaymentsBinding.bind are not caught here.
      LayoutNoPaymentsBinding binding_layoutNoPayments = LayoutNoPaymentsBinding.bind(layoutNoPayments);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutLoadingIndicatorBinding binding_progressBar = LayoutLoadingIndicatorBinding.bind(progressBar);

      id = R.id.recyclerViewPayments;
      // The found view is cast to RecyclerView on assignment, so another class at this id throws
      // ClassCastException instead of breaking out.
      RecyclerView recyclerViewPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayments == null) {
        break missingId;
      }

      id = R.id.tvAllTransactions;
      TextView tvAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTransactions == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws after all lookups succeed.
      return new FragmentPaymentsBinding((ConstraintLayout) rootView, binding_layoutNoPayments,
          binding_progressBar, recyclerViewPayments, tvAllTransactions);
    }
    // Reached only through a break, with id still set to the failing id, turned into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
