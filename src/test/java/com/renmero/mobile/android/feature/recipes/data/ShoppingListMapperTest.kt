/*
 * Checks that mapShoppingList turns a recipe home page into groups. Entities whose type names a
 * HomeGroupModel.GroupType are kept in input order, and others such as "UNKNOWN" are dropped. A
 * null page image stays null.
 */
package com.renmero.mobile.android.feature.recipes.data

import com.renmero.mobile.android.feature.recipes.data.dto.RecipeHomePageDto
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeHomePageEntityDto
import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ShoppingListMapperTest {

    private val mapper = ShoppingListMapper(InstructionMapper(), CategoryMapper())

    /**
     * Only the id and type vary between entities; the title is "title <id>", both lists are empty
     * and the last value is null.
     */
    private fun entity(id: String, type: String) = RecipeHomePageEntityDto(id, "title $id", type, emptyList(), emptyList(), null)

    @Test
    fun `home page keeps the groups of a known type in order and drops the others`() {
        val home = mapper.mapShoppingList(
            RecipeHomePageDto(
                listOf(entity("a", "RECIPE"), entity("b", "UNKNOWN"), entity("c", "RECIPE_COLLECTION")),
                null,
            ),
        )

        assertNull(home.image)
        // "b" is dropped, and "a" still comes before "c" as it does in the input.
        assertEquals(listOf("a", "c"), home.groups.map { it.id })
        assertEquals(listOf(HomeGroupModel.GroupType.RECIPE, HomeGroupModel.GroupType.RECIPE_COLLECTION), home.groups.map { it.type })
    }
}
