/*
 * Holds typed references to the views of the small_widget_counter layout: five MaterialButtons and
 * two TextViews. inflate adds the layout to a given parent and then calls bind on that parent, so
 * the binding's root is the parent itself rather than a new view. bind alone works on any view
 * that already contains the layout.
 */
package com.renmero.mobile.android.core.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import com.renmero.mobile.android.core.basket.R;

/**
 * Binding for small_widget_counter: a merge layout, so its root is the parent it is inflated into.
 */
public final class SmallWidgetCounterBinding implements ViewBinding {
    public final View rootView;
    public final MaterialButton addButton;
    public final MaterialButton decreaseButton;
    public final MaterialButton increaseButton;
    public final MaterialButton largeButton;
    public final MaterialButton quickAddButton;
    public final TextView quantityText;
    public final TextView orderItemQuantityText;

    public SmallWidgetCounterBinding(View rootView, MaterialButton addButton, MaterialButton decreaseButton, MaterialButton increaseButton, MaterialButton largeButton, MaterialButton quickAddButton, TextView quantityText, TextView orderItemQuantityText) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.largeButton = largeButton;
        this.quickAddButton = quickAddButton;
        this.quantityText = quantityText;
        this.orderItemQuantityText = orderItemQuantityText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each view is looked up by id under rootView. findViewById returns null for an id it does not
     * find there, and bind passes that null into the field unchecked.
     */
    public static SmallWidgetCounterBinding bind(View rootView) {
        return new SmallWidgetCounterBinding(rootView,
                rootView.findViewById(R.id.add_button),
                rootView.findViewById(R.id.decrease_button),
                rootView.findViewById(R.id.increase_button),
                rootView.findViewById(R.id.large_button),
                rootView.findViewById(R.id.quick_add_button),
                rootView.findViewById(R.id.quantity_text),
                rootView.findViewById(R.id.order_item_quantity_text));
    }

    public static SmallWidgetCounterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the inflated views to parent and returns a value that
        // is ignored here. The binding is therefore built on parent, which getRoot then returns.
        inflater.inflate(R.layout.small_widget_counter, parent);
        return bind(parent);
    }
}
