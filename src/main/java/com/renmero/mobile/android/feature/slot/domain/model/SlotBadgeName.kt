package com.renmero.mobile.android.feature.slot.domain.model

/** Name of a badge displayed for a slot. */
@JvmInline
value class SlotBadgeName(val value: String)
