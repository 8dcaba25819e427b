/*
 * Binds the activity_full_screen_image layout through plain view binding. That layout is a
 * ConstraintLayout root holding a TouchImageView with id iv_full_screen. inflate builds the tree
 * detached, adds it to the parent only if asked, and passes it to bind. bind finds the image view
 * or throws a NullPointerException naming its id.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;
import com.ixvelia.mymasjid.customeviews.TouchImageView;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView ivFullScreen;

  private ActivityFullScreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView ivFullScreen) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // Looks up the required view; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.iv_full_screen;
      TouchImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless it is a ConstraintLayout.
      return new ActivityFullScreenImageBinding((ConstraintLayout) rootView, ivFullScreen);
    }
    // Converts the numeric id into its package:type/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
