/*
 * Binds the sort-and-filter buttons layout to typed fields. inflate builds the tree and attaches
 * it only when asked. bind looks up a badge, two SaltButtonViews and a LinearLayout by id, then
 * wraps them with the root. Lookups stop at the first missing id and throw a NullPointerException
 * that names it.
 */
package com.renmero.mobile.android.lib.filters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.core.ui.salt.button.SaltButtonView;
import com.renmero.mobile.android.core.ui.salt.legacy.badge.SaltRoundBadge;
import com.renmero.mobile.android.lib.filters.R;

/**
 * Typed handles to layout R.layout.sort_and_filter_buttons_view of the filters module. rootView and contentLayout refer to
 * the same ConstraintLayout object.
 */
public final class SortAndFilterButtonsViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SaltRoundBadge badge;

    public final SaltButtonView firstButton;

    public final LinearLayout container;

    public final ConstraintLayout contentLayout;

    public final SaltButtonView secondButton;

    public SortAndFilterButtonsViewBinding(ConstraintLayout rootView, SaltRoundBadge badge,
            SaltButtonView firstButton, LinearLayout container, ConstraintLayout contentLayout,
            SaltButtonView secondButton) {
        this.rootView = rootView;
        this.badge = badge;
        this.firstButton = firstButton;
        this.container = container;
        this.contentLayout = contentLayout;
        this.secondButton = secondButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SortAndFilterButtonsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the addView below is the only attach; when attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.sort_and_filter_buttons_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SortAndFilterButtonsViewBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the missing view; e.g. with
        // firstButton absent, the message names R.id.b, and the container and the second button
        // are never searched.
        missingId: {
            id = R.id.a;
            SaltRoundBadge badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.b;
            SaltButtonView firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.c;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // contentLayout is not looked up by id: the root itself fills it, and this cast throws
            // ClassCastException if the root is another view type.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.d;
            SaltButtonView secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            return new SortAndFilterButtonsViewBinding((ConstraintLayout) rootView, badge, firstButton, container,
                    contentLayout, secondButton);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
