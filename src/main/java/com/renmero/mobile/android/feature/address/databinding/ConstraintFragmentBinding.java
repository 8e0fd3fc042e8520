/*
 * Binds a layout whose root is a ConstraintLayout holding one FragmentContainerView, found by
 * AddressViewIds.FRAGMENT_CONTAINER. inflate builds AddressLayoutIds.CONSTRAINT_FRAGMENT,
 * optionally adds it to the parent, and passes it to bind, which builds the binding only if that
 * child exists.
 */
package com.renmero.mobile.android.feature.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.feature.address.AddressLayoutIds;
import com.renmero.mobile.android.feature.address.AddressViewIds;

public final class ConstraintFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainer;

    public ConstraintFragmentBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = constraintLayout;
        this.fragmentContainer = fragmentContainerView;
    }

    public static ConstraintFragmentBinding bind(View view) {
        int id = AddressViewIds.FRAGMENT_CONTAINER;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (fragmentContainerView != null) {
            return new ConstraintFragmentBinding((ConstraintLayout) view, fragmentContainerView);
        }
        // With a single lookup, the message always names FRAGMENT_CONTAINER, and bind then returns
        // null.
        y0.a("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static ConstraintFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and false, so the root gets no parent-derived layout params and stays
        // detached; the null parent is never touched because addView runs only when attachToParent
        // is true.
        return inflate(layoutInflater, null, false);
    }

    public static ConstraintFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(AddressLayoutIds.CONSTRAINT_FRAGMENT, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
