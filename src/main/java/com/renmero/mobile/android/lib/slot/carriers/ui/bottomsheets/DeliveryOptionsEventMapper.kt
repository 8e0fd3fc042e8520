package com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets

import com.renmero.mobile.android.core.analytics.events.PageEvent
import java.util.UUID

/**
 * Builds the page event of a delivery asset change in the delivery options sheet, and names the
 * sheet's analytics states: the section focused by a failed confirmation and how the sheet ended.
 */
interface DeliveryOptionsEventMapper {

    fun toPageEvent(needIdentifier: UUID, previousDeliveryAsset: String?, currentDeliveryAsset: String): PageEvent

    /** The event's attributes, under their keys. */
    enum class Attribute(val key: String) {
        CURRENT_DELIVERY_ASSET("CURRENT_DELIVERY_ASSET"),
        PREVIOUS_DELIVERY_ASSET("PREVIOUS_DELIVERY_ASSET"),
    }

    enum class FocusedSection {
        DROP_OFF,
        ENTRY_INSTRUCTIONS,
        DELIVERY_ASSETS,
        ADDITIONAL_INFORMATION,
        API_ERROR,
    }

    enum class ResultState {
        CLOSED,
        CONFIRMED,
    }
}
