package com.renmero.mobile.android.feature.regulars.addtoregulars.ui

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.feature.common.network.ImageUrlBuilder
import com.renmero.mobile.android.lib.product.ui.mapper.ProductSummaryMapper
import com.renmero.mobile.android.testing.fake
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The add-to-regulars sheet asks for the product's first image at the size its name gives (320, here at mdpi). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegularsItemMapperTest {

    @Test
    fun theProductImageIsAskedForAtItsSheetSize() {
        val zero = Money.zero(CurrencyUnit.EUR)
        val product = ProductItem(
            productId = "p1", retailerProductId = "p1", placementTrackId = null, description = "Milk", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = listOf("milk.jpg"), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null,
            additionalProductCharge = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0,
            isVerifiedPurchase = false, categoryPath = emptyList(),
        )
        // Resources come from the Robolectric application under its default mdpi configuration;
        // the money formatter returns "1.00" for any call and the summary mapper gets null parts,
        // as only imageUrl is checked.
        val mapper = RegularsItemMapper(
            RuntimeEnvironment.getApplication().resources, ImageUrlBuilder { "https://shop/$it" }, fake<MoneyFormatter> { _, _ -> "1.00" }, ProductSummaryMapper(null, null),
        )

        // Both width and height read 320, the size resolved from resources under mdpi; other
        // qualifiers could change the number.
        assertEquals("https://shop/v2/images/milk.jpg?format=webp&width=320&height=320", mapper.map(product).imageUrl)
    }
}
