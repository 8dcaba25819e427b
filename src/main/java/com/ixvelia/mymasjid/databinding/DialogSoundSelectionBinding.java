/*
 * Declares typed access to a Button and a RecyclerView from the dialog_sound_selection layout, on
 * top of the data binding base class. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with this layout's id, passing DataBindingUtil's
 * default component when none is given. The class is abstract; those calls return the concrete
 * subclass registered for that layout id.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvelia.mymasjid.R;

@SuppressWarnings("ALL")
public abstract class DialogSoundSelectionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final RecyclerView rvSoundSelection;

    /**
     * Protected so that only a subclass can call it; _localFieldCount goes to the base class,
     * which sizes its tracking of observed fields by it.
     */
    protected DialogSoundSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancel, RecyclerView rvSoundSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.rvSoundSelection = rvSoundSelection;
    }

    @NonNull
    public static DialogSoundSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSoundSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed straight through, so the inflater itself adds the view to root
        // when it is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sound_selection, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSoundSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSoundSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogSoundSelectionBinding>inflateInternal(inflater, R.layout.dialog_sound_selection, null, false, component);
    }

    public static DialogSoundSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSoundSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind checks the view against this layout id before the cast narrows its result.
        return (DialogSoundSelectionBinding)bind(component, view, R.layout.dialog_sound_selection);
    }
}
