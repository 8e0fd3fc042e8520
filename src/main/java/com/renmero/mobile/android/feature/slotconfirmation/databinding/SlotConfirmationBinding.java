/*
 * Binds the slot confirmation layout to typed fields: a LinearLayout root holding a ComposeView
 * and a FragmentContainerView. inflate and inflateAttached build the view tree from
 * LayoutIds.layoutResId and pass it to bind, which looks up both children by id and constructs the
 * binding.
 */
package com.renmero.mobile.android.feature.slotconfirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.feature.slotconfirmation.LayoutIds;
import com.renmero.mobile.android.feature.slotconfirmation.ViewIds;

public final class SlotConfirmationBinding implements ViewBinding {

    public final ComposeView composeView;

    public final FragmentContainerView fragmentContainer;

    public final LinearLayout rootView;

    public SlotConfirmationBinding(LinearLayout rootView, ComposeView composeView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
    }

    public static SlotConfirmationBinding bind(View rootView) {
        // The ComposeView is found by ViewIds.toolbarViewId and the fragment container by
        // ViewIds.contentViewId. id keeps whichever lookup failed, so the message names that view.
        int id = ViewIds.toolbarViewId;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            id = ViewIds.contentViewId;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                // The root is cast to LinearLayout, so a layout with another root type throws
                // ClassCastException.
                return new SlotConfirmationBinding((LinearLayout) rootView, composeView, fragmentContainer);
            }
        }
        // Reports the view that could not be found
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // This is reached only when a child is missing, and after y0.a receives the message the
        // caller gets null.
        return null;
    }

    public static SlotConfirmationBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static SlotConfirmationBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so parent may be null only when
        // attachToParent is false.
        View inflate = inflater.inflate(LayoutIds.layoutResId, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
