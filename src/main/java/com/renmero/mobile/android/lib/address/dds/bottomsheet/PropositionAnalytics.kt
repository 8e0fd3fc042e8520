/*
 * Carries one proposition's id, name, state and optional slot availability for analytics
 * reporting.
 */
package com.renmero.mobile.android.lib.address.dds.bottomsheet

data class PropositionAnalytics(
    val propositionId: String,
    val name: String,
    val state: PropositionState,
    val isSlotAvailable: Boolean?,
)
