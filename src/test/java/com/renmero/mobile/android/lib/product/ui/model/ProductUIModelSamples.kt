/*
 * Builds a full product card model with fixed neutral values, so tests vary only the title, price
 * text, basket count, counter state and number of alternatives. The inBasket value goes into both
 * the domain product's BasketInfo and the counter model, so the two always agree.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.lib.product.ui.view.AlternativesMode
import org.joda.money.CurrencyUnit
import org.joda.money.Money

/** A plain product card model for tests: [title] at [price], [inBasket] of it in the basket. */
internal fun sampleProductUIModel(
    title: String,
    price: String = "1.00",
    inBasket: Int = 0,
    counterState: CounterState = CounterState.Add,
    alternatives: Int = 0,
): ProductUIModel {
    // Final and original cost are both zero euros. In ProductDescriptionsTest the spoken price
    // comes from the price string given below, so these amounts never need to match it.
    val zero = Money.zero(CurrencyUnit.EUR)
    // The title is reused as product id, retailer id and description, so each sample is identified
    // by its title alone. The alternatives argument sets only numberOfAlternatives, because the
    // alternative UI model below stays at NO_ALTERNATIVES whatever is passed.
    val product = ProductItem(
        productId = title, retailerProductId = title, placementTrackId = null, description = title, productSize = "",
        isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
        isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
        inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
        basketInfo = BasketInfo(inBasket, false), isCatchWeightItem = false, depositPrice = null,
        additionalProductCharge = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = alternatives,
        isVerifiedPurchase = false, categoryPath = emptyList(),
    )
    // Apart from the product, the card's title, price text and counter arguments, every part is
    // fixed: no promotion, no image URL, a 64 image size, all top icons off and no country of
    // origin or tax codes. Quick add is hidden.
    return ProductUIModel(
        product = product,
        titleUIModel = ProductTitleUIModel(title, null),
        promotionUIModel = null,
        imageUIModel = ProductImageUIModel(imageUrl = null, imagePaddings = null, imageSize = 64),
        topIcons = TopIconsUIModel(false, false, false, false, false, 0, false),
        buttonsUIModel = ProductButtonsUIModel(
            counterUIModel = ProductCounterUIModel(null, true, null, 0, inBasket, false, counterState),
            showQuickAdd = false,
        ),
        price = ProductPriceUIModel(
            price = price, referencePrice = null, grossPrice = null, isPromotionPrice = false, showTypicallyLabel = false,
            unitPrice = ProductUnitPriceUIModel.EMPTY, packSizeText = "", packSizeUIConfigs = null,
        ),
        ratingBadgeAndBoughtDateUIModel = ProductRatingBadgeAndBoughtDateUIModel(null, null, false),
        countryOfOrigin = null,
        taxCodesUIModel = null,
        alternativeUIModel = ProductAlternativeUIModel(false, AlternativesMode.NO_ALTERNATIVES, ""),
        priorityBadge = ProductCardPriorityBadge(),
        cardContainer = null,
        cardContainerLeft = null,
        cardContainerRight = CardContainerRight(null, false),
    )
}
