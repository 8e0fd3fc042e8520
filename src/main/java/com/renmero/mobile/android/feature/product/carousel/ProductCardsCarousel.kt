/*
 * Renders a horizontally scrolling row of product cards, with an optional header placed before it,
 * and draws nothing when the list is empty. When there is more than one card or a header, a prober
 * composes a copy of each card with the empty listener and records the heights in a state keyed by
 * the inputs that affect size. The header and each visible card then read their height constraints
 * from that shared state. Cards that are not probed keep their natural height.
 */
package com.renmero.mobile.android.feature.product.carousel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.times
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.ui.carousel.CarouselItemHeightContainer
import com.renmero.mobile.android.core.ui.carousel.ProbeItemHeights
import com.renmero.mobile.android.core.ui.carousel.applyHeaderHeightConstraints
import com.renmero.mobile.android.core.ui.carousel.applyHeightConstraints
import com.renmero.mobile.android.core.ui.carousel.hashKeys
import com.renmero.mobile.android.core.ui.carousel.rememberCarouselItemHeightState
import com.renmero.mobile.android.lib.product.ui.EmptyProductListener
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.android.salt.components.horizontalscroll.SaltHorizontalScroll
import com.renmero.mobile.android.salt.theme.LocalWindowType
import com.renmero.mobile.android.salt.theme.PageMarginType
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.SpacingScale
import java.util.UUID

@Composable
fun ProductCardsCarousel(
    title: String?,
    items: List<ProductUIModel>,
    listener: ProductListener,
    modifier: Modifier = Modifier,
    analyticsList: AnalyticsProductList? = null,
    uuid: UUID? = null,
    padding: PaddingValues =
        PaddingValues(horizontal = SaltTheme.spacing.pageMargins(PageMarginType.LIST)),
    isInteractive: Boolean = false,
    testTagPrefix: String? = null,
    subtitle: String? = null,
    onSeeAllClicked: (() -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
) {
    // Returning here skips the title, subtitle, see-all action and header too, so an empty list
    // leaves no trace in the layout.
    if (items.isEmpty()) return
    // Only the Compact spacing scale counts as a small window, and that only affects the
    // single-card page size below.
    val isSmallWindow = LocalWindowType.current.spacingScale == SpacingScale.Compact
    val itemWidth = dimensionResource(DimenIds.productCardWidth)
    // A single card fills the page on small windows, otherwise every card keeps a fixed width
    val pageSize = if (items.size == 1 && isSmallWindow) PageSize.Fill else PageSize.Fixed(itemWidth)

    // Used only for the header, which receives twice this value as its extra height allowance.
    val spacing = SaltTheme.spacing.spacingDouble
    // For example, one item with no header gives false, so nothing is probed and the card is not
    // height-constrained. One item with a header gives true, so the header can still be sized from
    // the probed card.
    val isPaged = items.size > 1 || headerContent != null

    // Probe per-item heights so that all cards can share one height
    val density = LocalDensity.current
    // Font scale and pixel density change how tall a card renders, so they go into the key
    // alongside the items, the card width and the selection flag.
    val dimensionKey = remember(items, itemWidth, density, isInteractive) {
        hashKeys(
            items, itemWidth, density.density, density.fontScale, isInteractive,
        )
    }
    // Passing the item count and the key together ties the recorded heights to this exact list and
    // measuring setup.
    val heightState = rememberCarouselItemHeightState(items.size, dimensionKey)

    CarouselItemHeightContainer(
        heightState,
        proberContent = {
            if (isPaged) {
                // Formatted copies are built once per items list, not on every recomposition of
                // the prober.
                // Probe cards get the empty listener, no uuid and empty controls, so measuring
                // them never reaches the real listener.
                ProbeItemHeights(heightState, itemWidth) { index ->
                    ProductCard(
                        productIndex = index,
                        productUIModel = items[index],
                        listener = EmptyProductListener.INSTANCE,
                        isSelected = isInteractive,
                        pageViewId = null,
                    )
                }
            }
        },
    ) {
        // Centred vertically, so a header shorter than the cards sits in the middle of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (headerContent != null) {
                // The header's constraint comes from the same height state that the cards use.
                Box(Modifier.applyHeaderHeightConstraints(heightState, 2 * spacing)) {
                    headerContent()
                }
            }
            // The weight gives the scroll whatever width the header leaves over.
            Box(Modifier.weight(1f)) {
                // The caller's modifier is applied here rather than to the outer Row. A null
                // testTagPrefix yields the bare tag "product_cards_carousel_lazy_row", and a
                // prefix "home" at index 3 produces the card tag productCardTag("home", "_3").
                SaltHorizontalScroll(
                    rememberPagerState(0, 0f) { items.size },
                    pageSize,
                    modifier
                        .fillMaxWidth()
                        .testTag(testTagPrefix.orEmpty() + "product_cards_carousel_lazy_row"),
                    title,
                    subtitle,
                    onSeeAllClicked,
                    padding,
                ) { index ->
                    val productCardModifier = Modifier
                        .fillMaxWidth()
                        .testTag(ProductCardTags.INSTANCE.productCardTag(testTagPrefix.orEmpty(), "_$index"))
                        .let { modifier ->
                            if (isPaged) {
                                // The height constraint is applied only when the prober actually
                                // ran, which matches the isPaged check in proberContent.
                                modifier.applyHeightConstraints(heightState)
                            } else {
                                modifier
                            }
                        }
                    // Only these visible cards receive the caller's listener, analytics list and
                    // uuid, while the probe copies never do.
                    ProductCard(
                        productIndex = index,
                        productUIModel = items[index],
                        modifier = productCardModifier,
                        listener = listener,
                        analyticsProductList = analyticsList,
                        isSelected = isInteractive,
                        pageViewId = uuid,
                    )
                }
            }
        }
    }
}
