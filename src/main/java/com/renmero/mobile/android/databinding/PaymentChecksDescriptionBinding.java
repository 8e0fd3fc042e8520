/*
 * Keeps direct references to the payment checks description layout's root and its two TextViews,
 * so callers reach them without looking them up again. Both inflate overloads end in bind. bind
 * looks up each child by id under the root and builds the binding only after every lookup has
 * succeeded; the constructor checks nothing itself. getRoot returns the same LinearLayout the
 * binding was built around.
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
 * Binding for payment_checks_description: a LinearLayout root holding the two texts (paymentChecksDescriptionPrimaryText, paymentChecksDescriptionSecondaryText).
 */
public final class PaymentChecksDescriptionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView paymentChecksDescriptionPrimaryText;
    public final TextView paymentChecksDescriptionSecondaryText;

    public PaymentChecksDescriptionBinding(LinearLayout rootView, TextView paymentChecksDescriptionPrimaryText, TextView paymentChecksDescriptionSecondaryText) {
        this.rootView = rootView;
        this.paymentChecksDescriptionPrimaryText = paymentChecksDescriptionPrimaryText;
        this.paymentChecksDescriptionSecondaryText = paymentChecksDescriptionSecondaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Both texts are required; `id` holds the one that was not found when the lookup fails.
     */
    public static PaymentChecksDescriptionBinding bind(View rootView) {
        int id = R.id.paymentChecksDescriptionPrimaryText;
        TextView paymentChecksDescriptionPrimaryText = ViewBindings.findChildViewById(rootView, id);
        if (paymentChecksDescriptionPrimaryText != null) {
            id = R.id.paymentChecksDescriptionSecondaryText;
            TextView paymentChecksDescriptionSecondaryText = ViewBindings.findChildViewById(rootView, id);
            if (paymentChecksDescriptionSecondaryText != null) {
                // The cast relies on the layout's root element being a LinearLayout; the lookups
                // above searched only beneath it.
                return new PaymentChecksDescriptionBinding((LinearLayout) rootView, paymentChecksDescriptionPrimaryText, paymentChecksDescriptionSecondaryText);
            }
        }
        // Reached on a miss of either text. The id is turned into its full resource name for the
        // message, and the method then returns null instead of a binding.
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static PaymentChecksDescriptionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container to build layout params
        // from, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    public static PaymentChecksDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params from
        // parent. The root is then added by hand only when asked, so bind still receives the
        // LinearLayout root rather than parent.
        View root = inflater.inflate(R.layout.payment_checks_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
