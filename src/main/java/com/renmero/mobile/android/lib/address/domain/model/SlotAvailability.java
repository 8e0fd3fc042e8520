/*
 * Turns a proposition's slot data into a three-state answer: TRUE when the slot is present and
 * marked Available, FALSE when the slot is missing, and null when no answer can be given.
 */
package com.renmero.mobile.android.lib.address.domain.model;

import com.renmero.mobile.android.core.common.domain.model.SlotAttribute;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SlotAvailability {
    public static final Boolean isSlotAvailable(SupportedProposition proposition) {
        Intrinsics.checkNotNullParameter(proposition, "<this>");
        SlotData slotData = proposition.getSlotData();
        SlotDataStatus status = slotData == null ? null : slotData.getStatus();
        if (status == null) {
            return null;
        }
        // PRESENT without the Available attribute, or any other status, also returns null rather
        // than FALSE.
        switch (status) {
            case PRESENT:
                Boolean bool = Boolean.TRUE;
                SlotDataDetails details = proposition.getSlotData().getData();
                List list = null;
                if (details != null) {
                    list = details.getAttributes();
                }
                // Missing details or attributes count as an empty list, so they give null instead
                // of throwing.
                if ((list != null ? list : CollectionsKt.emptyList()).contains(SlotAttribute.Available)) {
                    return bool;
                }
                return null;
            case MISSING_SLOT:
                return Boolean.FALSE;
            default:
                return null;
        }
    }
}
