/*
 * Builds recipe impression events with RecipeItemAnalyticsMapper, then calls buildRecipeImpression
 * with the event as receiver and checks the payload's entry fields. With no collection, group or
 * servings, the payload holds four fields that end in the sequence. With all three supplied, it
 * holds ten fields, and their order matters as well as their count.
 */
package com.renmero.mobile.android.feature.recipes.analytics

import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey
import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupAnalyticsData
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class RecipeItemImpressionEventTest {

    private val mapper = RecipeItemAnalyticsMapper()
    /**
     * The base recipe has null as its last value and no servings; the second test copies it with
     * servings of 4.
     */
    private val recipe = RecipeItem("r1", "Soup", 20, "img", null)

    @Test
    fun impressionWithoutOptionalDataSendsTheFourRecipeFields() {
        val event = mapper.createRecipeItemImpressionEvent(UUID.randomUUID(), recipe, null, null, "list", 3)
        val payload = with(event) { buildRecipeImpression() }

        assertEquals(
            listOf(EntryFieldKey.RECIPE_ID, EntryFieldKey.RECIPE_NAME, EntryFieldKey.RECIPE_TOTAL_TIME, EntryFieldKey.SEQUENCE),
            payload.entryFields.map { it.key },
        )
        // The sequence field carries the position argument as text, so 3 becomes "3".
        assertEquals("3", payload.entryFields.last().value)
    }

    @Test
    fun impressionWithGroupCollectionAndServingsSendsAllTenFields() {
        // The group type is the first constant the enum declares, so the test holds whatever order
        // GroupType has.
        val group = RecipeGroupAnalyticsData("Quick", 2, HomeGroupModel.GroupType.values().first())
        val event = mapper.createRecipeItemImpressionEvent(
            UUID.randomUUID(),
            recipe.copy(servings = RecipeItem.Servings(4)),
            RecipeCollection("c1", "Winter"),
            group,
            "list",
            0,
        )
        val payload = with(event) { buildRecipeImpression() }

        assertEquals(10, payload.entryFields.size)
        // Index 4 holds the group name, so the optional fields must come after the four recipe
        // fields in a fixed order.
        assertEquals(EntryFieldKey.GROUP_NAME, payload.entryFields[4].key)
        assertEquals("Winter", payload.entryFields.first { it.key == EntryFieldKey.RECIPE_COLLECTION_NAME }.value)
        // When servings are present they come last, so the last field is "4" and not the sequence
        // 0.
        assertEquals("4", payload.entryFields.last().value)
    }
}
