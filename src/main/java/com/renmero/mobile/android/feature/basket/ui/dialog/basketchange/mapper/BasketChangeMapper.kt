/*
 * Turns a Basket describing a move between two propositions into the view state of the basket
 * change bottom sheet. mapChange first checks whether the proposition variant differs between
 * origin and destination and picks its strings from that. It then hands the origin cart to
 * mapBeforeState and the destination cart to mapAfterState. Both call mapSection, which splits a
 * BasketGroup into available and unavailable order items. mapProduct turns each BasketProduct into
 * an order item row with its image URL and badges.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility
import com.renmero.mobile.android.core.common.domain.model.VisibilityChecks
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsPerGroupUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.feature.basket.ui.dialog.basketchange.BasketChangeBottomSheetViewState
import com.renmero.mobile.android.feature.basket.ui.dialog.basketchange.BasketChangeLocation
import com.renmero.mobile.android.feature.basket.ui.dialog.basketchange.CartPropositionViewState
import com.renmero.mobile.android.lib.basket.domain.model.Basket
import com.renmero.mobile.android.lib.basket.domain.model.BasketGroup
import com.renmero.mobile.android.lib.basket.domain.model.BasketProduct
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.core.basket.domain.model.BasketItem
import javax.inject.Inject

/**
 * Builds the bottom sheet for a basket change, with a "from" part (before: the origin proposition
 * and its cart) and a "to" part (after: the destination proposition and its cart). A proposition's
 * image is its icon (originPropositionVariant), its id the proposition id and its display name the
 * proposition's name (regionName), as PreferredPropositionApplier builds them.
 */
