package com.renmero.mobile.android.core.common.domain.model.advertisement

/** One audience segment an advert banner was chosen for. */
data class AdvertSegmentId(
    val id: String,
)
