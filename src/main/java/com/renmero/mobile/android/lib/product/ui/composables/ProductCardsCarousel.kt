/*
 * Shows a titled, horizontally scrolling row of product cards, with an optional close icon and a
 * dot indicator underneath. ProductCardsCarousel draws TitleAndCloseButton, then a
 * HorizontalPager. The pager's custom PageSize works out how many cards fit across the width and
 * stores that count in remembered state. Once the pager has measured, that count decides how many
 * dots the indicator shows. Each page passes its model, its index and the shared callbacks,
 * analytics list and flow to ComposableProductCard. The previews render three and five placeholder
 * models, and the header on its own.
 */
package com.renmero.mobile.android.lib.product.ui.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.ui.HorizontalPagerIndicator
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.saltTheme
import com.renmero.mobile.android.lib.product.R
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The callback, analytics and flow parameters go unchanged to every card. onDismissed defaults to
 * an empty lambda, not null. Kotlin evaluates default arguments on each call, so each call that
 * omits stateFlow gets a new MutableStateFlow holding null.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductCardsCarousel(
    title: String,
    productUIModels: List<ProductUIModel>,
    onCloseClick: (() -> Unit)? = null,
    productCallbacks: ProductCallbacks? = null,
    quickAddCallbacks: QuickAddCallbacks? = null,
    onDismissed: (() -> Unit)? = { },
    analyticsProductList: AnalyticsProductList? = null,
    stateFlow: StateFlow<Any?>? = MutableStateFlow(null)
) = saltTheme {
    Column {
        Row(
            modifier = Modifier.padding(
                horizontal = SaltTheme.spacing.horizontalPadding,
                vertical = SaltTheme.spacing.itemSpacing
            )
        ) {
            TitleAndCloseButton(title, onClose = onCloseClick)
        }
        // The page count is read through the lambda, so it follows the current list size, one page
        // per product.
        val pagerState = rememberPagerState { productUIModels.size }
        val paddingX = dimensionResource(id = R.dimen.q)
        // Holds the fractional number of cards that fit, written by the PageSize below during
        // measurement. It stays null until the pager has measured once, which keeps the indicator
        // out of the first composition.
        val pageSize = remember { mutableStateOf<Float?>(null) }
        HorizontalPager(
            state = pagerState,
            pageSize = object : PageSize {
                // Called by the pager while measuring. Example: 1000 px available and a 400 px
                // dimension store 2.5 in the state.
                override fun Density.calculateMainAxisPageSize(
                    availableSpace: Int,
                    pageSpacing: Int,
                ): Int {
                    // Number of cards of the fixed card width that fit into the available space
                    pageSize.value = availableSpace / paddingX.toPx()
                    // Dividing back by the stored count gives roughly the dimension's pixel width
                    // (1000 / 2.5 = 400), truncated, and pageSpacing is added on top.
                    return (availableSpace / pageSize.value!!).toInt() + pageSpacing
                }
            },
            pageSpacing = SaltTheme.spacing.itemSpacing,
            verticalAlignment = Alignment.Top
        ) { productIndex ->
            ComposableProductCard(
                productUIModel = productUIModels[productIndex],
                position = productIndex,
                productCallbacks = productCallbacks,
                quickAddCallbacks = quickAddCallbacks,
                analyticsProductList = analyticsProductList,
                onDismissed = onDismissed,
                viewableStateFlow = stateFlow
            )
        }
        // The first term is the product count minus the fit count plus one, truncated and never
        // below zero. The second adds one when the fit count's fractional part is below 0.45 or at
        // least 0.95. With 5 products: 2.5 fit gives 3 + round(0.05) = 3 dots, 2.2 gives 3 +
        // round(0.75) = 4, and 2.0 gives 4 + round(0.55) = 5.
        pageSize.value?.let { pages ->
            val pageCount = (productUIModels.size - pages + 1).toInt().coerceAtLeast(0) +
                ((pages + 0.55) % 1).roundToInt()
            // With one product no indicator is drawn, though the count is still computed.
            if (productUIModels.size > 1) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = pageCount,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = SaltTheme.spacing.itemSpacing, bottom = SaltTheme.spacing.bottomPadding),
                    pageIndexMapping = { it },
                    activeColor = SaltTheme.colors.indicatorActive,
                    inactiveColor = SaltTheme.colors.indicatorInactive
                )
            }
        }
    }
}

/**
 * Renders the header row. The close icon is added only when onClose is given.
 */
@Composable
fun TitleAndCloseButton(title: String, onClose: (() -> Unit)? = null) {
    Row(
        modifier = Modifier.padding(
            horizontal = SaltTheme.spacing.horizontalPadding,
            vertical = SaltTheme.spacing.itemSpacing
        )
    ) {
        // weight(1f) gives the title all the width the icon leaves, which keeps the icon at the
        // row's end.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            style = SaltTheme.typography.title
        )
        // Tapping the icon calls onClose directly; nothing here tracks whether it was dismissed.
        if (onClose != null) {
            Icon(
                painter = painterResource(id = R.drawable.b),
                contentDescription = stringResource(id = R.string.k),
                modifier = Modifier.clickable { onClose() }
            )
        }
    }
}

/**
 * Three placeholder cards with every optional argument left at its default, so no close icon
 * appears.
 */
@Preview
@Composable
private fun PreviewProductCardsCarouselPhone() {
    ProductCardsCarousel(
        title = "ProductCards Carousel",
        productUIModels = listOf(
            previewProductUIModel(),
            previewProductUIModel(),
            previewProductUIModel()
        )
    )
}

/**
 * Same setup as the phone preview but with five placeholder models, so the indicator has more
 * positions.
 */
@Preview
@Composable
private fun PreviewProductCardsCarouselTablet() {
    ProductCardsCarousel(
        title = "ProductCards Carousel",
        productUIModels = listOf(
            previewProductUIModel(),
            previewProductUIModel(),
            previewProductUIModel(),
            previewProductUIModel(),
            previewProductUIModel()
        )
    )
}

/**
 * Passes an empty onClose so the close icon is drawn.
 */
@Preview
@Composable
private fun PreviewTitleAndCloseButton() {
    TitleAndCloseButton("ProductCards Carousel", onClose = { })
}
