package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, index and list must be supplied; other fields default to null, and totalTime is serialized
 * as total_time.
 */
@Serializable
public data class SelectRecipeCardEventV1(
    public val id: String,
    public val index: Double,
    public val list: String,
    public val name: String? = null,
    public val servings: Double? = null,
    @SerialName("total_time")
    public val totalTime: Double? = null,
    public val type: RecipeCardType? = null,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "select_recipe_card"
}
