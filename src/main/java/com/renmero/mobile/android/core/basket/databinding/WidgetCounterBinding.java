/*
 * Gives typed access to the counter widget's views. inflate adds the widget_counter layout's
 * children straight into the given parent, and bind then looks up the five views by id under that
 * parent, so the binding's root is the parent itself. Each lookup result is stored as found, with
 * no null check, so a view absent from the layout leaves its field null.
 */
package com.renmero.mobile.android.core.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import com.renmero.mobile.android.core.basket.R;
import com.renmero.mobile.android.core.widget.ImeAwareEditText;

/**
 * Binding for widget_counter: a merge layout, so its root is the parent it is inflated into.
 */
public final class WidgetCounterBinding implements ViewBinding {
    public final View rootView;
    public final MaterialButton addButton;
    public final MaterialButton minusButton;
    public final MaterialButton plusButton;
    public final TextView quantityText;
    public final ImeAwareEditText quantityEdit;

    public WidgetCounterBinding(View rootView, MaterialButton addButton, MaterialButton minusButton, MaterialButton plusButton, TextView quantityText, ImeAwareEditText quantityEdit) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.quantityText = quantityText;
        this.quantityEdit = quantityEdit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static WidgetCounterBinding bind(View rootView) {
        return new WidgetCounterBinding(rootView,
                rootView.findViewById(R.id.add_button),
                rootView.findViewById(R.id.minus_button),
                rootView.findViewById(R.id.plus_button),
                rootView.findViewById(R.id.quantity_text),
                rootView.findViewById(R.id.quantity_edit));
    }

    public static WidgetCounterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Children are attached to parent, so parent must not be null. bind searches all of
        // parent, not only the added children, so another view there with the same id could be
        // picked up instead.
        inflater.inflate(R.layout.widget_counter, parent);
        return bind(parent);
    }
}
