/*
 * Applies window insets as padding to Android views. setInsetsListener installs a listener that
 * reads the combined system bar and display cutout insets and hands them to a padding function;
 * applyTopInsetsListener pads an AppBarLayout at the sides and top, and
 * applyHorizontalInsetsListener pads a view at the sides and bottom.
 */
package com.renmero.mobile.android.core.ui.utils;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class WindowInsetsUtilsKt {
    /** Pads left, top and right by the insets, keeping the bottom padding. */
    public static Unit applyTopPadding(View view, androidx.core.graphics.Insets insets) {
        int left = insets.left;
        int right = insets.right;
        // The view's own left and right padding is replaced, not added to, by the inset values.
        view.setPadding(left, insets.top, right, view.getPaddingBottom());
        return Unit.INSTANCE;
    }

    /** Passes the system bar and display cutout insets to the listener. */
    public static WindowInsetsCompat dispatchInsets(Function2<View, androidx.core.graphics.Insets, Unit> listener, View view,
            WindowInsetsCompat compat) {
        androidx.core.graphics.Insets insets = compat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        listener.invoke(view, insets);
        // Returning compat unchanged leaves the insets unconsumed for the rest of the dispatch.
        return compat;
    }

    /** Pads left, right and bottom by the insets, keeping the top padding. */
    public static Unit applyHorizontalAndBottomPadding(View view, androidx.core.graphics.Insets insets) {
        int left = insets.left;
        int right = insets.right;
        int bottom = insets.bottom;
        view.setPadding(left, view.getPaddingTop(), right, bottom);
        return Unit.INSTANCE;
    }

    public static final void setInsetsListener(View view, Function2<View, androidx.core.graphics.Insets, Unit> listener) {
        // ViewCompat keeps one such listener per view, so calling this again replaces the earlier
        // one.
        ViewCompat.setOnApplyWindowInsetsListener(view, (insetsView, compat) -> dispatchInsets(listener, insetsView, compat));
    }

    public static final void applyHorizontalInsetsListener(View view) {
        setInsetsListener(view, WindowInsetsUtilsKt::applyHorizontalAndBottomPadding);
    }

    public static final void applyTopInsetsListener(AppBarLayout appBarLayout) {
        setInsetsListener(appBarLayout, WindowInsetsUtilsKt::applyTopPadding);
    }
}
