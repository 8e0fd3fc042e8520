package com.renmero.mobile.android.lib.advertisement.domain.model

/** An advertisement placed at a grid [position]; null when the response gives none. */
interface PositionedAdvertisement : Advertisement {
    val position: Int?
}
