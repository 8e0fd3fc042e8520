/*
 * Bundles three flags, a project name and an optional advertising id, and ConsistentCopyVisibility
 * keeps copy() as internal as the constructor.
 */
package com.renmero.mobile.android.feature.developer.domain.model

@ConsistentCopyVisibility
data class DebugOptions internal constructor(
    val useLeakCanary: Boolean,
    val mandatoryUpdateRequired: Boolean,
    val optionalUpdateRequired: Boolean,
    val firebaseProjectName: String,
    val advertisingId: String?,
)
