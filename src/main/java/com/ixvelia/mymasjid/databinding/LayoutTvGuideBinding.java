/*
 * Binds layout_tv_guide, a ConstraintLayout root holding an image view and a text view. inflate
 * inflates the layout and forwards the root to bind, which requires both children before building
 * the binding and otherwise throws, naming the missing id.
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

public final class LayoutTvGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final TextView textView3;

  private LayoutTvGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.img1 = img1;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so that bind gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_tv_guide, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvGuideBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img1;
      // img1 is checked first, so when both views are absent, the error names img1 only.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutTvGuideBinding((ConstraintLayout) rootView, img1, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a root holding img1 but not textView3 yields a message ending in id/textView3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
