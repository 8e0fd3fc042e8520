/*
 * Decodes a JSON list of PromotionDto and checks the promotion id, the countBy mode and the nested
 * counter; a second test checks how PromotionDto.Mode.fromString maps strings. countBy stays a
 * string on the DTO and becomes a mode only through fromString.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import com.renmero.mobile.android.core.webservices.rest.parsing.ParserConfig
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The missedPromotions items that the product, basket and order DTOs carry decode as core [PromotionDto]. */
class MissedPromotionDtoTest {

    /**
     * The app's default Json configuration rather than a bare Json instance, so decoding uses the
     * same settings as the DTOs' other users.
     */
    private val json = ParserConfig.createDefaultJson()

    @Test
    fun missedPromotionItemsDecodeWithTheirCounters() {
        val items = json.decodeFromString(
            ListSerializer(PromotionDto.serializer()),
            """[{"promotionId":"p1","countBy":"ALL_PRODUCTS","missedPromotionCounters":[{"productIds":["a","b"],"requiredProductQuantity":2}]}]""",
        )

        assertEquals(1, items.size)
        assertEquals("p1", items[0].promotionId)
        assertEquals(PromotionDto.Mode.ALL_PRODUCTS, PromotionDto.Mode.fromString(items[0].countBy))
        assertEquals(MissedPromotionCounterDto(listOf("a", "b"), 2), items[0].missedPromotionCounters.single())
    }

    @Test
    fun countByOtherThanAKnownModeIsUnknown() {
        assertEquals(PromotionDto.Mode.SINGLE_PRODUCT, PromotionDto.Mode.fromString("SINGLE_PRODUCT"))
        // Matching is case-sensitive: lower-case "single_product" gives UNKNOWN, and so does null.
        assertEquals(PromotionDto.Mode.UNKNOWN, PromotionDto.Mode.fromString("single_product"))
        assertEquals(PromotionDto.Mode.UNKNOWN, PromotionDto.Mode.fromString(null))
    }
}
