package com.renmero.mobile.android.feature.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.renmero.mobile.android.feature.authentication.R;

/**
 * Binding for activity_login_deep_link_handler: an empty FrameLayout root shown while the login
 * link is handled.
 */
public final class ActivityLoginDeepLinkHandlerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ActivityLoginDeepLinkHandlerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginDeepLinkHandlerBinding bind(View rootView) {
        return new ActivityLoginDeepLinkHandlerBinding((FrameLayout) rootView);
    }

    public static ActivityLoginDeepLinkHandlerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginDeepLinkHandlerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_deep_link_handler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
