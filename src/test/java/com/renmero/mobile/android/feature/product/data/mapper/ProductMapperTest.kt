/*
 * Checks ProductMapper.mapItem on a minimal ProductDto: how the delivery and checkout
 * time-restriction messages are carried over, and what the featured campaign's source becomes. The
 * mapper uses real sub-mappers except three: a ListMapper that returns no promotions, a price
 * formatter that returns the amount unchanged, and a flag use case whose flow holds false.
 * product() fills every other DTO field with fixed values, so only the field under test differs
 * between cases.
 */
package com.renmero.mobile.android.feature.product.data.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.FeaturedProductCampaignDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ItemPriceDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ItemPromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.feature.regulars.common.data.RegularsDtoMapper
import com.renmero.mobile.android.lib.product.data.mapper.ListMapper
import com.renmero.mobile.android.lib.product.data.mapper.PriceFormatter
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProductMapperTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own mapper.
     */
    private val mapper = ProductMapper(
        object : ListMapper {
            // Ignores all of its inputs and returns an empty list, so item promotions play no part
            // in these checks.
            override fun map(itemPromotions: List<ItemPromotionDto>, couponPromotionsWithItemsNotSelected: Set<String>, promotions: List<PromotionDto>) =
                emptyList<ItemPromotion>()
        },
        CertificationMapper(),
        RegularsDtoMapper(),
        LocalizedTextMapper(PriceFormatter { amount, _ -> amount }),
        ProductTagMapper(),
        ShelfLifeMapper(),
        ProductCommonMapper(),
        FlowUseCase { MutableStateFlow(false) },
    )

    @Test
    fun timeRestrictionMessagesKeepTheirOwnMeaning() {
        // Only the DTO varies; the other mapItem arguments are null or empty.
        val item = mapper.mapItem(product(delivery = "Delivered from 10:00", checkout = null), null, emptyList(), null, null)

        // The delivery message is copied as it stands.
        assertEquals("Delivered from 10:00", item.deliveryTimeRestrictionMessage)
        // A null checkout message stays null.
        assertNull(item.checkoutTimeRestrictionMessage)
        // True even though product() sets timeRestricted to false and timeRestriction to null, so
        // the single delivery message is enough to mark a restriction.
        assertTrue(item.hasRestriction)
    }

    @Test
    fun aCitrusAdCampaignMakesTheProductSponsored() {
        // The source as the advert mappers of lib.advertisement read it: CITRUS_AD, CONTENTFUL ...
        val campaign = FeaturedProductCampaignDto("c1", "Campaign", null, "t1", "CITRUS_AD", null)
        // The campaign goes in as the fourth argument; this product has no restriction messages.
        val item = mapper.mapItem(product(null, null), null, emptyList(), campaign, null)

        // The source string "CITRUS_AD" becomes the ContentSource constant of the same name.
        assertEquals(ContentSource.CITRUS_AD, item.featuredProductCampaign?.source)
        // That source counts as sponsored.
        assertTrue(item.featuredProductCampaign!!.source.isSponsored)
    }

    /**
     * Builds the DTO for both tests; only the two restriction messages vary.
     */
    private fun product(delivery: String?, checkout: String?): ProductDto {
        // A single GBP amount of 1.0 fills both leading price fields.
        val money = Money.of(CurrencyUnit.GBP, 1.0)
        return ProductDto(
            retailerProductId = "r1", productId = "p1", description = "Milk", available = true,
            price = ItemPriceDto(money, money, null, null, null, null, null),
            promotions = emptyList(), ageRestriction = 0, timeRestricted = false, isFavorite = false,
            isVerifiedPurchase = false, iconAttributes = emptyList(), isInShoppingList = false,
            isPersonalized = false, featured = false, icons = emptyList(), numberOfAlternatives = 0,
            categoryPath = emptyList(), taxCodesDisplayNames = emptyList(), featuredProductCampaign = null,
            brand = null, inCurrentCatalog = null, quantityRestrictionGroup = null, depositPrice = null,
            grossPrice = null, referencePrice = null, promotion = null, productSize = null,
            catchweightRange = null, catchweightInfo = null, timeRestriction = null, imageIds = null,
            images = null, guaranteedProductLife = null, regular = null, crossSell = null,
            additionalProductCharge = null, countryOfOrigin = null, lastBoughtDate = null,
            ratingSummary = null, retailerFinancingPlanIds = null, hfssDisplayRestrictionGroup = null,
            checkoutTimeRestriction = null, maxAvailableQuantity = null,
            deliveryTimeRestrictionMessage = delivery, checkoutTimeRestrictionMessage = checkout,
            restrictedVisibility = null, verifyMode = null, seller = null, quantity = null,
            basketLines = null, isNew = null,
        )
    }
}
