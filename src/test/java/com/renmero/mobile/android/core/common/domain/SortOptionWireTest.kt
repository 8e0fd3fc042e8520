/*
 * Checks that SortOption decodes and encodes its selection under the JSON key "selected" while
 * Kotlin code reads it as isSelected, and that FilterValueType.parse accepts "boolean" in lower
 * case and returns null for other values such as "multi".
 */
package com.renmero.mobile.android.core.common.domain

import com.renmero.mobile.android.core.common.data.datasource.network.dto.product.ProductFilterDto
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SortOptionWireTest {

    @Test
    fun `the selected flag keeps its wire name while readers see isSelected`() {
        val option = Json.decodeFromString(SortOption.serializer(), """{"sortOptionId":"price","message":"Price","selected":true}""")

        assertTrue(option.isSelected)
        // Re-encoding writes the original key back, so a round trip keeps the wire name.
        assertTrue(Json.encodeToString(SortOption.serializer(), option).contains("\"selected\":true"))
    }

    @Test
    fun `only a boolean filter type parses, ignoring case`() {
        assertEquals(ProductFilterDto.FilterValueType.BOOLEAN, ProductFilterDto.FilterValueType.parse("boolean"))
        assertNull(ProductFilterDto.FilterValueType.parse("multi"))
    }
}
