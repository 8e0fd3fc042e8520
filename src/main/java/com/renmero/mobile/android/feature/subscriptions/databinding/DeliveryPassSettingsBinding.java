/*
 * Wraps the delivery pass settings layout and its required children so callers get typed views.
 * inflate inflates the layout named in LayoutIds, adds it to a parent if asked, then hands the
 * root to bind. bind looks up the Compose host and the fragment container by their ViewIds; if
 * either is absent it passes a message to y0.a and then returns null. The root also serves as
 * contentLayout, so it must be a LinearLayout.
 */
package com.renmero.mobile.android.feature.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.feature.subscriptions.LayoutIds;
import com.renmero.mobile.android.feature.subscriptions.ViewIds;

public final class DeliveryPassSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public DeliveryPassSettingsBinding(
        @NonNull LinearLayout rootView,
        @NonNull ComposeView composeView,
        @NonNull LinearLayout contentLayout,
        @NonNull FragmentContainerView fragmentContainer
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryPassSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryPassSettingsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attach set to false and adds the view by hand below, so parent may be null
        // unless attachToParent is true.
        View root = inflater.inflate(LayoutIds.deliveryPassSettingsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryPassSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.composeContainerId;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView != null) {
                // The root itself is used as contentLayout, so a root that is not a LinearLayout
                // fails this cast.
                LinearLayout contentLayout = (LinearLayout) rootView;
                id = ViewIds.fragmentContainerId;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    return new DeliveryPassSettingsBinding((LinearLayout) rootView, composeView,
                            contentLayout, fragmentContainer);
                }
            }
            break missingId;
        }
        // id still holds the last id looked up, so the message names the view that was not found:
        // a missing composeView reports composeContainerId, and a missing container reports
        // fragmentContainerId.
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
