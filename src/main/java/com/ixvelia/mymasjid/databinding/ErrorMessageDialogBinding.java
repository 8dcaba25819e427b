/*
 * Holds final, typed references to the card body, title, message text and OK button of the
 * error_message_dialog layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. Both bind overloads end in ViewDataBinding.bind. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() as the component. The class is abstract, so callers get
 * instances only through these library calls, which build a concrete subclass for the layout.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public abstract class ErrorMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDialogBody;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  /**
   * The library supplies the views it found in the inflated layout. _localFieldCount goes straight
   * to ViewDataBinding, and each view is stored exactly once in a final field.
   */
  protected ErrorMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDialogBody, TextView message, Button ok, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDialogBody = cardDialogBody;
    this.message = message;
    this.ok = ok;
    this.title = title;
  }

  @NonNull
  public static ErrorMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which may be null, so this overload
    // behaves like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.error_message_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ErrorMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorMessageDialogBinding>inflateInternal(inflater, R.layout.error_message_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.error_message_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ErrorMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the dialog view detached, so the caller must
    // place it in a window or container.
    return ViewDataBinding.<ErrorMessageDialogBinding>inflateInternal(inflater, R.layout.error_message_dialog, null, false, component);
  }

  public static ErrorMessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ErrorMessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The cast narrows the
    // ViewDataBinding it returns to this type.
    return (ErrorMessageDialogBinding)bind(component, view, R.layout.error_message_dialog);
  }
}
