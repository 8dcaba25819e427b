/*
 * Holds typed references to the views of the fragment_manage_payment layout so callers reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up each required child by id, wraps the progressBar include in its own binding, and
 * builds the instance only once every view is found. A missing view stops binding with a
 * NullPointerException naming that id, so the layout and this class must keep the same ids and
 * view types.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class FragmentManagePaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoPayments;

  /**
   * The included loading indicator is held as its own binding object, not a raw view, so its inner
   * views are reached through it.
   */
  @NonNull
  public final LayoutLoadingIndicatorBinding progressBar;

  @NonNull
  public final RecyclerView recyclerViewPayments;

  @NonNull
  public final TextView tvNoPayments;

  @NonNull
  public final TextView tvNoTransactions;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument was found non-null.
   */
  private FragmentManagePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoPayments, @NonNull LayoutLoadingIndicatorBinding progressBar,
      @NonNull RecyclerView recyclerViewPayments, @NonNull TextView tvNoPayments,
      @NonNull TextView tvNoTransactions) {
    this.rootView = rootView;
    this.llNoPayments = llNoPayments;
    this.progressBar = progressBar;
    this.recyclerViewPayments = recyclerViewPayments;
    this.tvNoPayments = tvNoPayments;
    this.tvNoTransactions = tvNoTransactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than passed through, so parent only supplies layout
    // params here and the returned view is the layout's own root, never parent.
    View root = inflater.inflate(R.layout.fragment_manage_payment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws, so that combination needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagePaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if both ll_no_payments and
      // tvNoTransactions are absent, only ll_no_payments is reported.
      id = R.id.ll_no_payments;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      LinearLayout llNoPayments = ViewBindings.findChildViewById(rootView, id);
      if (llNoPayments == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LayoutLoadingIndicatorBinding binding_progressBar = LayoutLoadingIndicatorBinding.bind(progressBar);

      id = R.id.recyclerViewPayments;
      RecyclerView recyclerViewPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayments == null) {
        break missingId;
      }

      id = R.id.tv_no_payments;
      TextView tvNoPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPayments == null) {
        break missingId;
      }

      id = R.id.tvNoTransactions;
      TextView tvNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // every lookup has passed.
      return new FragmentManagePaymentBinding((ConstraintLayout) rootView, llNoPayments,
          binding_progressBar, recyclerViewPayments, tvNoPayments, tvNoTransactions);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
