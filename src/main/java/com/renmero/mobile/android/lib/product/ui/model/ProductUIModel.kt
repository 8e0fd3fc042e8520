/*
 * Gathers the UI sub-models for one product card, such as title, image, price, buttons and the
 * three card containers, together with the product itself. The trailing badges, icons and flags
 * default to null, an empty list or false, so callers pass only what applies. Stock state is read
 * from the counter inside the buttons model, and together with showDisabled it decides whether the
 * extra badges are hidden.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.ui.CounterState
import com.renmero.mobile.android.lib.product.domain.model.GuaranteedLifeInfo
import com.renmero.mobile.android.lib.product.domain.model.LegalInfo
import com.renmero.mobile.android.lib.product.domain.model.LifestyleInfo

data class ProductUIModel(
    val product: ProductItem,
    val titleUIModel: ProductTitleUIModel,
    val promotionUIModel: ProductPromotionUIModel?,
    val imageUIModel: ProductImageUIModel,
    val topIcons: TopIconsUIModel,
    val buttonsUIModel: ProductButtonsUIModel,
    val price: ProductPriceUIModel,
    val ratingBadgeAndBoughtDateUIModel: ProductRatingBadgeAndBoughtDateUIModel,
    val countryOfOrigin: ProductDetails?,
    val taxCodesUIModel: ProductTaxCodesUIModel?,
    val alternativeUIModel: ProductAlternativeUIModel,
    val priorityBadge: ProductCardPriorityBadge,
    val cardContainer: CardContainer?,
    val cardContainerLeft: CardContainerLeft?,
    val cardContainerRight: CardContainerRight,
    val legalBadge: LegalInfo? = null,
    val lifeStyleIcons: List<LifestyleInfo> = emptyList(),
    val guaranteedLifeBadge: GuaranteedLifeInfo? = null,
    val showDisabled: Boolean = false,
    val addToBasketNotificationUIModel: AddToBasketNotificationModel? = null,
    val isNew: Boolean = false,
    val shouldBlur: Boolean = false,
) {

    /**
     * True only when the buttons' counter reports OutOfStock, and false for every other counter
     * state.
     */
    val isOutOfStock
        get() = buttonsUIModel.counterUIModel.counterState == CounterState.OutOfStock

    /** The guaranteed-life badge and lifestyle icons say nothing for a product that can't be bought now. */
    fun shouldHideExtraBadges(): Boolean = showDisabled || isOutOfStock
}
