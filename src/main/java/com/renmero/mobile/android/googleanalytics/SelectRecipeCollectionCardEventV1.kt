/*
 * Holds one analytics event recording a selected recipe collection card by its id, index, list and
 * name, under the fixed event name select_recipe_collection_card. Equality, hashing and the text
 * form all use the same four fields.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
class SelectRecipeCollectionCardEventV1(
    val id: String,
    val index: Double,
    val list: String,
    val name: String,
) : GoogleAnalyticsEvent {
    override val event = "select_recipe_collection_card"

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is SelectRecipeCollectionCardEventV1) return false

        if (id != other.id) return false
        // compareTo is used instead of != so that NaN equals NaN and 0.0 differs from -0.0, which
        // matches Double.hashCode, so equal events always hash alike.
        if (index.compareTo(other.index) != 0) return false
        if (list != other.list) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + list.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString() = "SelectRecipeCollectionCardEventV1(" +
        "id=$id, " +
        "index=$index, " +
        "list=$list, " +
        "name=$name" +
        ")"
}
