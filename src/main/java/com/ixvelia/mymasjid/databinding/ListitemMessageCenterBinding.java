/*
 * Declares the typed view handles for the message-center list item layout and the static entry
 * points that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.listitem_message_center, and each bind overload hands an existing view to
 * ViewDataBinding.bind with the same layout id. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(), so the deprecated overloads do the actual work.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class ListitemMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvMessageCenter;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivRemindMe;

  @NonNull
  public final AppCompatImageView ivShareApp;

  @NonNull
  public final AppCompatTextView tvMessageBody;

  @NonNull
  public final AppCompatTextView tvMessageInfo;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  /**
   * Subclasses pass in views already found in the inflated hierarchy; the fields are final, so
   * each handle stays fixed for the binding's lifetime.
   */
  protected ListitemMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, CardView cvMessageCenter, AppCompatImageView ivMessage,
      AppCompatImageView ivRemindMe, AppCompatImageView ivShareApp, AppCompatTextView tvMessageBody,
      AppCompatTextView tvMessageInfo, AppCompatTextView tvMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.cvMessageCenter = cvMessageCenter;
    this.ivMessage = ivMessage;
    this.ivRemindMe = ivRemindMe;
    this.ivShareApp = ivShareApp;
    this.tvMessageBody = tvMessageBody;
    this.tvMessageInfo = tvMessageInfo;
    this.tvMessageTitle = tvMessageTitle;
  }

  @NonNull
  public static ListitemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, so a caller that never sets one gets the
    // same result as passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemMessageCenterBinding>inflateInternal(inflater, R.layout.listitem_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so its XML layout parameters are not resolved
    // against any container until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemMessageCenterBinding>inflateInternal(inflater, R.layout.listitem_message_center, null, false, component);
  }

  public static ListitemMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from listitem_message_center; the layout id
    // lets the library pick the matching binding class.
    return (ListitemMessageCenterBinding)bind(component, view, R.layout.listitem_message_center);
  }
}
