/*
 * Null-tolerant checks of a ComposedItem's enabled flag, where a null item counts as enabled and
 * never as disabled.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model;

public abstract class ItemStateUtils {
    public static final boolean isEnabledOrNull(ComposedItem composedItem) {
        return composedItem != null ? composedItem.isEnabled() : true;
    }

    public static final boolean isExplicitlyDisabled(ComposedItem composedItem) {
        return !isEnabledOrNull(composedItem);
    }
}
