/*
 * Abstract binding for the TV navigation list item. It gives direct references to the item's
 * layout, card, icon, message count and title views, plus a bindable TVNavAdapter.ListModel. The
 * static factories either inflate item_tv_nav or wrap an existing view, delegating to
 * ViewDataBinding, which returns the layout's concrete subclass. Callers set the model with
 * setListItem, and that subclass decides how the model reaches the views.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;
import com.ixvelia.mymasjid.ui.tvnavigationscreen.TVNavAdapter;

public abstract class ItemTvNavBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final CardView cvList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Current model, possibly null, and returned as is by getListItem.
   */
  @Bindable
  protected TVNavAdapter.ListModel mListItem;

  /**
   * Each view parameter is stored once in a final field, so the references stay fixed for the life
   * of the binding.
   */
  protected ItemTvNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clList, CardView cvList, ImageView imageView, TextView tvMessageCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clList = clList;
    this.cvList = cvList;
    this.imageView = imageView;
    this.tvMessageCount = tvMessageCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the concrete binding can record the model and request a rebind.
   */
  public abstract void setListItem(@Nullable TVNavAdapter.ListModel listItem);

  @Nullable
  public TVNavAdapter.ListModel getListItem() {
    return mListItem;
  }

  @NonNull
  public static ItemTvNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTvNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemTvNavBinding>inflateInternal(inflater, R.layout.item_tv_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTvNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTvNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is returned unattached for the caller to place.
    return ViewDataBinding.<ItemTvNavBinding>inflateInternal(inflater, R.layout.item_tv_nav, null, false, component);
  }

  public static ItemTvNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTvNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing item_tv_nav view instead of inflating one; the cast narrows the base
    // result.
    return (ItemTvNavBinding)bind(component, view, R.layout.item_tv_nav);
  }
}
