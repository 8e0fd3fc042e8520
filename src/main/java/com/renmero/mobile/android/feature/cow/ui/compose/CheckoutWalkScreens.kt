package com.renmero.mobile.android.feature.cow.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.cow.ui.BasketSummaryState
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkState
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkTestTags
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftAction
import com.renmero.mobile.android.feature.cow.ui.model.PageUI
import com.renmero.mobile.android.feature.cow.ui.model.SelectionTreeFinder
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardActions
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryView
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/** The free gift action that the route's screen provides around the pager to its free gift pages (the pager hands them none). */
val FreeGiftActionLocal = staticCompositionLocalOf<(FreeGiftAction) -> Unit> { {} }

/**
 * The checkout walk screen as its route draws it: the loading screen until both the walk and its
 * basket summary have arrived, then the pages in the pager with, below them, the continue button
 * (the unpinned variant) or the basket summary with its checkout button. The content is dimmed to
 * [loadingProgress] while the basket reloads.
 */
@Composable
internal fun CheckoutWalkFragmentScreen(
    walkState: CheckoutWalkState,
    basketState: BasketSummaryState,
    pageLoading: Boolean,
    onBack: () -> Unit,
    pageViewId: UUID?,
    loadingProgress: Float?,
    productCardContract: ProductCardContract,
    productCarouselComposable: ProductCarouselComposable,
    productViewMapper: ProductViewMapper,
    onCheckoutButtonClickAction: () -> Unit,
    onPharmacyBadgeClickAction: () -> Unit,
    onContentBlockClickAction: () -> Unit,
    onSavingsInfoClickAction: (String) -> Unit,
    onSummaryLineIconClickAction: (SummaryLineUI) -> Unit,
    onTitleAnimationFinishedAction: () -> Unit,
    onFreeGiftAction: (FreeGiftAction) -> Unit,
    onSuccessShown: () -> Unit,
    hostFragment: () -> Fragment,
) {
    OspThemeContent {
        val walk = walkState as? CheckoutWalkState.CheckoutWalkWithBasketInfo
        val summary = basketState as? BasketSummaryState.Success
        if (pageLoading || walk == null || summary == null) {
            LoadingScreen()
            return@OspThemeContent
        }
        LaunchedEffect(Unit) {
            onSuccessShown()
        }
        Column(Modifier.fillMaxSize().alpha(loadingProgress ?: 1f)) {
            // The pager lays itself out at full height, so the space above the button is its box's.
            Box(Modifier.weight(1f)) {
                CompositionLocalProvider(FreeGiftActionLocal provides onFreeGiftAction) { CheckoutWalkPager(
                    pages = walk.checkoutWalk.pages,
                    productViewMapper = productViewMapper,
                    currentPage = walk.checkoutWalk.currentPage,
                    onPageChanged = {},
                    activityProvider = { hostFragment().requireActivity() },
                    cardContract = productCardContract,
                    carouselContract = productCarouselComposable,
                    uuid = pageViewId,
                    contentBlock = walk.contentBlockUiModel,
                    onAction = onCheckoutButtonClickAction,
                    fragmentManagerProvider = { hostFragment().childFragmentManager },
                ) }
            }
            if (walk.checkoutWalk.shouldShowContinueButton) {
                CheckoutWalkPageKt.continueCheckoutButton(
                    onCheckoutButtonClickAction,
                    null,
                    androidx.compose.runtime.r.of(currentComposer),
                    0,
                    2,
                )
            } else {
                SummaryView(
                    originalContent = summary.summary,
                    style = ButtonStyle2.Action,
                    onClick = onCheckoutButtonClickAction,
                    onTextSelected = onSavingsInfoClickAction,
                    onRowClick = onSummaryLineIconClickAction,
                )
            }
        }
    }
}

/**
 * A standard page: its title, then each section's title and its products as product cards,
 * [itemsPerRow] to a row.
 */
