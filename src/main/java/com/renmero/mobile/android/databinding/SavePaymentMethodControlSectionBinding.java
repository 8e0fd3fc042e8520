/*
 * Keeps direct references to the save payment method section's root, check box, check box label
 * and title, so callers reach them without repeated lookups. Both inflate overloads end in bind.
 * bind looks up the three children in a fixed order and builds the binding only after all are
 * found. The first miss stops the search, so later views are not looked up at all.
 */
package com.renmero.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.renmero.mobile.android.R;

/**
 * Binding for save_payment_method_control_section: a LinearLayout root holding the section title, the check box and its label.
 */
public final class SavePaymentMethodControlSectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox savePaymentCheckBox;
    public final TextView savePaymentCheckBoxLabel;
    public final TextView savePaymentSectionTitle;

    public SavePaymentMethodControlSectionBinding(LinearLayout rootView, CheckBox savePaymentCheckBox, TextView savePaymentCheckBoxLabel, TextView savePaymentSectionTitle) {
        this.rootView = rootView;
        this.savePaymentCheckBox = savePaymentCheckBox;
        this.savePaymentCheckBoxLabel = savePaymentCheckBoxLabel;
        this.savePaymentSectionTitle = savePaymentSectionTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * All three views are required; `id` holds the one that was not found when the lookup fails.
     */
    public static SavePaymentMethodControlSectionBinding bind(View rootView) {
        // Order of lookups: check box, then label, then title. For example, if the label is
        // missing, the title is never searched for and id names the label.
        int id = R.id.savePaymentCheckBox;
        CheckBox savePaymentCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (savePaymentCheckBox != null) {
            id = R.id.savePaymentCheckBoxLabel;
            TextView savePaymentCheckBoxLabel = ViewBindings.findChildViewById(rootView, id);
            if (savePaymentCheckBoxLabel != null) {
                id = R.id.savePaymentSectionTitle;
                TextView savePaymentSectionTitle = ViewBindings.findChildViewById(rootView, id);
                if (savePaymentSectionTitle != null) {
                    // The cast assumes the section layout's root element is a LinearLayout; the
                    // three children were found beneath it.
                    return new SavePaymentMethodControlSectionBinding((LinearLayout) rootView, savePaymentCheckBox, savePaymentCheckBoxLabel, savePaymentSectionTitle);
                }
            }
        }
        // Any of the three misses ends here. The id's resource name goes into the message, and the
        // method returns null instead of a binding.
        y0.a("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static SavePaymentMethodControlSectionBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not applied and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    public static SavePaymentMethodControlSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the section root, so bind gets
        // the LinearLayout. Adding to parent happens by hand and only when attachToParent is set.
        View root = inflater.inflate(R.layout.save_payment_method_control_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
