/*
 * Concrete binding for the message-center list item. The constructor uses mapBindings to collect
 * the root and seven tagged child views into an eight-slot array, hands them to the parent's final
 * fields, and marks the binding dirty. Because it holds no variables and observes no fields, a
 * rebind only clears the dirty flag. mDirtyFlags, guarded by synchronized(this), is the only state
 * that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.ixvelia.mymasjid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvelia.mymasjid.R;

public class ListitemMessageCenterBindingImpl extends ListitemMessageCenterBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the bindings array; slot 0 is reserved for the root
   * view, which is why the indices start at 1.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_message_center, 1);
    sViewsWithIds.put(R.id.tv_message_title, 2);
    sViewsWithIds.put(R.id.iv_remind_me, 3);
    sViewsWithIds.put(R.id.iv_share_app, 4);
    sViewsWithIds.put(R.id.iv_message, 5);
    sViewsWithIds.put(R.id.tv_message_body, 6);
    sViewsWithIds.put(R.id.tv_message_info, 7);
  }

  public ListitemMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ListitemMessageCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array slots are not in constructor order: slot 5 goes to ivMessage, slot 3 to ivRemindMe
    // and slot 2 to tvMessageTitle, so any change to sViewsWithIds must be matched in these casts.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (CardView) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the root's tag so it is not read again as a layout marker, then setRootTag records
    // this binding on the root view.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true for any id without storing the value; the binding has no variable fields to
   * update.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x1, and
   * executeBindings resets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
