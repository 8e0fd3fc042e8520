/*
 * Serializable badge description with light and dark icon URLs and short and long text; every
 * field but displayStyle is required, which falls back to BadgeDisplayStyle.Unknown.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
public data class SlotBadgeDetailsDto(
    public val name: String,
    public val title: String,
    public val iconUrl: String,
    public val darkIconUrl: String,
    public val shortDescription: String,
    public val longDescription: String,
    public val displayStyle: BadgeDisplayStyle = BadgeDisplayStyle.Unknown,
)
