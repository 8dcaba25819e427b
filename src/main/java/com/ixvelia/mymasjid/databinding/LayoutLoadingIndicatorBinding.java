/*
 * Wraps the layout_loading_indicator layout, a RelativeLayout root containing a SpinKitView
 * spinner. inflate inflates detached, optionally adds the root to the parent, and then calls bind.
 * bind finds the spinner by id and throws if it is absent. The root appears twice, as the rootView
 * returned by getRoot and as the public progressBar field, so hiding progressBar hides the whole
 * indicator.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ixvelia.mymasjid.R;

public final class LayoutLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final SpinKitView spinKit;

  private LayoutLoadingIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressBar, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the inflater apply the parent's layout
    // parameters. The attach itself happens just below.
    View root = inflater.inflate(R.layout.layout_loading_indicator, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // progressBar is the root itself, not a looked-up child, so only the spinner lookup can
      // fail.
      RelativeLayout progressBar = (RelativeLayout) rootView;

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new LayoutLoadingIndicatorBinding((RelativeLayout) rootView, progressBar, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
