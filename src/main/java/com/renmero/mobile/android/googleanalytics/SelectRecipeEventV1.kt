package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tracks when users select a recipe from a list.
 * @property collectionID The identifier of the collection from which the recipe was selected (if applicable)
 * @property groupSequence The sequence number of the group to which the recipe belongs (if applicable)
 * @property groupType The type of the group to which the recipe belongs (if applicable)
 * @property id The identifier of the recipe
 * @property index The position of the recipe in a list
 * @property list The name of the list in which the recipe appears
 * @property name The name of the recipe
 * @property servings The desired number of servings to be made (if applicable)
 * @property totalTime The total time required to make the recipe
 */
@Serializable
data class SelectRecipeEventV1(
    @SerialName("collection_id")
    val collectionID: String? = null,
    @SerialName("group_sequence")
    val groupSequence: Double? = null,
    @SerialName("group_type")
    val groupType: String? = null,
    val id: String,
    val index: Double,
    val list: String,
    val name: String,
    val servings: Double? = null,
    @SerialName("total_time")
    val totalTime: Double
) : GoogleAnalyticsEvent {
    /**
     * Fixed per class and kept out of the constructor, so equals, hashCode and copy never see it.
     * Since it holds a default value, kotlinx.serialization writes it only when the format encodes
     * defaults, such as Json with encodeDefaults.
     */
    @SerialName("event")
    override val event: String = "select_recipe"
}
