/*
 * Serializable analytics event carrying an id and a name, with equality, hashing and text form all
 * built from those two fields.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class RecipeShopForIngredientsClickEventV1(
    public val id: String,
    public val name: String,
) : GoogleAnalyticsEvent {
    @SerialName(value = "event")
    override val event: String = "recipe_shop_for_ingredients_click"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is RecipeShopForIngredientsClickEventV1 -> false
        id != other.id -> false
        name != other.name -> false
        else -> true
    }

    /**
     * Mixes the two hashes as data classes do, id hash times 31 plus name hash, so equal events
     * always hash alike.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + name.hashCode())

    override fun toString(): String =
            "RecipeShopForIngredientsClickEventV1(id=$id, name=$name)"
}
