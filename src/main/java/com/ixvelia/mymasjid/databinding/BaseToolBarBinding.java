/*
 * Inflates or wraps the base_tool_bar layout and exposes its toolbar, title text and image view as
 * typed, final fields through the ViewBinding interface. Both inflate overloads end in bind, which
 * finds the three children by id in order and throws a NullPointerException naming the first
 * missing one, so a returned binding never holds a null field. The root must be a ConstraintLayout
 * because bind casts it for getRoot.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

public final class BaseToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar myPaymentsLayoutToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarbackPress;

  private BaseToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar myPaymentsLayoutToolbar, @NonNull TextView toolbarTitle,
      @NonNull ImageView toolbarbackPress) {
    this.rootView = rootView;
    this.myPaymentsLayoutToolbar = myPaymentsLayoutToolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarbackPress = toolbarbackPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, not the parent,
    // so bind gets the right view.
    View root = inflater.inflate(R.layout.base_tool_bar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // A break from this block skips the constructor and lands on the error path with id naming the
    // failed lookup.
    missingId: {
      id = R.id.myPaymentsLayoutToolbar;
      Toolbar myPaymentsLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentsLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarbackPress;
      ImageView toolbarbackPress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarbackPress == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new BaseToolBarBinding((ConstraintLayout) rootView, myPaymentsLayoutToolbar,
          toolbarTitle, toolbarbackPress);
    }
    // A missing toolbar_title, for example, is reported with its full resource name in the form
    // package:id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
