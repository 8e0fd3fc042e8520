/*
 * Checks which items ProductDetailsItemMapper.mapProductDetails returns for an empty view state
 * and for a loaded product, varying only the login state. AuthPreferences comes from a dynamic
 * proxy. loadedState builds a small loaded state: a zero-priced, available product with empty
 * lists and a description state built from it.
 */
package com.renmero.mobile.android.feature.product.details.ui.mapper

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsDescriptionState
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsSuccessUIData
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiConfiguration
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsViewState
import com.renmero.mobile.android.feature.product.details.ui.data.item.MainContentItem
import com.renmero.mobile.android.lib.product.ui.model.ProductUnitPriceUIModel
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ProductDetailsItemMapperTest {

    /**
     * The proxy answers isLoggedIn with the given flag and every other method with null, so only
     * isLoggedIn gives a real answer.
     */
    private fun mapper(loggedIn: Boolean) = ProductDetailsItemMapper(
        Proxy.newProxyInstance(AuthPreferences::class.java.classLoader, arrayOf(AuthPreferences::class.java)) { _, m, _ ->
            if (m.name == "isLoggedIn") loggedIn else null
        } as AuthPreferences,
    )

    /**
     * All prices are zero euros; the same item feeds both the success data and the description
     * state, so the two agree.
     */
    private fun loadedState(): ProductDetailsViewState {
        val zero = Money.zero(CurrencyUnit.EUR)
        val item = ProductItem(
            productId = "p", retailerProductId = "p", placementTrackId = null, description = "Milk", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = null, crossSell = false, taxCodes = emptyList(),
            numberOfAlternatives = 0, isVerifiedPurchase = false, categoryPath = emptyList(),
        )
        val description = ProductDetailsDescriptionState.create(
            item, ProductUnitPriceUIModel("", ""), null, null, false, null, false, false, null, false, null,
            showOldPrice = false, isPromotionPrice = false, showTypicallyLabel = false,
        )
        return ProductDetailsViewState(
            successData = ProductDetailsSuccessUIData(item, emptyList(), emptyList(), emptyList(), null, description),
        )
    }

    @Test
    fun withoutProductDataNothingButTheBannersCanShow() {
        // With no success data, the returned list is empty.
        assertEquals(emptyList<Any>(), mapper(loggedIn = true).mapProductDetails(ProductDetailsViewState(), ProductDetailsUiConfiguration()))
    }

    @Test
    fun aLoadedProductShowsItsMainContentWithActionButtonsOnlyForALoggedInUser() {
        // Asserts that the mapper returns exactly one item, a MainContentItem, and gives the
        // simple class names of its info items in order.
        fun infoItems(loggedIn: Boolean): List<String> {
            val items = mapper(loggedIn).mapProductDetails(loadedState(), ProductDetailsUiConfiguration())
            assertEquals(1, items.size)
            return (items.single() as MainContentItem).infoItems.map { it.javaClass.simpleName }
        }
        // Logged out, the main content has only the description; logged in, an
        // ActionButtonsInfoItem follows it.
        assertEquals(listOf("DescriptionInfoItem"), infoItems(loggedIn = false))
        assertEquals(listOf("DescriptionInfoItem", "ActionButtonsInfoItem"), infoItems(loggedIn = true))
    }
}
