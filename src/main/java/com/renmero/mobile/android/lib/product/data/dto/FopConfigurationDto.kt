/*
 * Root configuration response holding nullable portrait and landscape settings, each a
 * FopOrientationConfig.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FopConfigurationDto(
    val portrait: FopOrientationConfig?,
    val landscape: FopOrientationConfig?,
)