@Composable
internal fun renderCheckoutWalkPage(
    page: PageUI.StandardPageUI,
    isLoading: Boolean,
    isExpanded: Boolean,
    itemsPerRow: Int,
    pagePadding: Dp,
    itemArrangement: Arrangement.Horizontal,
    cardContract: ProductCardContract,
    carouselContract: ProductCarouselComposable,
    uuid: UUID?,
    contentBlock: ContentBlockUiModel?,
    onAction: () -> Unit,
    onRetry: () -> Unit,
    onReset: () -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = pagePadding)) {
        item { Text(page.screenTitle, style = SaltTheme.typography.title) }
        page.sections.forEachIndexed { sectionIndex, section ->
            item { Text(section.title, style = SaltTheme.typography.body) }
            productRows(section.products, itemsPerRow, itemArrangement) { index, product ->
                ProductCard(
                    index,
                    ProductUiMapperLocal.current.map(product, true, true, null, false, true, null),
                    Modifier.weight(1f).testTag(CheckoutWalkTestTags.testTag(sectionIndex) + index),
                    listener = cardContract,
                    pageViewId = uuid,
                )
            }
        }
    }
}

/**
 * A free gift page: its title and subtitle, then the gifts of each promotion of its section as
 * product cards, [itemsPerRow] to a row, each with the free gift button in its controls: its state
 * from the whole section (a gift not chosen shows the limit once its promotion's or the section's
 * is reached), a tap handing [FreeGiftActionLocal] the gift's action.
 */
@Composable
internal fun FreeGiftPageScreen(
    page: PageUI.FreeGiftPageUI,
    isLoading: Boolean,
    isExpanded: Boolean,
    itemsPerRow: Int,
    pagePadding: Dp,
    itemArrangement: Arrangement.Horizontal,
    onPageChanged: (Int) -> Unit,
    cardContract: ProductCardContract,
    uuid: UUID?,
    contentBlock: ContentBlockUiModel?,
    onAction: () -> Unit,
    onRetry: () -> Unit,
    onReset: () -> Unit,
) {
    val onFreeGiftAction = FreeGiftActionLocal.current
    val section = page.section
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = pagePadding)) {
        item { Text(page.screenTitle, style = SaltTheme.typography.title) }
        page.subtitle?.let { item { Text(it, style = SaltTheme.typography.body) } }
        item { Text(page.section.title, style = SaltTheme.typography.body) }
        page.section.promotions.forEachIndexed { promotionIndex, promotion ->
            productRows(promotion.freeGifts, itemsPerRow, itemArrangement) { index, gift ->
                val state = SelectionTreeFinder.findState(section, gift)
                val analytics = AnalyticsProductListData(AnalyticsProductListBase.CheckoutWalk(page.key, section.engine), index)
                val product = ProductUiMapperLocal.current.map(gift.product, false, true, gift.isSelected, false, true, null)
                val onClick = { onFreeGiftAction(FreeGiftAction(state, gift, promotion, section.isAllSelected, section.engine, analytics)) }
                ProductCard(
                    index,
                    product,
                    Modifier.weight(1f).testTag(CheckoutWalkTestTags.testTag(promotionIndex) + index),
                    listener = cardContract,
                    pageViewId = uuid,
                    analyticsData = analytics,
                    buttonsSection = ProductCardActions(emptyList()) { modifier, composer, _ ->
                        ProductCardFreeGiftButton.productCardFreeGiftButton(modifier, state, gift.loading, product.product.description, onClick, composer, 0, 0)
                    },
                )
            }
        }
    }
}

/** The [products] in rows of [itemsPerRow], each drawn by [card] with its index. */
private fun <T> androidx.compose.foundation.lazy.LazyListScope.productRows(
    products: List<T>,
    itemsPerRow: Int,
    itemArrangement: Arrangement.Horizontal,
    card: @Composable RowScope.(Int, T) -> Unit,
) {
    items(products.withIndex().chunked(itemsPerRow.coerceAtLeast(1))) { row ->
        Row(horizontalArrangement = itemArrangement) {
            row.forEach { (index, product) -> card(index, product) }
        }
    }
}
