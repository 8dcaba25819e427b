/*
 * Holds direct references to the views of the payments history layout so callers can reach them
 * without repeated lookups. The inflate overloads expand R.layout.fragment_payments_history and
 * hand the root to bind. bind finds each required child by ID, wraps the two included sub-layouts
 * in their own bindings, and passes everything to the private constructor. Once built, every field
 * is final and non-null. If the layout lacks any required view, bind throws a NullPointerException
 * naming that view's resource rather than returning a partial binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ixvelia.mymasjid.R;

public final class FragmentPaymentsHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnMakePayment;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * An included layout is exposed as its own binding rather than as a View, so its inner views are
   * reached through that object's fields.
   */
  @NonNull
  public final LayoutLoadingIndicatorBinding layoutProgressBar;

  @NonNull
  public final LinearLayout llNoPayments;

  @NonNull
  public final BaseToolBarBinding myPaymentsLayoutToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoPayments;

  private FragmentPaymentsHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnMakePayment, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LayoutLoadingIndicatorBinding layoutProgressBar, @NonNull LinearLayout llNoPayments,
      @NonNull BaseToolBarBinding myPaymentsLayoutToolbar, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvNoPayments) {
    this.rootView = rootView;
    this.btnMakePayment = btnMakePayment;
    this.fragmentContainer = fragmentContainer;
    this.layoutProgressBar = layoutProgressBar;
    this.llNoPayments = llNoPayments;
    this.myPaymentsLayoutToolbar = myPaymentsLayoutToolbar;
    this.tabLayout = tabLayout;
    this.tvDescription = tvDescription;
    this.tvNoPayments = tvNoPayments;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent for the root's
    // layout parameters without attaching it. The attach is done separately below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payments_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The success path returns from inside this labeled block. Every failed lookup breaks out to
    // the throw after it, with id still set to the ID that was not found.
    missingId: {
      id = R.id.btn_make_payment;
      Button btnMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePayment == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_progressBar;
      View layoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressBar == null) {
        break missingId;
      }
      // The included root is found as a plain View and then bound. A view missing inside the
      // loading indicator layout is therefore reported by LayoutLoadingIndicatorBinding.bind, not
      // by this method.
      LayoutLoadingIndicatorBinding binding_layoutProgressBar = LayoutLoadingIndicatorBinding.bind(layoutProgressBar);

      id = R.id.ll_no_payments;
      LinearLayout llNoPayments = ViewBindings.findChildViewById(rootView, id);
      if (llNoPayments == null) {
        break missingId;
      }

      id = R.id.myPaymentsLayoutToolbar;
      View myPaymentsLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentsLayoutToolbar == null) {
        break missingId;
      }
      BaseToolBarBinding binding_myPaymentsLayoutToolbar = BaseToolBarBinding.bind(myPaymentsLayoutToolbar);

      id = R.id.tabLayout;
      // The widget type is taken from the assignment, so a view with this ID that is not a
      // TabLayout throws ClassCastException here instead of breaking out.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // Arguments must follow the constructor's parameter order; tvDescription and tvNoPayments
      // share a type, so swapping them would still compile. The root must be a CoordinatorLayout
      // or the cast fails.
      return new FragmentPaymentsHistoryBinding((CoordinatorLayout) rootView, btnMakePayment,
          fragmentContainer, binding_layoutProgressBar, llNoPayments,
          binding_myPaymentsLayoutToolbar, tabLayout, tvDescription, tvNoPayments);
    }
    // Example: if only ll_no_payments is absent, the first three lookups succeed, id holds
    // R.id.ll_no_payments, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
