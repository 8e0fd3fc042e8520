package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

/**
 * How a slot badge is shown. SlotBadgeDetailsDto falls back to Unknown when the field is absent;
 * the other styles the server may send are not named by any caller.
 */
@Serializable
public enum class BadgeDisplayStyle {
    Unknown,
}
