/*
 * References the three views of layout_item_text, a parent LinearLayout, a text view and an arrow
 * image, for code that fills in a single text row. The static overloads inflate or bind that
 * layout through ViewDataBinding. The shorter overloads pass DataBindingUtil's default component
 * on to the deprecated ones, so every path ends at the same inflateInternal or bind call with the
 * same resource id.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class LayoutItemTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTextArrow;

  @NonNull
  public final LinearLayout layoutParentText;

  @NonNull
  public final TextView tvText;

  /**
   * The subclass supplies the three views in this parameter order; each has a distinct type, so a
   * misordered call does not compile.
   */
  protected LayoutItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTextArrow, LinearLayout layoutParentText, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTextArrow = ivTextArrow;
    this.layoutParentText = layoutParentText;
    this.tvText = tvText;
  }

  /**
   * With attachToRoot true, the view is added to root. With it false, root only provides layout
   * parameters, or none when it is null.
   */
  @NonNull
  public static LayoutItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTextBinding>inflateInternal(inflater, R.layout.layout_item_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that place the row themselves.
   */
  @NonNull
  public static LayoutItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTextBinding>inflateInternal(inflater, R.layout.layout_item_text, null, false, component);
  }

  /**
   * The view must come from layout_item_text; the overload below casts the result to this type.
   */
  public static LayoutItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemTextBinding)bind(component, view, R.layout.layout_item_text);
  }
}
