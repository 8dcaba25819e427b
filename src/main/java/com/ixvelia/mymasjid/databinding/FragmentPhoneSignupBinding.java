/*
 * Wraps the phone signup layout, whose root is a FrameLayout, in a binding that exposes only that
 * root; no child views are looked up, so inflate expands R.layout.fragment_phone_signup and bind
 * just casts the result.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvelia.mymasjid.R;

public final class FragmentPhoneSignupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPhoneSignupBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneSignupBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only checks on rootView. A
    // root that is not a FrameLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPhoneSignupBinding((FrameLayout) rootView);
  }
}
