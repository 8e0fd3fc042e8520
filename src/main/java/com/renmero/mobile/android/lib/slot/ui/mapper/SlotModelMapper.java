/*
 * Creates SlotImpressionData records for slots, giving each a generated id prefixed by slot kind,
 * or an impression id followed by a fresh UUID.
 */
package com.renmero.mobile.android.lib.slot.ui.mapper;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.core.util.uuid.UuidGenerator;
import com.renmero.mobile.android.lib.slot.domain.SlotPriority;
import com.renmero.mobile.android.lib.slot.domain.model.Slot;
import com.renmero.mobile.android.lib.slot.domain.model.SlotAvailabilityKt;
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData;
import javax.inject.Inject;

public final class SlotModelMapper {
    public final UuidGenerator uuidProvider;

    @Inject
    public SlotModelMapper(UuidGenerator uuidProvider) {
        uuidProvider.getClass();
        this.uuidProvider = uuidProvider;
    }

    /**
     * The prefix depends on the slot: on-demand collection slots get "ec_" and other on-demand
     * slots get "ed_". Standard slots in the MultiDay duration group get "md_" and other standard
     * slots get "st_". Every other kind calls si.a() and returns null. For example, a standard
     * non-MultiDay slot yields "st_" followed by the generated UUID.
     */
    public final String createPrefixedId(Slot slot) {
        int slotKind = SlotKindResolver.resolveSlotKind(slot, 0);
        if (slotKind != 0) {
            if (slotKind == 1) {
                SlotPriority durationGroup = ((Slot.StandardSlot) slot).getDurationGroup();
                SlotPriority slotPriority = SlotPriority.MultiDay;
                UuidGenerator uuidGenerator = this.uuidProvider;
                if (durationGroup == slotPriority) {
                    return "md_" + uuidGenerator.generate();
                }
                return "st_" + uuidGenerator.generate();
            }
            si.a();
            return null;
        }
        boolean isCollection = ((Slot.OnDemandSlot) slot).getOnDemandProperties() instanceof TimeValue.CollectionTime;
        UuidGenerator uuidGenerator2 = this.uuidProvider;
        if (isCollection) {
            return "ec_" + uuidGenerator2.generate();
        }
        return "ed_" + uuidGenerator2.generate();
    }

    /**
     * A non-empty impressionId is joined to a new UUID with no separator, for example "abc" plus
     * the UUID. A null or empty impressionId falls back to createPrefixedId.
     */
    public final String getOrCreateId(Slot slot, String impressionId) {
        if (impressionId != null && impressionId.length() != 0) {
            return impressionId + this.uuidProvider.generate();
        }
        return createPrefixedId(slot);
    }

    /**
     * Always prefixes with "od_", which differs from the "ed_" and "ec_" prefixes that toUiModel
     * can produce for on-demand slots. The time window is left null.
     */
    public final SlotImpressionData createOnDemandModel(TimeValue onDemandProperties, boolean isAvailable, String id, org.joda.money.Money charge) {
        onDemandProperties.getClass();
        id.getClass();
        return new SlotImpressionData("od_" + this.uuidProvider.generate(), id, isAvailable, charge, SlotType.ON_DEMAND, null, onDemandProperties);
    }

    /**
     * Always prefixes with "st_" and leaves the on-demand properties null.
     */
    public final SlotImpressionData createStandardModel(TimeWindow timeWindow, boolean isAvailable, String id, org.joda.money.Money charge) {
        id.getClass();
        return new SlotImpressionData("st_" + this.uuidProvider.generate(), id, isAvailable, charge, SlotType.STANDARD, timeWindow, null);
    }

    /**
     * A StandardSlot fills only the time window and an OnDemandSlot fills only the on-demand
     * properties. Any other subtype leaves both null.
     */
    public final SlotImpressionData toUiModel(Slot slot, String impressionId) {
        TimeWindow timeWindow;
        TimeValue onDemandProperties;
        slot.getClass();
        Slot.StandardSlot standardSlot = slot instanceof Slot.StandardSlot ? (Slot.StandardSlot) slot : null;
        if (standardSlot != null) {
            timeWindow = standardSlot.getTimeWindow();
        } else {
            timeWindow = null;
        }
        Slot.OnDemandSlot onDemandSlot = slot instanceof Slot.OnDemandSlot ? (Slot.OnDemandSlot) slot : null;
        if (onDemandSlot != null) {
            onDemandProperties = onDemandSlot.getOnDemandProperties();
        } else {
            onDemandProperties = null;
        }
        return new SlotImpressionData(getOrCreateId(slot, impressionId), slot.getSlotId(), SlotAvailabilityKt.isAvailable(slot), slot.getCharge(), SlotAvailabilityKt.getDeliveryType(slot), timeWindow, onDemandProperties);
    }
}
