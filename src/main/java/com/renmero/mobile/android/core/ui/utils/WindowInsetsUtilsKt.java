package com.renmero.mobile.android.core.ui.utils;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.h1;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class WindowInsetsUtilsKt {
    /** Pads left, top and right by the insets, keeping the bottom padding. */
    public static Unit applyTopPadding(View view, androidx.core.graphics.e insets) {
        int left = insets.a_5;
        int right = insets.c;
        // The insets replace any existing left, top and right padding rather than adding to it.
        view.setPadding(left, insets.b, right, view.getPaddingBottom());
        return Unit.a;
    }

    /** Passes the system bar and display cutout insets to the listener. */
    public static WindowInsetsCompat dispatchInsets(Function2<View, androidx.core.graphics.e, Unit> listener, View view,
            WindowInsetsCompat compat) {
        // System bars and display cutout are combined, so each side takes the larger of the two.
        androidx.core.graphics.e insets = compat.g(WindowInsetsCompat.s.i() | WindowInsetsCompat.s.c());
        listener.invoke(view, insets);
        // Returning the insets unchanged leaves them available to the rest of the hierarchy.
        return compat;
    }

    /** Pads left, right and bottom by the insets, keeping the top padding. */
    public static Unit applyHorizontalAndBottomPadding(View view, androidx.core.graphics.e insets) {
        int left = insets.a_5;
        int right = insets.c;
        int bottom = insets.d;
        // The insets replace any earlier left, right and bottom padding.
        view.setPadding(left, view.getPaddingTop(), right, bottom);
        return Unit.a;
    }

    public static final void setInsetsListener(View view, Function2<View, androidx.core.graphics.e, Unit> listener) {
        h1.s0(view, (insetsView, compat) -> dispatchInsets(listener, insetsView, compat));
    }

    public static final void applyHorizontalInsetsListener(View view) {
        setInsetsListener(view, WindowInsetsUtilsKt::applyHorizontalAndBottomPadding);
    }

    public static final void applyTopInsetsListener(AppBarLayout appBarLayout) {
        setInsetsListener(appBarLayout, WindowInsetsUtilsKt::applyTopPadding);
    }
}
