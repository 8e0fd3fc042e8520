/*
 * Builds split-basket groups and checks two derived values. hasCheckoutGroups is true only for a
 * list of exactly one BagsDto group. Each group's type comes from the shipping group for a
 * BagsDto, and is fixed as "out_of_stock" for an AddedToTrolleyMeal. The helper regular builds a
 * minimal BagsDto whose type is its argument.
 */
package com.renmero.mobile.android.feature.basket.ui.split.model

import com.renmero.mobile.android.core.common.domain.Taxation
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The split basket shows its single-checkout layout only for exactly one regular (BagsDto) group;
 * each group's type keys its expanded state: the shipping group type, or "out_of_stock".
 */
class BasketSplitUIStateTest {

    /**
     * groupType is used both as the display name and as the first ShippingGroupData argument, and
     * type is read from the latter, so regular("a").type is "a".
     */
    private fun regular(groupType: String): BasketSplitGroup.BagsDto {
        val money = TaxationMoney(Money.of(CurrencyUnit.GBP, 1.0), Taxation.TAX_EXCLUDED)
        val total = BasketTotalPrice("£1.00", null)
        return BasketSplitGroup.BagsDto(
            groupDisplayName = groupType,
            items = emptyList(),
            itemsDetailedPerGroup = emptyList(),
            splitByGroupsEnabled = false,
            itemProductIds = emptyMap(),
            itemsQuantity = 1,
            totalPrice = total,
            summaryWidgetContent = SummaryWidgetContent(total),
            checkoutUiData = CheckoutUiData(
                null, money, money, false, ShippingGroupData(groupType, "order"), false, Money.of(CurrencyUnit.GBP, 0.0),
            ),
        )
    }

    /**
     * A group of the other kind, used alone and also beside a regular group.
     */
    private val outOfStock = BasketSplitGroup.AddedToTrolleyMeal("Out of stock", emptyList(), emptyList(), emptyMap(), 1)

    @Test
    fun singleCheckoutLayoutOnlyForExactlyOneRegularGroup() {
        assertTrue(BasketSplitUIState(checkoutGroups = listOf(regular("a"))).hasCheckoutGroups)
        // The default state holds no groups, so the flag is false.
        assertFalse(BasketSplitUIState().hasCheckoutGroups)
        assertFalse(BasketSplitUIState(checkoutGroups = listOf(outOfStock)).hasCheckoutGroups)
        // This case has two groups, one of them regular; the group count makes it false, not the
        // kind of group.
        assertFalse(BasketSplitUIState(checkoutGroups = listOf(regular("a"), outOfStock)).hasCheckoutGroups)
    }

    @Test
    fun groupTypeComesFromTheShippingGroupOrTheOutOfStockConstant() {
        assertEquals("a", regular("a").type)
        assertEquals("out_of_stock", outOfStock.type)
    }
}
