/*
 * Renders a product's promotions as a vertical column with one ProductDetailsPromotion per entry,
 * and sends two kinds of events to ProductDetailsCallbacks. Each entry gets a test tag and an
 * impressionFast tracker keyed by its position. The impressionFast callback calls
 * onAttributeSelected with the product id, the promotion and its index. A tap on the component
 * calls onPromotionClicked with the promotion's id, description, type and retailer id. All four
 * promotion fields come from the same ItemPromotion the component shows.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsTags
import com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsPromotion
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

internal data class PromotionsInfoItem(
    val promotions: List<ItemPromotion>,
    val productItem: ProductItem,
    val pageViewId: UUID?,
) : InfoItem {

    @Composable
    override fun invoke(listener: ProductDetailsCallbacks, modifier: Modifier) = Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty promotions list composes an empty column. The index passed along is the
        // promotion's position in this list.
        promotions.forEachIndexed { index, promotion ->

            val promotionKey = remember(promotion.promotionId, index) { promotionKey(index) }

            // The incoming modifier is applied to every promotion entry rather than to the column,
            // so anything it carries repeats on each entry.
            val promotionModifier = modifier
                .testTag(ProductDetailsTags.promotionItemTag(index))
                .impressionFast(promotionKey) { onPromotionClick(listener, promotion, index) }

            ProductDetailsPromotion(
                modifier = promotionModifier,
                promotion = promotion,
                onClick = { onPromotionAction(listener, promotion, index) },
            )
        }
    }

    /**
     * Index 2 gives "product_details-promotion-recipe-item-key-2", so keys are unique within one
     * list but repeat across separate PromotionsInfoItem instances.
     */
    private fun promotionKey(index: Int) = "product_details-promotion-recipe-item-key-$index"

    /**
     * Runs from the impression tracker, not from a tap. It passes only the product id, not the
     * whole ProductItem.
     */
    private fun onPromotionClick(listener: ProductDetailsCallbacks, promotion: ItemPromotion, index: Int) {
        listener.onAttributeSelected(productItem.productId, promotion, index)
    }

    private fun onPromotionAction(listener: ProductDetailsCallbacks, promotion: ItemPromotion, index: Int) {
        listener.onPromotionClicked(productItem, promotion.promotionId, index, promotion.description, promotion.promotionType, promotion.retailerPromotionId)
    }
}
