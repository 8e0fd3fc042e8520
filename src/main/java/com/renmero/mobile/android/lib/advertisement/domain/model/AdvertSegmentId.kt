/*
 * Serializable wrapper holding one segment identifier string attached to adverts.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model

import kotlinx.serialization.Serializable

@Serializable
public data class AdvertSegmentId(
    val segmentId: String,
) {
    public companion object
}
