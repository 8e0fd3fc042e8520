/*
 * Gives typed access to the views of one inflated layout. inflate builds the view tree and hands
 * it to bind, which finds the one required button by id and wraps it together with the root. A
 * missing button makes bind fail at once rather than at first use.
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
 * Binding for order_details_action_buttons: a vertical LinearLayout holding the action button.
 */
public final class OrderDetailsActionButtonsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button actionButton;

    public OrderDetailsActionButtonsBinding(LinearLayout rootView, Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root view must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static OrderDetailsActionButtonsBinding bind(View rootView) {
        Button actionButton = rootView.findViewById(R.id.action_button);
        // The exception message carries the id's resource name, so the failure shows which view
        // was missing.
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.action_button));
        }
        return new OrderDetailsActionButtonsBinding((LinearLayout) rootView, actionButton);
    }

    public static OrderDetailsActionButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params,
        // and the explicit addView attaches it once; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.order_details_action_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
