/*
 * Serializable response shape: a list of feature entries, each carrying a possibly null name.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
public data class FeaturesDto(
    public val features: List<FeatureDto>,
) {

    @Serializable
    public data class FeatureDto(
        public val featureName: String?,
    )
}
