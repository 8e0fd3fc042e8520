/*
 * Keeps direct references to the not-redeemable check item's root and its two TextViews, so
 * callers reach them without further lookups. Every path through inflate ends in bind. bind
 * searches the root for each text by id and builds the binding only when both are found; the
 * constructor does no checking of its own.
 */
package com.renmero.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.R;

/**
 * Binding for payment_checks_not_redeemable_item: a LinearLayout root holding the two texts (notRedeemableCheckPrimaryText, notRedeemableCheckSecondaryText).
 */
public final class PaymentChecksNotRedeemableItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView notRedeemableCheckPrimaryText;
    public final TextView notRedeemableCheckSecondaryText;

    public PaymentChecksNotRedeemableItemBinding(LinearLayout rootView, TextView notRedeemableCheckPrimaryText, TextView notRedeemableCheckSecondaryText) {
        this.rootView = rootView;
        this.notRedeemableCheckPrimaryText = notRedeemableCheckPrimaryText;
        this.notRedeemableCheckSecondaryText = notRedeemableCheckSecondaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Both texts are required; `id` holds the one that was not found when the lookup fails.
     */
    public static PaymentChecksNotRedeemableItemBinding bind(View rootView) {
        int id = R.id.notRedeemableCheckPrimaryText;
        TextView notRedeemableCheckPrimaryText = ViewBindings.findChildViewById(rootView, id);
        if (notRedeemableCheckPrimaryText != null) {
            id = R.id.notRedeemableCheckSecondaryText;
            TextView notRedeemableCheckSecondaryText = ViewBindings.findChildViewById(rootView, id);
            if (notRedeemableCheckSecondaryText != null) {
                // Casting to LinearLayout assumes the item layout's root element is one; both
                // texts were found as its descendants.
                return new PaymentChecksNotRedeemableItemBinding((LinearLayout) rootView, notRedeemableCheckPrimaryText, notRedeemableCheckSecondaryText);
            }
        }
        // A miss on either text lands here: the message uses the resource name of the id that
        // failed, and null is returned instead of a binding.
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static PaymentChecksNotRedeemableItemBinding inflate(LayoutInflater inflater) {
        // Passing no parent leaves the root detached, and its layout attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    public static PaymentChecksNotRedeemableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the item root itself and not parent.
        // Attaching is done separately, only when attachToParent is true, and bind always gets the
        // root.
        View root = inflater.inflate(R.layout.payment_checks_not_redeemable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
