/*
 * One page component entry pairing a type value with a fields payload; createdAt is a plain
 * String, so its format is not checked here.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.Serializable

@Serializable
data class RelatedProductsButtonImpressionEventV1PageComponent(
    val createdAt: String,
    val fields: RelatedProductsButtonImpressionEventV1Fields,
    val type: RelatedProductsButtonImpressionEventV1Name,
)
