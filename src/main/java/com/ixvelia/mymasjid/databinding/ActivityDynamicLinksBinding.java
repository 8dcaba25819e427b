/*
 * Holds eight views of the activity_dynamic_links layout: cancel and okay buttons, a card view, a
 * guideline, an image view, two progress bars and a welcome text. Instances come from the static
 * factories, not the protected constructor. inflate hands the layout id to
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated. The forms
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class ActivityDynamicLinksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOkay;

  @NonNull
  public final CardView cardview;

  /**
   * A Guideline only anchors constraints and draws nothing, but it is still exposed, so its
   * position can be changed in code.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView ivMasjidOutline;

  /**
   * There are two separate ProgressBar fields, so each must be shown or hidden on its own.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final ProgressBar progressbarDynamicLink;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Every argument is stored unchanged. Null checks, if any, belong to whoever builds the view
   * array.
   */
  protected ActivityDynamicLinksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnOkay, CardView cardview,
      Guideline guideline6, ImageView ivMasjidOutline, ProgressBar progressCircular,
      ProgressBar progressbarDynamicLink, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.cardview = cardview;
    this.guideline6 = guideline6;
    this.ivMasjidOutline = ivMasjidOutline;
    this.progressCircular = progressCircular;
    this.progressbarDynamicLink = progressbarDynamicLink;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static ActivityDynamicLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates a detached tree with no layout params; the caller attaches
    // it.
    return ViewDataBinding.<ActivityDynamicLinksBinding>inflateInternal(inflater, R.layout.activity_dynamic_links, null, false, component);
  }

  @NonNull
  public static ActivityDynamicLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, so root must then be non-null.
    return ViewDataBinding.<ActivityDynamicLinksBinding>inflateInternal(inflater, R.layout.activity_dynamic_links, root, attachToRoot, component);
  }

  public static ActivityDynamicLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicLinksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast works only when the binding found for this layout id is of this type.
    return (ActivityDynamicLinksBinding)bind(component, view, R.layout.activity_dynamic_links);
  }
}
