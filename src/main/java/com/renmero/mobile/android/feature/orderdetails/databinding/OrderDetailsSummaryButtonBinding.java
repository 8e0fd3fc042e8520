/*
 * Holds typed references to the summary button layout's root and its SaltButtonView. inflate
 * creates the view tree and delegates to bind, which finds the button by id and pairs it with the
 * root. Without that button, bind throws a NullPointerException naming the missing id.
 */
package com.renmero.mobile.android.feature.orderdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.renmero.mobile.android.core.ui.salt.button.SaltButtonView;
import com.renmero.mobile.android.feature.orderdetails.R;

/**
 * Binding for order_details_summary_button: a FrameLayout holding one SaltButtonView.
 */
public final class OrderDetailsSummaryButtonBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SaltButtonView button;

    public OrderDetailsSummaryButtonBinding(FrameLayout rootView, SaltButtonView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root passed in must be a FrameLayout, since it is cast without a check.
     */
    public static OrderDetailsSummaryButtonBinding bind(View rootView) {
        SaltButtonView button = rootView.findViewById(R.id.button);
        // Failing here means a layout without the button is caught at binding time rather than on
        // first click.
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.button));
        }
        return new OrderDetailsSummaryButtonBinding((FrameLayout) rootView, button);
    }

    public static OrderDetailsSummaryButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at inflation; addView then attaches the root
        // just when asked, and a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.order_details_summary_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
