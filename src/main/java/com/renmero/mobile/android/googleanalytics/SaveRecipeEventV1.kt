package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Recipe-save analytics event; id and name serialize under their property names.
 */
@Serializable
public data class SaveRecipeEventV1(public val id: String, public val name: String) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString
    override val event: String = "save_recipe"
}