internal class BasketChangeMapper @Inject constructor(
    private val resources: Resources,
    private val network: UrlBuilder,
    private val fopVisibilityState: FlowUseCase,
) {
    fun mapChange(
        sellerChange: Basket,
        allowOrderPreferencesChanges: Boolean,
    ): BasketChangeBottomSheetViewState {
        // True when origin and destination carry a different originPropositionVariant. It picks
        // the title, the sub header and the name in the message, and through shouldShowTimestamp
        // it also picks the name in both section titles.
        val hasChanged = sellerChange.originProposition.originPropositionVariant != sellerChange.destinationProposition.originPropositionVariant
        // Both branches read the destination: with a changed variant the message names its
        // originPropositionId, otherwise its regionName.
        val oldBasketName =
            if (hasChanged) {
                sellerChange.destinationProposition.originPropositionId
            } else {
                sellerChange.destinationProposition.regionName
            }
        val sellerChangeTitle =
            resources.getString(
                if (hasChanged) {
                    ResourceIds.basket_change_title_changed
                } else {
                    ResourceIds.basket_change_title_unchanged
                },
            )
        val sellerChangeMessage =
            resources.getString(
                ResourceIds.basket_change_message,
                oldBasketName,
            )
        // A null value hides the secondary button, so the text is built only when
        // allowOrderPreferencesChanges is true; it then follows hasChanged like the title.
        val sellerChangeSubHeader =
            if (!allowOrderPreferencesChanges) {
                null
            } else {
                resources.getString(
                    if (hasChanged) {
                        ResourceIds.basket_change_subheader_changed
                    } else {
                        ResourceIds.basket_change_subheader_unchanged
                    },
                )
            }
        // The origin cart is passed as a nullable section, while the destination cart is always
        // mapped.
        val fromSectionModel =
            mapBeforeState(
                item = sellerChange.originProposition,
                section = sellerChange.originCartProposition,
                sectionNewProductsTitle = resources.getString(ResourceIds.basket_change_from_products_title),
                shouldShowTimestamp = hasChanged,
            )
        val toSectionModel =
            mapAfterState(
                item = sellerChange.destinationProposition,
                section = sellerChange.destinationCartProposition,
                sectionResponseProductsTitle = resources.getString(ResourceIds.basket_change_to_products_title),
                shouldShowTimestamp = hasChanged,
            )
        // The sheet's fixed title heads it: the message is its description, the title (changed
        // or unchanged) the confirm button and the sub header, shown only where order preferences
        // may change (the delivery destination selector), the button back to that selector.
        return BasketChangeBottomSheetViewState(
            description = sellerChangeMessage,
            primaryButtonText = sellerChangeTitle,
            secondaryButtonText = sellerChangeSubHeader,
            originProposition = fromSectionModel,
            destinationProposition = toSectionModel,
        )
    }

    fun mapSection(
        section: BasketGroup,
        item: BasketItem,
        sectionNewProductsTitle: String,
        shouldShowTimestamp: Boolean,
    ): CartPropositionViewState {
        // Available products keep their basket order; an empty list turns off the accordion and
        // drops the description below.
        val products = section.items.map { it.mapProduct() }
        // Mirrors the name in the mapChange message: with shouldShowTimestamp true the title shows
        // originPropositionId, otherwise regionName.
        val sectionTitle =
            resources.getString(
                ResourceIds.basket_change_section_title,
                if (shouldShowTimestamp) item.originPropositionId else item.regionName,
            )
        // All products sit in a single group keyed by the proposition id. The icon is the
        // proposition variant, and the description, the passed products title, is null when there
        // are no products.
        val orderItems =
            OrderItemsUiModel(
                title = sectionTitle,
                itemsPerGroup =
                    listOf(
                        OrderItemsPerGroupUiModel(
                            item.originPropositionId,
                            products,
                        ),
                    ),
                accordionEnabled = section.items.isNotEmpty(),
                showShadow = false,
                icon = item.originPropositionVariant,
                description = sectionNewProductsTitle.takeIf { products.isNotEmpty() },
            )
        // Null when there are no other (unavailable) products, so unavailableCartItems may be null.
        val otherOrderItems =
            if (section.unavailableItems.isNotEmpty()) {
                // Unavailable items get their own accordion, always enabled, in one group keyed by
                // the same proposition id, with no icon or description.
                OrderItemsUiModel(
                    title = resources.getString(ResourceIds.basket_change_other_products_title),
                    itemsPerGroup =
                        listOf(
                            OrderItemsPerGroupUiModel(
                                item.originPropositionId,
                                section.unavailableItems.map { it.mapProduct() },
                            ),
                        ),
                    accordionEnabled = true,
                    showShadow = false,
                )
            } else {
                null
            }
        return CartPropositionViewState(
            cartPropositionId = section.cartPropositionId,
            cartItems = orderItems,
            unavailableCartItems = otherOrderItems,
        )
    }

    /**
     * Origin side of the sheet; propositionId and deliveryDestinationId both take
     * originPropositionId.
     */
    fun mapBeforeState(
        item: BasketItem,
        section: BasketGroup?,
        sectionNewProductsTitle: String,
        shouldShowTimestamp: Boolean,
    ): BasketChangeLocation.Origin {
        // A null section gives a null cart proposition in the Origin.
        val viewState =
            section?.let {
                mapSection(
                    section = it,
                    item = item,
                    sectionNewProductsTitle = sectionNewProductsTitle,
                    shouldShowTimestamp = shouldShowTimestamp,
                )
            }
        return BasketChangeLocation.Origin(
            propositionId = item.originPropositionId,
            regionId = item.regionId,
            addressName = item.originAddress,
            deliveryDestinationId = item.originPropositionId,
            cartProposition = viewState,
        )
    }

    /**
     * Destination side. Unlike Origin it needs a cart, since mapSection is called unconditionally,
     * and it also carries the variant as iconUrl.
     */
    fun mapAfterState(
        item: BasketItem,
        section: BasketGroup,
        sectionResponseProductsTitle: String,
        shouldShowTimestamp: Boolean,
    ): BasketChangeLocation.Destination {
        val viewState =
            mapSection(
                section = section,
                item = item,
                sectionNewProductsTitle = sectionResponseProductsTitle,
                shouldShowTimestamp = shouldShowTimestamp,
            )
        return BasketChangeLocation.Destination(
            propositionId = item.originPropositionId,
            regionId = item.regionId,
            addressName = item.originAddress,
            deliveryDestinationId = item.originPropositionId,
            cartProposition = viewState,
            iconUrl = item.originPropositionVariant,
        )
    }

    /**
     * Declared as an extension inside the mapper, so it can reach resources, network and the
     * visibility use case for each product.
     */
    fun BasketProduct.mapProduct(): OrderItemUiModel {
        val id = productId
        val name = description
        val quantity = this.quantity
        val image = imageId
        // Becomes the age verification badge whenever VisibilityChecks.isBlurredFop accepts the
        // product's restriction.
        val enabledBadge = VisibilityChecks.isBlurredFop(this.restrictedVisibility)
        val disabledBadge =
            if (restrictedVisibility == RestrictedVisibility.BLURRED_FOP) {
                !(fopVisibilityState().value as Boolean)
            } else {
                false
            }
        // A null imageId gives an empty URL; otherwise the URL is built for the pixel size of the
        // basket order item image dimension.
        return OrderItemUiModel(
            itemId = id,
            itemTitle = name,
            itemQuantity = quantity,
            itemImageUrl =
                image?.let { img ->
                    network.buildUrl(img, resources.getDimensionPixelSize(DimenIds.basket_order_item_image_animation_cell_image_size))
                } ?: "",
            requiresAgeVerification = enabledBadge,
            blurImage = disabledBadge,
        )
    }
}
