/*
 * Binds the activity_favorite_mosques layout. It exposes a floating action button, a toolbar, and
 * a nested binding for included content instead of that content's views directly. The static
 * inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a tree that is already inflated. The forms without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvelia.mymasjid.R;

public abstract class ActivityFavoriteMosquesBinding extends ViewDataBinding {
  /**
   * This field is a binding object, not a view, so the included content's views are reached
   * through its own fields.
   */
  @NonNull
  public final ContentFavoriteMosquesBinding contentFavMosques;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * This is the androidx.appcompat Toolbar, the type AppCompatActivity.setSupportActionBar
   * expects, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the nested binding and the two views exactly as given.
   */
  protected ActivityFavoriteMosquesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentFavoriteMosquesBinding contentFavMosques,
      FloatingActionButton fab, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFavMosques = contentFavMosques;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFavoriteMosquesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the result detached.
    return ViewDataBinding.<ActivityFavoriteMosquesBinding>inflateInternal(inflater, R.layout.activity_favorite_mosques, null, false, component);
  }

  @NonNull
  public static ActivityFavoriteMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFavoriteMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null because the tree is added to it.
    return ViewDataBinding.<ActivityFavoriteMosquesBinding>inflateInternal(inflater, R.layout.activity_favorite_mosques, root, attachToRoot, component);
  }

  public static ActivityFavoriteMosquesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFavoriteMosquesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the lookup by this layout id yields this binding type.
    return (ActivityFavoriteMosquesBinding)bind(component, view, R.layout.activity_favorite_mosques);
  }
}
