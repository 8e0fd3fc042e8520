/*
 * Checks which single BasketError the mapper derives from the limited items in a
 * CartUpdateOperationResultDtoWrapper's four result slots. Each case fills one or two slots
 * through result(), leaves the rest null, and compares the answer of toUpdateError. The slot a
 * limited item sits in matters as much as its reason.
 */
package com.renmero.mobile.android.feature.basket.data.mapper

import com.renmero.mobile.core.basket.data.BasketError
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateOperationResultDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateOperationResultDto.LimitedItemDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateOperationResultDtoWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A basket update reports the items the server limited in each of its four results; the basket
 * shows one error for them: none, one per product and update type, or a combined one.
 */
class BasketErrorMapperTest {

    private val mapper = BasketErrorMapper(BasketCollectionMapper())

    /**
     * Puts the given items into the third constructor argument, the limited list, with both other
     * lists empty and the last argument null. Called with no items, it gives a result that limits
     * nothing.
     */
    private fun result(vararg limited: LimitedItemDto) =
        CartUpdateOperationResultDto(emptyList(), emptyList(), limited.toList(), null)

    @Test
    fun nothingLimitedGivesNoError() {
        val wrapper = CartUpdateOperationResultDtoWrapper(result(), null, null, null)

        assertNull(mapper.toUpdateError(wrapper))
    }

    @Test
    fun oneLimitedProductGivesTheErrorOfItsUpdateType() {
        // Only the second slot is filled, so the expected error follows from that slot and its
        // reason.
        val unselection = CartUpdateOperationResultDtoWrapper(
            null, result(LimitedItemDto("p1", "EXCEEDED_SAVED_FOR_LATER_MAX_SIZE")), null, null,
        )
        val quantity = CartUpdateOperationResultDtoWrapper(
            null, null, result(LimitedItemDto("p1", "FULLY_EXCEEDED_MAX_QUANTITY")), null,
        )

        assertEquals(BasketError.CART_MAX_UNSELECTED_SIZE, mapper.toUpdateError(unselection))
        assertEquals(BasketError.PRODUCT_MAX_QUANTITY, mapper.toUpdateError(quantity))
    }

    @Test
    fun severalLimitedProductsOrUpdateTypesAreReportedTogether() {
        val twoProducts = CartUpdateOperationResultDtoWrapper(
            result(LimitedItemDto("p1", "OUT_OF_STOCK"), LimitedItemDto("p2", "OUT_OF_STOCK")), null, null, null,
        )
        // The same product and reason sit in the first and third slots, which makes two update
        // types. So GENERAL is expected rather than the per-product or multi-product error.
        val oneProductTwoTypes = CartUpdateOperationResultDtoWrapper(
            result(LimitedItemDto("p1", "OUT_OF_STOCK")), null, result(LimitedItemDto("p1", "OUT_OF_STOCK")), null,
        )

        assertEquals(BasketError.MULTIPLE_PRODUCTS_UPDATE_FAILED, mapper.toUpdateError(twoProducts))
        assertEquals(BasketError.GENERAL, mapper.toUpdateError(oneProductTwoTypes))
    }
}
