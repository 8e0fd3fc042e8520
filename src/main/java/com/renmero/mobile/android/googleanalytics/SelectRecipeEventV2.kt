package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload for select_recipe. collection_id and total_time use snake_case keys, and collectionID
 * and servings default to null when absent.
 */
@Serializable
data class SelectRecipeEventV2(
    @SerialName("collection_id")
    val collectionID: String? = null,
    val id: String,
    val index: Double,
    val list: String,
    val name: String,
    val servings: Double? = null,
    @SerialName("total_time")
    val totalTime: Double,
) : GoogleAnalyticsEvent {
    // Declared outside the constructor so it is serialized but left out of equals, hashCode and toString
    override val event: String = "select_recipe"
}
