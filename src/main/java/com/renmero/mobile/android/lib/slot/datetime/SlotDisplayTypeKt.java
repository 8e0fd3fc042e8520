/*
 * Picks a DateFormatMode from a slot's attributes: Booked takes priority over Available, compact
 * chooses the short variant, and neither attribute yields null.
 */
package com.renmero.mobile.android.lib.slot.datetime;

import com.renmero.mobile.android.core.common.domain.model.SlotAttribute;

import java.util.Collection;

public abstract class SlotDisplayTypeKt {
    public static final DateFormatMode toDisplayType(Collection<? extends SlotAttribute> collection, boolean compact) {
        // For example, {Booked, Available} with compact false gives BookedRegular.
        if (collection.contains(SlotAttribute.Booked)) {
            if (compact) {
                return DateFormatMode.BookedShort;
            }
            return DateFormatMode.BookedRegular;
        } else if (!collection.contains(SlotAttribute.Available)) {
            return null;
        } else {
            if (compact) {
                return DateFormatMode.NextAvailableShort;
            }
            return DateFormatMode.NextAvailableRegular;
        }
    }
}
