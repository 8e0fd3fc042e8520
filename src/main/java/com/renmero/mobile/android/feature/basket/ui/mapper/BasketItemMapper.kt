/*
 * Builds product card models for the basket, grouped by seller. mapSections turns each
 * ProductItemsPerGroup into one seller entry. mergeSections later refreshes those entries through
 * an update supplied by the caller and rebuilds only the cards whose product changed. Both go
 * through toItemModel, which gets the card's UI model from ProductViewMapper and keeps the product
 * and its position beside it.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup
import com.renmero.mobile.android.feature.basket.ui.compose.model.ProductCardComposeModel
import com.renmero.mobile.android.feature.basket.ui.compose.model.ProductCardComposeModelBySeller
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import javax.inject.Inject

class BasketItemMapper
    @Inject
    constructor(
        private val infoProvider: ProductViewMapper,
    ) {
        // Positions restart at 0 inside each seller, so a position is the index within that
        // seller's list, not across the whole basket.
        fun mapSections(
            items: List<ProductItemsPerGroup>,
            showTrolleyLimit: Boolean,
        ): List<ProductCardComposeModelBySeller> =
            items.map { byGroupName ->
                ProductCardComposeModelBySeller(
                    seller = byGroupName.groupName,
                    models =
                        byGroupName.items.mapIndexed { index, item ->
                            toItemModel(
                                item = item,
                                index = index,
                                showTrolleyLimit = showTrolleyLimit,
                            )
                        },
                )
            }

        fun mergeSections(
            sections: List<ProductCardComposeModelBySeller>,
            updateItemsToDisplay: (List<ProductItem>) -> List<ProductItem>,
            showTrolleyLimit: Boolean,
        ): List<ProductCardComposeModelBySeller> =
            sections.map { seller ->
                val sellerItems = updateItemsToDisplay(seller.models.map { it.productImpression })
                // Updated products are matched by retailerProductId; if the update returns
                // duplicate ids, the last one wins.
                val sellerItemsMap = sellerItems.associateBy { it.retailerProductId }
                seller.copy(
                    models =
                        seller.models.mapIndexed { index, itemModel ->
                            val product = itemModel.productImpression
                            // A product missing from the update keeps its card, and products the
                            // update adds that were not already shown are dropped, so the count
                            // and order of cards stay the same.
                            val updated = sellerItemsMap[product.retailerProductId] ?: product

                            // Compared by equality, so an unchanged product reuses its existing
                            // model without mapping again; a changed one is rebuilt but keeps its
                            // old index as position.
                            if (product != updated) {
                                toItemModel(
                                    item = updated,
                                    index = index,
                                    showTrolleyLimit = showTrolleyLimit,
                                )
                            } else {
                                itemModel
                            }
                        },
                )
            }

        // The card's content description is the product's title.
        fun toItemModel(
            item: ProductItem,
            index: Int,
            showTrolleyLimit: Boolean,
        ): ProductCardComposeModel {
            // The other flags are the same for every card; only showTrolleyLimit comes from the
            // caller.
            val uiModel = infoProvider.map(item, false, showTrolleyLimit, null, false, true, null)
            return ProductCardComposeModel(
                uiModel = uiModel,
                contentDescription = uiModel.titleUIModel.title,
                productImpression = item,
                position = index,
            )
        }
    }
