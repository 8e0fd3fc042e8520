package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Both fields serialize under their property names, so renaming either changes its key.
 */
@Serializable
internal data class RemoveSavedRecipeEventV1(
    val id: String,
    val name: String
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    override val event: String = "remove_saved_recipe"
}
