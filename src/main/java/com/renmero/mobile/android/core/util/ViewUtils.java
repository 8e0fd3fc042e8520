package com.renmero.mobile.android.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public abstract class ViewUtils {

    /**
     * Reinterpret [dp] value as pixel value based on [Context]'s [screen density][android.util.DisplayMetrics.density].
     */
    public static final int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        return dpToPxResources(resources, dp);
    }

    /**
     * Reinterpret [dp] value as pixel value based on [Context]'s [screen density][android.util.DisplayMetrics.density].
     */
    public static final int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /**
     * Reinterpret [dp] value as pixel value based on [Resources]' [screen density][android.util.DisplayMetrics.density].
     */
    public static final int dpToPxResources(Resources res, float dp) {
        // Truncates toward zero: 10.5 dp at density 1.5 gives 15.75, returned as 15. Values under
        // one pixel become 0.
        return (int) (dp * res.getDisplayMetrics().density);
    }

    /**
     * Hides keyboard
     */
    public static final void hideKeyboard(Activity $this$hideKeyboard) {
        InputMethodManager manager = ContextCompat.getSystemService($this$hideKeyboard, InputMethodManager.class);
        View currentFocus = $this$hideKeyboard.getCurrentFocus();
        // Nothing happens when no view has focus, because the window token comes from the focused
        // view.
        if (currentFocus != null && manager != null) {
            manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Convenience extension for [LayoutInflater.inflate].
     */
    public static final View inflateView(ViewGroup $this$inflateView, int resource, boolean attachToRoot) {
        // With attachToRoot true, inflate returns the parent rather than the new view.
        return LayoutInflater.from($this$inflateView.getContext()).inflate(resource, $this$inflateView, attachToRoot);
    }

    public static View inflateView$default(ViewGroup $this$inflateView, int resource, boolean attachToRoot, int mask,
            Object object) {
        // Mask bit 2 defaults attachToRoot to false, so the parent only supplies layout params and
        // the new view is returned unattached.
        return inflateView($this$inflateView, resource, (mask & 2) != 0 ? false : attachToRoot);
    }

    /**
     * Returns the screen height in DP
     */
    public static final int getScreenHeightDp(Context $this$screenHeightDp) {
        DisplayMetrics displayMetrics = $this$screenHeightDp.getResources().getDisplayMetrics();
        // Truncated toward zero: 2400 px at density 2.625 is 914.28, returned as 914.
        return (int) (displayMetrics.heightPixels / displayMetrics.density);
    }

    /**
     * Returns the screen width in DP
     */
    public static final int getScreenWidthDp(Context $this$screenWidthDp) {
        DisplayMetrics displayMetrics = $this$screenWidthDp.getResources().getDisplayMetrics();
        // Truncated the same way as the height, so a fractional dp width is rounded down.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * Returns the screen width in PX
     */
    public static final int getScreenWidthPx(Context $this$screenWidthPx) {
        return $this$screenWidthPx.getResources().getDisplayMetrics().widthPixels;
    }
}
