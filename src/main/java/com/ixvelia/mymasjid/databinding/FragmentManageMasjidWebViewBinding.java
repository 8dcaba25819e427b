/*
 * Binds the fragment_manage_masjid_web_view layout, whose root is exposed twice and whose only
 * required child is the WebView wvMain. bind casts the root to ConstraintLayout before any search,
 * then looks up wvMain and either builds the holder or throws a NullPointerException naming the
 * missing id.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class FragmentManageMasjidWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Public field holding the same ConstraintLayout object that getRoot returns through rootView_;
   * both come from the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView wvMain;

  private FragmentManageMasjidWebViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull WebView wvMain) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentManageMasjidWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageMasjidWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_masjid_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageMasjidWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type fails with a ClassCastException
      // even when wv_main is present.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.wv_main;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      // rootView and rootView2 are the same object, passed as both root arguments.
      return new FragmentManageMasjidWebViewBinding((ConstraintLayout) rootView, rootView2, wvMain);
    }
    // Only wv_main can reach this point, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
