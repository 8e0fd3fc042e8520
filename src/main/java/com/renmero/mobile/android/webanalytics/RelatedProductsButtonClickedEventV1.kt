/*
 * Serializable page event for a click on the related-products button; like the coupon event, it
 * combines attribute, description and name objects and supplies eventType through EventTyped.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class RelatedProductsButtonClickedEventV1(
    val pageEventAttributes: RelatedProductsButtonClickedEventV1PageEventAttributes,
    val pageEventDescription: RelatedProductsButtonClickedEventV1Description,
    val pageEventType: RelatedProductsButtonClickedEventV1Name,
) : EventTyped {
    /**
     * Left out of serialization, and, since it is declared in the body, also left out of the data
     * class's equals, hashCode and copy.
     */
    @Transient
    val eventName = "related_products_button_clicked"

    // Always written, even when it still holds the default value
    @EncodeDefault
    override val eventType: String = "pageEvent"
}
