/*
 * Formats an address count as a plural-aware string from the injected Android Resources, picking
 * one of three plural resources by whether a label is given and whether the item is selected.
 */
package com.renmero.mobile.android.lib.address.ui.addresslist;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.StyleIds;

public final class AddressCountFormatter {
    public final Resources resources;

    @Inject
    public AddressCountFormatter(Resources resources) {
        this.resources = resources;
    }

    public final String formatQuantity(int count, String label, boolean selected) {
        // A non-null label takes priority over selected, so label "Home" with selected true still
        // uses addressCountWithLabel; count serves as both the plural quantity and the only format
        // argument, and the label text itself is never passed in.
        String quantityString = this.resources.getQuantityString(label != null ? StyleIds.addressCountWithLabel : selected ? StyleIds.addressCountSelected : StyleIds.addressCount, count, Integer.valueOf(count));
        return quantityString;
    }
}
