/*
 * Pairs a ServerConfig with one boolean, and ConsistentCopyVisibility keeps copy() as internal as
 * the constructor.
 */
package com.renmero.mobile.android.feature.developer.domain.model

import com.renmero.mobile.android.core.webservices.server.ServerConfig

@ConsistentCopyVisibility
data class WebServicesOptions internal constructor(
    val serverEnvironment: ServerConfig,
    val isMimicRocketUnavailableEnabled: Boolean,
)
