/*
 * Binds a LinearLayout-rooted layout that holds a ComposeView and a FragmentContainerView. inflate
 * builds AddressLayoutIds.LINEAR_ADDRESS, optionally adds it to the parent, and calls bind. bind
 * looks up the two children by id and returns a binding only when both are found.
 */
package com.renmero.mobile.android.feature.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.feature.address.AddressLayoutIds;
import com.renmero.mobile.android.feature.address.AddressViewIds;

public final class LinearAddressBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Refers to the same object as rootView, because bind passes the root LinearLayout for both
     * parameters.
     */
    public final LinearLayout container;
    public final ComposeView composeView;
    public final FragmentContainerView fragmentContainer;

    public LinearAddressBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ComposeView composeView, FragmentContainerView fragmentContainerView) {
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainerView;
    }

    public static LinearAddressBinding bind(View view) {
        int id = AddressViewIds.COMPOSE_VIEW;
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // even when both children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
        if (composeView != null) {
            int fragmentId = AddressViewIds.FRAGMENT_CONTAINER;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, fragmentId);
            if (fragmentContainerView != null) {
                return new LinearAddressBinding(linearLayout, linearLayout, composeView, fragmentContainerView);
            }
            // Switching id here makes the message name the view that was really missing. When the
            // compose view is absent, id keeps COMPOSE_VIEW and the second lookup never runs.
            id = fragmentId;
        }
        y0.a("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static LinearAddressBinding inflate(LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attaching, so the inflated root is
        // returned detached.
        return inflate(layoutInflater, null, false);
    }

    public static LinearAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AddressLayoutIds.LINEAR_ADDRESS, viewGroup, false);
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
