/*
 * Checks how QuickAddProductMapper.mapProduct carries a quick cart's unsuccessful change into the
 * domain model. The basket and product limits both become EXCEEDED_MAX_QUANTITY, and
 * TIME_RESTRICTION keeps its name. A change without a reason keeps its quantity with a null
 * reason, and a cart with no change maps to no change.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickCartDto
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.UnsuccessfulChange
import com.renmero.mobile.android.lib.quickadd.domain.model.ChangeReason
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class QuickAddProductMapperTest {
    private val mapper = QuickAddProductMapper(QuickAddOrdersMapper())

    /**
     * Every field except the unsuccessful change is fixed, so the cases differ only in that
     * change.
     */
    private fun cart(change: UnsuccessfulChange?) = QuickCartDto(
        quickCartId = "qc",
        cartId = "c",
        slotId = "s",
        productId = "p",
        productQuantity = 2,
        cartTotalPrice = Money.of(CurrencyUnit.EUR, 10.0),
        productPrice = null,
        unsuccessfulChange = change,
    )

    @Test
    fun basketAndProductLimitsBothBecomeTheMaxQuantityReason() {
        // Both limit reasons go through the same assertion, so either one mapping elsewhere fails
        // the test.
        listOf(
            UnsuccessfulChange.Reason.EXCEEDED_BASKET_MAX_QUANTITY,
            UnsuccessfulChange.Reason.EXCEEDED_PRODUCT_MAX_QUANTITY,
        ).forEach { reason ->
            val change = mapper.mapProduct(cart(UnsuccessfulChange(1, reason))).unsuccessfulChange
            assertEquals(ChangeReason.EXCEEDED_MAX_QUANTITY, change?.reason)
        }
        assertEquals(
            ChangeReason.TIME_RESTRICTION,
            mapper.mapProduct(cart(UnsuccessfulChange(1, UnsuccessfulChange.Reason.TIME_RESTRICTION))).unsuccessfulChange?.reason,
        )
    }

    @Test
    fun aChangeWithoutReasonKeepsItsQuantityAndNoChangeStaysNull() {
        // Quantity 3 with no reason still gives a change object, not null.
        val change = mapper.mapProduct(cart(UnsuccessfulChange(3, null))).unsuccessfulChange
        assertEquals(3, change?.quantity)
        assertNull(change?.reason)
        // No change in the cart means no change in the result.
        assertNull(mapper.mapProduct(cart(null)).unsuccessfulChange)
    }
}
