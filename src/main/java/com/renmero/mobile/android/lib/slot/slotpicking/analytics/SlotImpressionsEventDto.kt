/*
 * Defines the Gson-serialized shape of the slot impressions event. An outer object keyed
 * slotImpressionsEvent holds the event id, session, timestamp, page view and a collection of
 * per-slot entries. JSON names come from the SerializedName annotations, so renaming a Kotlin
 * property leaves the output unchanged.
 */
package com.renmero.mobile.android.lib.slot.slotpicking.analytics

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Private fields are read by Gson through reflection, so they need no getters.
 */
internal data class SlotImpressionsEventDto(
    @SerializedName("slotImpressionsEvent")
    private val eventInfoDto: EventInfoDto
) {

    internal data class EventInfoDto(
        @SerializedName("id")
        private val id: String,

        @SerializedName("sessionId")
        private val sessionId: String?,

        @SerializedName("timestamp")
        private val timestamp: DateTime,

        @SerializedName("pageViewId")
        private val pageViewId: String,

        @SerializedName("slots")
        private val slots: Collection<SlotInfoDto>

    ) {

        /**
         * There is one entry per slot. The price amount and currency are nullable, so slots that
         * can no longer be booked carry no price.
         */
        internal data class SlotInfoDto(
            @SerializedName("intervalStart")
            private val intervalStart: DateTime,

            @SerializedName("intervalEnd")
            private val intervalEnd: DateTime,

            @SerializedName("isAvailable")
            private val isAvailable: Boolean,

            @SerializedName("deliveryPriceAmount")
            private var deliveryPriceAmount: String?,

            @SerializedName("deliveryPriceCurrency")
            private var deliveryPriceCurrency: String?,

            @SerializedName("intervalTimezoneOffset")
            private var intervalTimezoneOffset: String
        )
    }
}
