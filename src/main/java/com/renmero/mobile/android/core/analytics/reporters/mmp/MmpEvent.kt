package com.renmero.mobile.android.core.analytics.reporters.mmp

/**
 * One event for the mobile measurement partner: its type and its parameters, keyed by [MmpParam]
 * (the reporter renames both to the partner's own names).
 */
data class MmpEvent(
    val eventType: MmpEventType,
    private val eventAttributes: Map<MmpParam, String?>,
) {
    val parameters: Map<MmpParam, String?> get() = eventAttributes
}
