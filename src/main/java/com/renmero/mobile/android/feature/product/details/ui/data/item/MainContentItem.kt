/*
 * Renders the top of a product details page: an optional image carousel and a list of info items,
 * laid out by the window's spacing scale. The compact scale stacks them in a column, while any
 * other scale sets them side by side in a row with equal weights. Both layouts send carousel taps
 * to callbacks.onImagesClicked. Both hand the list to showProductInfoItems, which draws the items
 * in order and gives ratingBarClick only to the description item.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.components.productDetailsImageCarousel
import com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem.DescriptionInfoItem
import com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem.InfoItem
import com.renmero.mobile.android.salt.theme.LocalWindowType
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.SpacingScale

data class MainContentItem @JvmOverloads constructor(
    val imageCarouselItem: ImageCarouselItem?,
    val infoItems: List<InfoItem>,
    val ratingBarClick: () -> Unit = {},
) : ProductDetailsItem {
    @Composable
    override fun invoke(callbacks: ProductDetailsCallbacks, modifier: Modifier) {
        when (LocalWindowType.current.spacingScale) {
            SpacingScale.Compact -> {
                // Compact height: carousel stacked above the info items
                Column(
                    verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.m),
                ) {
                    // With no carousel only the info items are drawn, and spacedBy adds no gap for
                    // the missing child.
                    if (imageCarouselItem != null) {
                        productDetailsImageCarousel(
                            images = imageCarouselItem.images,
                            isNew = imageCarouselItem.isNew,
                            onImagesClicked = callbacks::onImagesClicked,
                            shape = RectangleShape,
                        )
                    }
                    // In this layout the caller's modifier goes to the info item column rather
                    // than the outer column, and the carousel above is drawn with square corners.
                    infoItems.showProductInfoItems(
                        callbacks = callbacks,
                        ratingBarClick = ratingBarClick,
                        modifier = modifier,
                    )
                }
            }

            else -> {
                // Otherwise carousel and info items share the row equally
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.m),
                ) {
                    // Without a carousel the info column is the only weighted child and fills the
                    // row. With both, each gets half of the width left after the spacing: a 400 dp
                    // row with 16 dp spacing gives 192 dp each.
                    if (imageCarouselItem != null) {
                        Column(
                            modifier = Modifier.weight(1f),
                        ) {
                            // Here the carousel keeps its default shape, unlike the square one in
                            // the compact layout.
                            productDetailsImageCarousel(
                                images = imageCarouselItem.images,
                                isNew = imageCarouselItem.isNew,
                                onImagesClicked = callbacks::onImagesClicked,
                            )
                        }
                    }
                    // The weight modifier starts fresh, so the caller's modifier applies only to
                    // the row.
                    infoItems.showProductInfoItems(
                        callbacks = callbacks,
                        ratingBarClick = ratingBarClick,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * The info items in a column, in list order. Only the description gets [ratingBarClick]; every other
 * item draws with the callbacks alone.
 */
@Composable
private fun List<InfoItem>.showProductInfoItems(
    callbacks: ProductDetailsCallbacks,
    ratingBarClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
    ) {
        forEach { item ->
            if (item is DescriptionInfoItem) item(callbacks, onDescriptionClick = ratingBarClick) else item(callbacks)
        }
    }
}
