/*
 * Binds the layout_page_loading tree: a ConstraintLayout root holding a loader container, a
 * ProgressBar, a loading label and an included internet-connection layout. inflate inflates the
 * layout and passes the root to bind, which finds each child by id in a fixed order. The binding
 * is built only when all four are present. The included layout is not exposed as a raw view but
 * wrapped in its own LayoutInternetConnectionBinding, so callers reach its children through
 * layoutInternetConnection.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class LayoutPageLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutInternetConnectionBinding layoutInternetConnection;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AppCompatTextView tvLoadingText;

  private LayoutPageLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutInternetConnectionBinding layoutInternetConnection,
      @NonNull LinearLayout llLoader, @NonNull ProgressBar loader,
      @NonNull AppCompatTextView tvLoadingText) {
    this.rootView = rootView;
    this.layoutInternetConnection = layoutInternetConnection;
    this.llLoader = llLoader;
    this.loader = loader;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root; attach stays false
    // so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_page_loading, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageLoadingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_internet_connection;
      // Found as a plain View and then handed to the nested binding's bind method.
      View layoutInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetConnection == null) {
        break missingId;
      }
      // This nested binding is created before the remaining three lookups. It is therefore built
      // even when a later view is missing and the method throws.
      LayoutInternetConnectionBinding binding_layoutInternetConnection = LayoutInternetConnectionBinding.bind(layoutInternetConnection);

      id = R.id.ll_loader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      AppCompatTextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      return new LayoutPageLoadingBinding((ConstraintLayout) rootView,
          binding_layoutInternetConnection, llLoader, loader, tvLoadingText);
    }
    // Example: if ll_loader is absent, the message ends in id/ll_loader, because that check comes
    // right after the included layout's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
