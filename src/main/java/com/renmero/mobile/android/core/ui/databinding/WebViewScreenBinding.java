/*
 * Binds an inflated web-view screen layout, holding its root LinearLayout and four children: an
 * app bar, a toolbar, a WebView and a FrameLayout. Both inflate methods inflate
 * LayoutIds.webViewScreen and pass the view to bind, which looks each child up by its IdRes ID and
 * only builds the object when all four are found.
 */
package com.renmero.mobile.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.google.android.material.appbar.AppBarLayout;
import com.renmero.mobile.android.core.ui.IdRes;
import com.renmero.mobile.android.core.ui.LayoutIds;
import com.renmero.mobile.android.core.ui.toolbar.AccessibleToolbar;

public final class WebViewScreenBinding implements ViewBinding {

    public final AppBarLayout appBar;

    public final FrameLayout container;

    public final WebView webView;

    public final AccessibleToolbar toolbar;

    public final LinearLayout rootView;

    public WebViewScreenBinding(LinearLayout linearLayout, AppBarLayout appBarLayout, AccessibleToolbar accessibleToolbar, WebView webView, FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.appBar = appBarLayout;
        this.toolbar = accessibleToolbar;
        this.webView = webView;
        this.container = frameLayout;
    }

    /**
     * Children are looked up in the order appBar, toolbar, webView, container, and the first
     * missing one ends the search. The passed view must itself be a LinearLayout, or the cast on
     * success fails.
     */
    public static WebViewScreenBinding bind(View view) {
        int id = IdRes.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            int childId = IdRes.toolbar;
            AccessibleToolbar accessibleToolbar = (AccessibleToolbar) ViewBindings.findChildViewById(view, childId);
            if (accessibleToolbar != null) {
                childId = IdRes.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, childId);
                if (webView != null) {
                    childId = IdRes.container;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, childId);
                    if (frameLayout != null) {
                        return new WebViewScreenBinding((LinearLayout) view, appBarLayout, accessibleToolbar, webView, frameLayout);
                    }
                }
            }
            // Copies the ID of the child that was not found into id, so the message names it. If
            // the app bar, toolbar and web view are found but the container is not, childId holds
            // IdRes.container. When the app bar is missing, id keeps IdRes.appBar.
            id = childId;
        }
        // The message is passed to y0.a, and null comes back only if that call returns.
        y0.a("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static WebViewScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    public static WebViewScreenBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so viewGroup only supplies layout parameters.
        // Attaching is done by hand below, so viewGroup must be non-null when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(LayoutIds.webViewScreen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
