/*
 * Builds typed references to the views of the dialog_settings layout so callers can reach them
 * without lookups of their own. A caller either inflates the layout through an inflate method,
 * which always ends in bind, or passes an already inflated root to bind. bind looks up each child
 * by id in a fixed order, stops at the first one absent and throws with that id's resource name,
 * and otherwise hands every view to the private constructor. The fields are final and set once, so
 * an instance keeps pointing at the same view tree for its whole life.
 */
package com.ixvelia.mymasjid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvelia.mymasjid.R;

/**
 * Turns off every compiler and lint warning for the whole class, so nothing in it is reported.
 */
@SuppressWarnings("ALL")
public final class DialogSettingsBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot; it is the same object as clMain.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFocusOn;

    @NonNull
    public final ConstraintLayout clLanguage;

    /**
     * Not found by id like the other containers: bind casts the root itself into this field, so
     * clMain and getRoot() always return one view.
     */
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ConstraintLayout clMySalah;

    @NonNull
    public final ConstraintLayout clShowScreen;

    @NonNull
    public final ConstraintLayout clTheme;

    @NonNull
    public final ImageView ivCrossButton;

    @NonNull
    public final ImageView ivFocusOn;

    @NonNull
    public final ImageView ivLanguage;

    @NonNull
    public final ImageView ivMySalah;

    @NonNull
    public final ImageView ivShowScreen;

    @NonNull
    public final ImageView ivTheme;

    @NonNull
    public final TextView tvFocusOn;

    @NonNull
    public final TextView tvFocusOnLabel;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvLanguageLabel;

    @NonNull
    public final TextView tvMySalahLabel;

    @NonNull
    public final TextView tvMySalahSep;

    @NonNull
    public final TextView tvSettingsLabel;

    @NonNull
    public final TextView tvShowAll;

    @NonNull
    public final TextView tvShowScreen;

    @NonNull
    public final TextView tvShowScreenLable;

    @NonNull
    public final TextView tvTheme;

    @NonNull
    public final TextView tvThemeLabel;

    private DialogSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFocusOn,
            @NonNull ConstraintLayout clLanguage, @NonNull ConstraintLayout clMain,
            @NonNull ConstraintLayout clMySalah, @NonNull ConstraintLayout clShowScreen,
            @NonNull ConstraintLayout clTheme, @NonNull ImageView ivCrossButton, @NonNull ImageView ivFocusOn,
            @NonNull ImageView ivLanguage, @NonNull ImageView ivMySalah, @NonNull ImageView ivShowScreen,
            @NonNull ImageView ivTheme, @NonNull TextView tvFocusOn, @NonNull TextView tvFocusOnLabel,
            @NonNull TextView tvLanguage, @NonNull TextView tvLanguageLabel, @NonNull TextView tvMySalahLabel,
            @NonNull TextView tvMySalahSep, @NonNull TextView tvSettingsLabel, @NonNull TextView tvShowAll,
            @NonNull TextView tvShowScreen, @NonNull TextView tvShowScreenLable, @NonNull TextView tvTheme,
            @NonNull TextView tvThemeLabel) {
        this.rootView = rootView;
        this.clFocusOn = clFocusOn;
        this.clLanguage = clLanguage;
        this.clMain = clMain;
        this.clMySalah = clMySalah;
        this.clShowScreen = clShowScreen;
        this.clTheme = clTheme;
        this.ivCrossButton = ivCrossButton;
        this.ivFocusOn = ivFocusOn;
        this.ivLanguage = ivLanguage;
        this.ivMySalah = ivMySalah;
        this.ivShowScreen = ivShowScreen;
        this.ivTheme = ivTheme;
        this.tvFocusOn = tvFocusOn;
        this.tvFocusOnLabel = tvFocusOnLabel;
        this.tvLanguage = tvLanguage;
        this.tvLanguageLabel = tvLanguageLabel;
        this.tvMySalahLabel = tvMySalahLabel;
        this.tvMySalahSep = tvMySalahSep;
        this.tvSettingsLabel = tvSettingsLabel;
        this.tvShowAll = tvShowAll;
        this.tvShowScreen = tvShowScreen;
        this.tvShowScreenLable = tvShowScreenLable;
        this.tvTheme = tvTheme;
        this.tvThemeLabel = tvThemeLabel;
    }

    /**
     * Gives the ViewBinding entry point to the whole tree; the return type is narrowed to
     * ConstraintLayout because bind has already cast the root to that type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to build layout params from, so the root's own
     * layout_* attributes are not turned into params here.
     */
    @NonNull
    public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach, because
        // attaching here would return the parent instead of the layout root and bind needs the
        // root. The parent is still passed so the root gets layout params from it.
        View root = inflater.inflate(R.layout.dialog_settings, parent, false);
        // The parent must be non-null whenever attachToParent is true, because addView is then
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to be a ConstraintLayout, since both clMain and the constructor argument are
     * casts of it. Throws NullPointerException, not a custom type, when a child id is absent from
     * the tree, so callers that catch the failure must catch that.
     */
    @NonNull
    public static DialogSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that
            // failed. For example, if cl_focus_on and cl_language are found but cl_my_salah is
            // not, the break leaves id equal to R.id.cl_my_salah and the message names that view.
            id = R.id.cl_focus_on;
            ConstraintLayout clFocusOn = ViewBindings.findChildViewById(rootView, id);
            if (clFocusOn == null) {
                break missingId;
            }

            id = R.id.cl_language;
            ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clLanguage == null) {
                break missingId;
            }

            // The root is taken directly because findChildViewById searches the root's children,
            // not the root itself.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            id = R.id.cl_my_salah;
            ConstraintLayout clMySalah = ViewBindings.findChildViewById(rootView, id);
            if (clMySalah == null) {
                break missingId;
            }

            id = R.id.cl_show_screen;
            ConstraintLayout clShowScreen = ViewBindings.findChildViewById(rootView, id);
            if (clShowScreen == null) {
                break missingId;
            }

            id = R.id.cl_theme;
            ConstraintLayout clTheme = ViewBindings.findChildViewById(rootView, id);
            if (clTheme == null) {
                break missingId;
            }

            id = R.id.iv_cross_button;
            ImageView ivCrossButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCrossButton == null) {
                break missingId;
            }

            id = R.id.iv_focus_on;
            ImageView ivFocusOn = ViewBindings.findChildViewById(rootView, id);
            if (ivFocusOn == null) {
                break missingId;
            }

            id = R.id.iv_language;
            ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            id = R.id.iv_my_salah;
            ImageView ivMySalah = ViewBindings.findChildViewById(rootView, id);
            if (ivMySalah == null) {
                break missingId;
            }

            id = R.id.iv_show_screen;
            ImageView ivShowScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivShowScreen == null) {
                break missingId;
            }

            id = R.id.iv_theme;
            ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
            if (ivTheme == null) {
                break missingId;
            }

            id = R.id.tv_focus_on;
            TextView tvFocusOn = ViewBindings.findChildViewById(rootView, id);
            if (tvFocusOn == null) {
                break missingId;
            }

            id = R.id.tv_focus_on_label;
            TextView tvFocusOnLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFocusOnLabel == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_language_label;
            TextView tvLanguageLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageLabel == null) {
                break missingId;
            }

            id = R.id.tv_my_salah_label;
            TextView tvMySalahLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMySalahLabel == null) {
                break missingId;
            }

            id = R.id.tv_my_salah_sep;
            TextView tvMySalahSep = ViewBindings.findChildViewById(rootView, id);
            if (tvMySalahSep == null) {
                break missingId;
            }

            id = R.id.tv_settings_label;
            TextView tvSettingsLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsLabel == null) {
                break missingId;
            }

            id = R.id.tv_show_all;
            TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
            if (tvShowAll == null) {
                break missingId;
            }

            id = R.id.tv_show_screen;
            TextView tvShowScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvShowScreen == null) {
                break missingId;
            }

            id = R.id.tv_show_screen_lable;
            TextView tvShowScreenLable = ViewBindings.findChildViewById(rootView, id);
            if (tvShowScreenLable == null) {
                break missingId;
            }

            id = R.id.tv_theme;
            TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
            if (tvTheme == null) {
                break missingId;
            }

            id = R.id.tv_theme_label;
            TextView tvThemeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvThemeLabel == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded; rootView is passed twice, once as the
            // root and once as clMain.
            return new DialogSettingsBinding((ConstraintLayout) rootView, clFocusOn, clLanguage, clMain, clMySalah,
                    clShowScreen, clTheme, ivCrossButton, ivFocusOn, ivLanguage, ivMySalah, ivShowScreen, ivTheme,
                    tvFocusOn, tvFocusOnLabel, tvLanguage, tvLanguageLabel, tvMySalahLabel, tvMySalahSep,
                    tvSettingsLabel, tvShowAll, tvShowScreen, tvShowScreenLable, tvTheme, tvThemeLabel);
        }
        // getResourceName turns the integer id into its package:type/name form, so the message
        // shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
