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
import com.renmero.mobile.android.lib.basket.domain.model.BasketChangeProduct
import com.renmero.mobile.android.lib.basket.domain.model.BasketChangeSection
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.core.basket.domain.model.BasketItem

/**
 * Builds the bottom sheet for a basket change, with a "from" part (before) and a "to" part
 * (after).
 */
class BasketChangeMapper(
    private val resources: Resources,
    private val network: UrlBuilder,
    private val fopVisibilityState: FlowUseCase,
) {
    fun mapChange(
        sellerChange: Basket,
        allowOrderPreferencesChanges: Boolean,
    ): BasketChangeBottomSheetViewState {
        // Comparing the before and after images decides the title, the sub header and whether ids
        // or display names appear in the texts.
        val hasChanged = sellerChange.before.image != sellerChange.after.image
        // Both branches read `after`, not `before`. When the images differ the message names
        // `after.id`, otherwise `after.displayName`.
        val oldBasketName =
            if (hasChanged) {
                sellerChange.after.id
            } else {
                sellerChange.after.displayName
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
        // No sub header (null) when order preference changes are not allowed, whatever
        // `hasChanged` is.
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
        // The before section may be null and then yields no products. The after section is always
        // mapped.
        val fromSectionModel =
            mapBeforeState(
                item = sellerChange.before,
                section = sellerChange.beforeSection,
                sectionNewProductsTitle = resources.getString(ResourceIds.basket_change_from_products_title),
                shouldShowTimestamp = hasChanged,
            )
        val toSectionModel =
            mapAfterState(
                item = sellerChange.after,
                section = sellerChange.afterSection,
                sectionResponseProductsTitle = resources.getString(ResourceIds.basket_change_to_products_title),
                shouldShowTimestamp = hasChanged,
            )
        return BasketChangeBottomSheetViewState(
            title = sellerChangeTitle,
            contentText = sellerChangeMessage,
            headerText = sellerChangeSubHeader,
            fromSection = fromSectionModel,
            toSection = toSectionModel,
        )
    }

    fun mapSection(
        section: BasketChangeSection,
        item: BasketItem,
        sectionNewProductsTitle: String,
        shouldShowTimestamp: Boolean,
    ): CartPropositionViewState {
        val products = section.products.map { it.mapProduct() }
        val title = section.title
        // Uses the same id or displayName choice as the message in `mapChange`.
        val sectionTitle =
            resources.getString(
                ResourceIds.basket_change_section_title,
                if (shouldShowTimestamp) item.id else item.displayName,
            )
        // The accordion is enabled and the description shown only when the section has products.
        // An empty section gives a plain header with no description.
        val orderItems =
            OrderItemsUiModel(
                title = sectionTitle,
                itemsPerGroup =
                    listOf(
                        OrderItemsPerGroupUiModel(
                            item.id,
                            products,
                        ),
                    ),
                accordionEnabled = section.products.isNotEmpty(),
                showShadow = false,
                icon = item.icon,
                description = sectionNewProductsTitle.takeIf { products.isNotEmpty() },
            )
        // Null when there are no other products, so `after` in the returned state may be null.
        val otherOrderItems =
            if (section.otherProducts.isNotEmpty()) {
                OrderItemsUiModel(
                    title = resources.getString(ResourceIds.basket_change_other_products_title),
                    itemsPerGroup =
                        listOf(
                            OrderItemsPerGroupUiModel(
                                item.id,
                                section.otherProducts.map { it.mapProduct() },
                            ),
                        ),
                    accordionEnabled = true,
                    showShadow = false,
                )
            } else {
                null
            }
        return CartPropositionViewState(
            title = title,
            before = orderItems,
            after = otherOrderItems,
        )
    }

    fun mapBeforeState(
        item: BasketItem,
        section: BasketChangeSection?,
        sectionNewProductsTitle: String,
        shouldShowTimestamp: Boolean,
    ): BasketChangeLocation.Origin {
        val id = item.id
        val name = item.name
        val location = item.location
        val image = item.image
        // A null section gives a null `products` in the Origin.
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
            sellerId = id,
            sellerName = name,
            location = location,
            sellerImage = image,
            products = viewState,
        )
    }

    fun mapAfterState(
        item: BasketItem,
        section: BasketChangeSection,
        sectionResponseProductsTitle: String,
        shouldShowTimestamp: Boolean,
    ): BasketChangeLocation.Destination {
        val id = item.id
        val name = item.name
        val location = item.location
        val image = item.image
        val viewState =
            mapSection(
                section = section,
                item = item,
                sectionNewProductsTitle = sectionResponseProductsTitle,
                shouldShowTimestamp = shouldShowTimestamp,
            )
        val icon = item.icon
        return BasketChangeLocation.Destination(
            sellerId = id,
            sellerName = name,
            deliveryProposition = location,
            sellerImage = image,
            products = viewState,
            icon = icon,
        )
    }

    /**
     * Reads the visibility flag once per product at mapping time. A later change to the flag has
     * no effect until the product is mapped again.
     */
    fun BasketChangeProduct.mapProduct(): OrderItemUiModel {
        val id = productId
        val name = productName
        val quantity = this.quantity
        val image = imageUrl
        val enabledBadge = VisibilityChecks.isBlurredFop(this.visibility)
        val disabledBadge =
            if (visibility == RestrictedVisibility.BLURRED_FOP) {
                !fopVisibilityState().value
            } else {
                false
            }
        return OrderItemUiModel(
            productId = id,
            productName = name,
            price = quantity,
            imageUrl =
                image?.let { img ->
                    network.buildUrl(img, resources.getDimensionPixelSize(DimenIds.basket_order_item_image_animation_cell_image_size))
                } ?: "",
            enabledBadge = enabledBadge,
            disabledBadge = disabledBadge,
        )
    }
}
