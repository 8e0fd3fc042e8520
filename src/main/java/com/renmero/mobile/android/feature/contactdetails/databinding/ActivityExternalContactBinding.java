/*
 * Holds typed references to the views of activity_external_contact. inflate inflates the layout
 * and hands its root to bind, which looks up both children by id and wraps the included web view
 * in its own binding.
 */
package com.renmero.mobile.android.feature.contactdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.feature.contactdetails.R;

/**
 * Binding for activity_external_contact: a FrameLayout root holding the included web view layout
 * (webViewLayout) and the loading view.
 */
public final class ActivityExternalContactBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View loadingView;
    /**
     * Wraps the included layout, so callers reach the WebView through its rootView.
     */
    public final ExternalContactWebViewBinding webViewLayout;

    public ActivityExternalContactBinding(FrameLayout rootView, View loadingView, ExternalContactWebViewBinding webViewLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.webViewLayout = webViewLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Both children are required; `id` holds the one that was not found when the lookup fails.
     */
    public static ActivityExternalContactBinding bind(View rootView) {
        int id = R.id.loadingView;
        View loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView != null) {
            id = R.id.webViewLayout;
            View webViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (webViewLayout != null) {
                // The root is cast to FrameLayout, so the layout's root must be one.
                return new ActivityExternalContactBinding((FrameLayout) rootView, loadingView, ExternalContactWebViewBinding.bind(webViewLayout));
            }
        }
        // Reached when either lookup fails; bind then returns null instead of a binding, so
        // callers of bind and inflate must expect null.
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ActivityExternalContactBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    public static ActivityExternalContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and adds the view afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_external_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
