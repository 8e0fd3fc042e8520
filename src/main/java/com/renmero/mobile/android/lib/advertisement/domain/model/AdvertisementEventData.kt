package com.renmero.mobile.android.lib.advertisement.domain.model

/**
 * The button by which a popup advert was closed, reported as the close event's buttonType.
 */
enum class AdvertisementEventData(val buttonType: String) {
    CROSS("CROSS"),
}
