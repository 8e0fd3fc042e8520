/*
 * Builds the subtitle text for a supported proposition from its slot data. formatSubtitle branches
 * on the slot status. One status goes through formatSlotLabel, which picks a DateFormatMode from
 * the slot attributes, wraps the slot via createSlotDisplay and has the injected SlotTimeFormatter
 * render it. Other statuses map to fixed string resources, compact or full, or to null, and null
 * at any step means no subtitle.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.address.domain.model.SlotData;
import com.renmero.mobile.android.lib.address.domain.model.SlotDataDetails;
import com.renmero.mobile.android.lib.address.domain.model.SlotDataStatus;
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayTypeKt;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;
import javax.inject.Inject;

public final class AddressSubtitleFormatter {
    public final SlotTimeFormatter dateTimeFormatter;
    public final Resources resources;

    @Inject
    public AddressSubtitleFormatter(Resources resources, SlotTimeFormatter slotTimeFormatter) {
        this.resources = resources;
        this.dateTimeFormatter = slotTimeFormatter;
    }

    /**
     * Only ON_DEMAND and STANDARD produce an option, each needing its own payload (on-demand
     * properties or slot window); a missing payload returns null, and any other type calls si.a()
     * and returns null.
     */
    public final SlotDateTimeOption createSlotDisplay(SlotDataDetails slotDataDetails, SlotDisplayType slotDisplayType) {
        SlotType type = slotDataDetails.getType();
        switch (type) {
            case ON_DEMAND: {
                TimeValue onDemandProperties = slotDataDetails.getOnDemandProperties();
                if (onDemandProperties != null) {
                    return new SlotDateTimeOption.OnDemand(onDemandProperties, slotDisplayType);
                }
                return null;
            }
            case STANDARD: {
                TimeWindow slotWindow = slotDataDetails.getSlotWindow();
                if (slotWindow != null) {
                    return new SlotDateTimeOption.Standard(slotWindow, slotDisplayType);
                }
                return null;
            }
            default:
                si.a();
                return null;
        }
    }

    public final PrefixedCharSequence formatSlotLabel(SlotDataDetails slotDataDetails, boolean compact) {
        // The compact flag affects only the display-type choice; a null mode ends formatting
        // before any option is built.
        DateFormatMode toDisplayType = SlotDisplayTypeKt.toDisplayType(slotDataDetails.getAttributes(), compact);
        if (toDisplayType == null) {
            return null;
        }
        // The chosen mode is wrapped in SlotDisplayType.Exact, so on this path the formatter
        // always receives an exact display type.
        SlotDateTimeOption createSlotDisplay = createSlotDisplay(slotDataDetails, new SlotDisplayType.Exact(toDisplayType));
        if (createSlotDisplay == null) {
            return null;
        }
        return this.dateTimeFormatter.formatSlotDisplay(createSlotDisplay);
    }

    public final CharSequence formatSubtitle(SupportedProposition supportedProposition, boolean compact) {
        SlotData slotData = supportedProposition.getSlotData();
        if (slotData == null) {
            return null;
        }
        SlotDataStatus status = slotData.getStatus();
        // Branches go by ordinal, so reordering the SlotDataStatus constants changes which branch
        // each status takes; ordinals 3 and 4 give no subtitle.
        switch (status.ordinal()) {
            case 0: {
                SlotDataDetails data = slotData.getData();
                if (data != null) {
                    return formatSlotLabel(data, compact);
                }
                return null;
            }
            case 1:
                // compact selects the short resource; e.g. compact true reads
                // STATUS_LABEL_COMPACT, false reads STATUS_LABEL.
                return this.resources.getString(compact ? ResourceIds.STATUS_LABEL_COMPACT : ResourceIds.STATUS_LABEL);
            case 2:
                // For ordinal 2, any delivery method other than CUSTOMER_COLLECTION yields no
                // subtitle.
                if (supportedProposition.getDeliveryMethod() == DeliveryMethod.CUSTOMER_COLLECTION) {
                    return this.resources.getString(compact ? ResourceIds.COLLECTION_LABEL_COMPACT : ResourceIds.COLLECTION_LABEL);
                }
                return null;
            case 3:
            case 4:
                return null;
            default:
                si.a();
                return null;
        }
    }
}
