/*
 * Binds layout_snackbar_worship, whose ConstraintLayout root is itself the snackbar container. The
 * root holds two image views and two text views, one of them named ivVerticalBar. inflate inflates
 * the layout and passes the root to bind, which casts the root and then looks up the four children
 * by id in order. The binding is built only if all four are found; otherwise bind throws, naming
 * the first missing id.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class LayoutSnackbarWorshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout clSnackBar;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivSnackBar;

  @NonNull
  public final TextView ivVerticalBar;

  @NonNull
  public final TextView tvMessage;

  private LayoutSnackbarWorshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSnackBar, @NonNull ImageView ivCross,
      @NonNull ImageView ivSnackBar, @NonNull TextView ivVerticalBar,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clSnackBar = clSnackBar;
    this.ivCross = ivCross;
    this.ivSnackBar = ivSnackBar;
    this.ivVerticalBar = ivVerticalBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnackbarWorshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnackbarWorshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root proper layout params while
    // bind still receives the layout root itself.
    View root = inflater.inflate(R.layout.layout_snackbar_worship, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackbarWorshipBinding bind(@NonNull View rootView) {
    // The root view itself is the clSnackBar layout.
    ConstraintLayout clSnackBar = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The order of checks decides which id is reported: if both iv_cross and tv_message are
      // absent, only iv_cross appears in the error.
      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_snack_bar;
      ImageView ivSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSnackBar == null) {
        break missingId;
      }

      id = R.id.iv_vertical_bar;
      TextView ivVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (ivVerticalBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This cast repeats the one at the top of bind on the same object, so it cannot fail here.
      return new LayoutSnackbarWorshipBinding((ConstraintLayout) rootView, clSnackBar, ivCross,
          ivSnackBar, ivVerticalBar, tvMessage);
    }
    // Example: a root lacking iv_snack_bar but holding iv_cross yields a message ending in
    // id/iv_snack_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
