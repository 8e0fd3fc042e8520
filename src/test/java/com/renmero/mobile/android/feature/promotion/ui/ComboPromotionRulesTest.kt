/*
 * Exercises ComboPromotionPresentationMapper's group titles and PromotionProgressMapper's combo
 * count on item groups built from products with set basket quantities. Titles are compared as
 * ComboPromotionTitle values. Under Robolectric the expected text is the string resource name
 * followed by its arguments, and the flag marks a complete group.
 */
package com.renmero.mobile.android.feature.promotion.ui

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.lib.promotion.domain.Promotion
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Combo promotions: a group's title (how many items it still needs, named or not; the tick once the basket holds enough) and how often the basket completes the combo (each group's items counted up to one more round of the scarcest group, over all required ones, rounded down: a group with no items leaves the combo incomplete). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComboPromotionRulesTest {

    /**
     * The mapper reads its texts from the Robolectric application's resources.
     */
    private val mapper = ComboPromotionPresentationMapper(RuntimeEnvironment.getApplication().resources)

    /**
     * Builds a product whose basket quantity is the given number; its id is also derived from that
     * number, so two products with the same quantity share an id.
     */
    private fun product(quantity: Int): ProductItem {
        val zero = Money.zero(CurrencyUnit.EUR)
        return ProductItem(
            productId = "p$quantity", retailerProductId = "p$quantity", placementTrackId = null, description = "", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(quantity, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0, isVerifiedPurchase = false,
            categoryPath = emptyList(),
        )
    }

    @Test
    fun aGroupShortOfItemsAsksForTheMissingCount() {
        // Dairy needs 3 and holds 1 + 1 = 2, so the title asks for 3 − 2 = 1 more, naming the
        // group.
        val named = mapper.buildTitleForGroup(Promotion.ItemGroup(3, listOf(product(1), product(1)), "Dairy"))
        assertEquals(ComboPromotionTitle("combo_promotion_add_more_from_group Dairy 1", false), named)
        // With no display name, the unnamed text is used: 3 − 1 = 2 still needed.
        val unnamed = mapper.buildTitleForGroup(Promotion.ItemGroup(3, listOf(product(1)), null))
        assertEquals(ComboPromotionTitle("combo_promotion_add_more 2", false), unnamed)
    }

    @Test
    fun anOverfilledGroupIsCompleteWithItsRequiredQuantity() {
        // The group holds 2 + 2 = 4 against 3 required; the title reports 3, not 4, and sets the
        // complete flag.
        val title = mapper.buildTitleForGroup(Promotion.ItemGroup(3, listOf(product(2), product(2)), "Dairy"))
        assertEquals(ComboPromotionTitle("combo_promotion_group_complete 3", true), title)
    }

    @Test
    fun theComboCountIsTheSelectedItemsOverTheRequiredOnes() {
        val progress = PromotionProgressMapper()
        // Dairy requires 2 and holds 3 + 2 = 5 items.
        val twoPairs = Promotion.ItemGroup(2, listOf(product(3), product(2)), "Dairy")
        // Bakery requires 3 and holds 4. Over 5 required items in all, the combo completes once.
        assertEquals(1, progress.calculateRatio(listOf(twoPairs, Promotion.ItemGroup(3, listOf(product(4)), "Bakery"))))
        // The second group requires 1 but its product has quantity 0, so the count is 0 even
        // though Dairy alone covers more than one round.
        assertEquals(0, progress.calculateRatio(listOf(twoPairs, Promotion.ItemGroup(1, listOf(product(0)), null))))
    }
}
