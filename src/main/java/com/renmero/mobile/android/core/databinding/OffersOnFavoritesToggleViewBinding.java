/*
 * View binding for the offers-on-favorites toggle layout: it holds the root frame and its switch.
 * inflate inflates the layout, adds it to the parent when asked, then runs bind to look up the
 * switch.
 */
package com.renmero.mobile.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.renmero.mobile.android.core.R;

/**
 * Binding for offers_on_favorites_toggle_view: the frame and its switch.
 */
public final class OffersOnFavoritesToggleViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialSwitch toggle;

    public OffersOnFavoritesToggleViewBinding(FrameLayout rootView, MaterialSwitch toggle) {
        this.rootView = rootView;
        this.toggle = toggle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static OffersOnFavoritesToggleViewBinding bind(View rootView) {
        // The root must be a FrameLayout or the cast throws; a layout without R.id.toggle leaves
        // toggle null.
        return new OffersOnFavoritesToggleViewBinding((FrameLayout) rootView, rootView.findViewById(R.id.toggle));
    }

    public static OffersOnFavoritesToggleViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView gives the same tree; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.offers_on_favorites_toggle_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
