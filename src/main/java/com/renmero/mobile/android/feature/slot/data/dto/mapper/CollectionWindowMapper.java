/*
 * Builds a TimeSlot from on-demand properties. Without collection minutes it builds a delivery
 * slot, and with them a collection slot; both carry the delivery minutes and the approximated
 * start and end times.
 */
package com.renmero.mobile.android.feature.slot.data.dto.mapper;

import app.core.tk;

import com.renmero.mobile.android.core.util.TimeSlot;
import com.renmero.mobile.android.core.util.archcomponents.ContextUtils;
import com.renmero.mobile.android.feature.slot.data.dto.OnDemandDetailedPropertiesDto;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class CollectionWindowMapper {
    @Inject
    public CollectionWindowMapper() {
    }

    public static final int VERSION = 0;

    @NotNull
    public final TimeSlot mapCollectionWindow(@NotNull final OnDemandDetailedPropertiesDto onDemandDetails) {
        final Object timeSlot;
        final Integer collectionTimeInMinutes = onDemandDetails.getCollectionTimeInMinutes();
        // A null collection time selects a plain delivery slot, so a missing value is not treated
        // as zero.
        if(collectionTimeInMinutes == null) {
            timeSlot = new TimeSlot.DeliverySlot(onDemandDetails.getDeliveryTimeInMinutes(), onDemandDetails.getApproximatedStartTime(), onDemandDetails.getApproximatedEndTime());
        }
        else {
            // Minutes for which ContextUtils.isNonPositive is false become a CollectionSlot;
            // otherwise tk.a receives a message and the method returns null.
            if(!ContextUtils.isNonPositive(collectionTimeInMinutes)) {
                timeSlot = new TimeSlot.CollectionSlot(((int)collectionTimeInMinutes), onDemandDetails.getDeliveryTimeInMinutes(), onDemandDetails.getApproximatedStartTime(), onDemandDetails.getApproximatedEndTime());
            }
            else {
                tk.a("collectionTimeInMinutes could not be less then 0 in case of Collection.");
                timeSlot = null;
            }
        }
        return (TimeSlot)timeSlot;
    }
}
