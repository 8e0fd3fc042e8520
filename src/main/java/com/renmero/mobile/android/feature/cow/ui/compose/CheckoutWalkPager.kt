/*
 * Shows checkout walk pages in a horizontal pager and picks a standard or free-gift screen for
 * each page by its type. The caller chooses the visible page through currentPage, and the
 * free-gift screen reports page moves through onPageChanged. Every page shares one column count,
 * one padding and one item spacing, all worked out from the available width. The product view
 * mapper reaches the pages through a composition local rather than as a parameter. A product card
 * event effect runs alongside and uses the given fragment manager or the activity's one.
 */
package com.renmero.mobile.android.feature.cow.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.renmero.mobile.android.feature.cow.ui.model.PageUI
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.salt.theme.SaltTheme

import java.util.UUID

/**
 * A static composition local, so providing a different mapper recomposes the whole provided
 * subtree. Reading it with no provider above throws IllegalStateException through error.
 */
val ProductUiMapperLocal = staticCompositionLocalOf<ProductViewMapper> {
    error("ProductUiMapper not provided")
}

/**
 * Renders the checkout walk pages in a horizontal pager and scrolls to
 * [currentPage] whenever it changes.
 */
@Composable
fun CheckoutWalkPager(
    modifier: Modifier = Modifier,
    pages: List<PageUI>,
    productViewMapper: ProductViewMapper,
    isLoading: Boolean = false,
    isExpanded: Boolean = false,
    currentPage: Int = 0,
    onPageChanged: (Int) -> Unit,
    activityProvider: () -> FragmentActivity,
    cardContract: ProductCardContract,
    carouselContract: ProductCarouselComposable,
    uuid: UUID? = null,
    contentBlock: ContentBlockUiModel?,
    onAction: () -> Unit = {},
    onRetry: () -> Unit = {},
    onReset: () -> Unit = {},
    fragmentManagerProvider: (() -> FragmentManager)? = null,
) {
    // The page count lambda reads pages.size when the pager asks for it, so the pager follows a
    // list that grows or shrinks. The pages[page] lookup below relies on each index staying below
    // that count.
    val pagerState = rememberPagerState { pages.size }

    BoxWithConstraints {
        val pagePadding = SaltTheme.spacing.large
        val itemArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemGap)
        // The number of columns per row comes from the maximum width, the large page padding and
        // the item gap spacing. The cast assumes the returned value is a State holding an Int.
        @Suppress("UNCHECKED_CAST")
        val itemsPerRow by CheckoutWalkColumnCount.rememberCheckoutWalkColumnCount(
            maxWidth.value,
            pagePadding.value,
            k.of(itemArrangement),
            androidx.compose.runtime.r.of(currentComposer),
            0,
        ) as State<Int>

        // Only the source of the fragment manager differs between the branches. Each branch passes
        // the same uuid lambda, and in the fallback the activity is looked up only when the
        // fragment manager lambda is called.
        if (fragmentManagerProvider != null) {
            ProductCardEventEffect(activityProvider, fragmentManagerProvider, cardContract, { uuid })
        } else {
            // Without a given fragment manager the activity's one is used
            ProductCardEventEffect(
                activityProvider,
                { activityProvider().supportFragmentManager },
                cardContract,
                { uuid },
            )
        }

        // Pages read the mapper from ProductUiMapperLocal, so it has to be provided around the
        // pager content.
        CompositionLocalProvider(ProductUiMapperLocal provides productViewMapper) {
            HorizontalPager(
                state = pagerState,
                modifier = modifier,
            ) { page ->
                val currentPage = pages[page]
                // The uuid is withheld from the page while the pager is scrolling
                when (currentPage) {
                    is PageUI.StandardPageUI -> {
                        renderCheckoutWalkPage(
                            currentPage,
                            isLoading,
                            isExpanded,
                            itemsPerRow,
                            pagePadding,
                            itemArrangement,
                            cardContract,
                            carouselContract,
                            if (pagerState.isScrollInProgress) null else uuid,
                            contentBlock,
                            onAction,
                            onRetry,
                            onReset,
                        )
                    }

                    is PageUI.FreeGiftPageUI -> {
                        // Only the free-gift page receives onPageChanged, so within this pager,
                        // page moves requested by a page can come only from this screen.
                        FreeGiftPageScreen(
                            currentPage,
                            isLoading,
                            isExpanded,
                            itemsPerRow,
                            pagePadding,
                            itemArrangement,
                            onPageChanged,
                            cardContract,
                            if (pagerState.isScrollInProgress) null else uuid,
                            contentBlock,
                            onAction,
                            onRetry,
                            onReset,
                        )
                    }
                }
            }
        }
    }

    // Keyed on currentPage, so a new value cancels a running scroll animation and starts a new
    // one. On first composition it animates to the initial index, which is 0 by default.
    LaunchedEffect(currentPage) {
        pagerState.animateScrollToPage(currentPage)
    }
}
