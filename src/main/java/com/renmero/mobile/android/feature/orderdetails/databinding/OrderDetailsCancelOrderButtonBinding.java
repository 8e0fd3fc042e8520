/*
 * Wraps the inflated cancel-order layout so callers reach its root and button as typed fields.
 * Either call path ends in bind: inflate builds the tree and passes it on, and bind looks up the
 * one required button by id. A layout without that button fails inside bind with a named error.
 */
package com.renmero.mobile.android.feature.orderdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.renmero.mobile.android.feature.orderdetails.R;

/**
 * Binding for order_details_cancel_order_button: a vertical LinearLayout holding the cancel-order button.
 */
public final class OrderDetailsCancelOrderButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button cancelOrderButton;

    public OrderDetailsCancelOrderButtonBinding(LinearLayout rootView, Button cancelOrderButton) {
        this.rootView = rootView;
        this.cancelOrderButton = cancelOrderButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Callers may also bind a view inflated elsewhere, as long as its root is a LinearLayout
     * holding the cancel button; otherwise the cast or the null check throws.
     */
    public static OrderDetailsCancelOrderButtonBinding bind(View rootView) {
        Button cancelOrderButton = rootView.findViewById(R.id.cancel_order_button);
        if (cancelOrderButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.cancel_order_button));
        }
        return new OrderDetailsCancelOrderButtonBinding((LinearLayout) rootView, cancelOrderButton);
    }

    public static OrderDetailsCancelOrderButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for that parent;
        // attaching happens afterwards so the view is added only once.
        View root = inflater.inflate(R.layout.order_details_cancel_order_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
