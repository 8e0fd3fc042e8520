/*
 * Builds the display text for an external collection point by picking one of four string
 * resources, depending on which optional address lines are present. Every variant starts with the
 * collection point ID and the formatted address.
 */
package com.renmero.mobile.android.core.ui.deliveryinfo;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import com.renmero.mobile.android.core.ResourceIds;
import javax.inject.Inject;

public final class SlotTextFormatter {

    public final Resources resources;

    @Inject
    public SlotTextFormatter(Resources resources) {
        this.resources = resources;
    }

    public final String formatSlotText(ExternalAddress externalAddress) {
        CharSequence line3 = externalAddress.getAddressDetails().getOpeningHours();
        boolean hasLine2 = true;
        // A line counts as present only when it is non-null and non-empty, so a string holding a
        // single space still counts. hasLine2 starts true and is cleared below by the same test.
        boolean hasLine3 = line3 != null && line3.length() > 0;
        CharSequence line2 = externalAddress.getAddressDetails().getLocationDescription();
        if (line2 == null || line2.length() <= 0) {
            hasLine2 = false;
        }
        if (hasLine3 && !hasLine2) {
            String text = this.resources.getString(ResourceIds.slotTextWithLine3, externalAddress.getExternalCollectionPointId(), externalAddress.getAddressDetails().getFormattedAddress(), externalAddress.getAddressDetails().getOpeningHours());
            return text;
        }
        if (!hasLine3 && hasLine2) {
            String text = this.resources.getString(ResourceIds.slotTextWithLine2, externalAddress.getExternalCollectionPointId(), externalAddress.getAddressDetails().getFormattedAddress(), externalAddress.getAddressDetails().getLocationDescription());
            return text;
        }
        // With both lines present, the description comes before the hours in the format arguments.
        // For example, hours "9-17" with an empty description take the slotTextWithLine3 branch
        // above instead.
        if (hasLine3 && hasLine2) {
            String text = this.resources.getString(ResourceIds.slotTextWithLines2And3, externalAddress.getExternalCollectionPointId(), externalAddress.getAddressDetails().getFormattedAddress(), externalAddress.getAddressDetails().getLocationDescription(), externalAddress.getAddressDetails().getOpeningHours());
            return text;
        }
        String text = this.resources.getString(ResourceIds.slotText, externalAddress.getExternalCollectionPointId(), externalAddress.getAddressDetails().getFormattedAddress());
        return text;
    }
}
