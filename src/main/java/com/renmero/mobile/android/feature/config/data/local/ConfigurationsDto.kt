package com.renmero.mobile.android.feature.config.data.local

import kotlinx.serialization.Serializable

/**
 * Data class for deserializing an array of config properties.
 */
@Serializable
data class ConfigurationsDto(
    val configurations: List<ConfigurationDto>,
) {

    /**
     * Data class for deserializing single config property.
     */
    @Serializable
    data class ConfigurationDto(
        val name: String,
        val value: String,
    )
}
