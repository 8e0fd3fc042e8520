/*
 * Serializable impression event holding a list of page components; its encoded form carries only
 * pageComponents and the eventType marker.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class RelatedProductsButtonImpressionEventV1(
    val pageComponents: List<RelatedProductsButtonImpressionEventV1PageComponent>,
) : EventTyped {

    @Suppress("UnusedPrivateProperty", "PrivatePropertyName")
    @Transient
    private val eventName: String = "related_products_button_impression"

    @EncodeDefault
    override val eventType: String = "pageComponentEvent"
}
