/*
 * Typed holder for external_contact_web_view, whose root view is the WebView; inflate inflates the
 * layout, adds it to parent when asked, and binds it.
 */
package com.renmero.mobile.android.feature.contactdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.renmero.mobile.android.feature.contactdetails.R;

/**
 * Binding for external_contact_web_view: the layout is the WebView itself.
 */
public final class ExternalContactWebViewBinding implements ViewBinding {
    public final WebView rootView;

    public ExternalContactWebViewBinding(WebView rootView) {
        this.rootView = rootView;
    }

    @Override
    public WebView getRoot() {
        return rootView;
    }

    public static ExternalContactWebViewBinding bind(View rootView) {
        // There is no lookup or null check: the view is cast directly, so it must be a WebView.
        return new ExternalContactWebViewBinding((WebView) rootView);
    }

    public static ExternalContactWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.external_contact_web_view, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
