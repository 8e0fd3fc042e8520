/*
 * Shows a product carousel as a horizontally scrolling pager of placeholder cards, one page per
 * product, without reading any product's content. CarouselSection and CarouselSectionCompact both
 * forward to PlaceholderCarousel. PlaceholderCarousel picks the page size from the window's
 * spacing scale and the product count, then hands a pager state, the title, the button text and
 * action and the padding to HorizontalScrollPager.
 */
package com.renmero.mobile.android.lib.product.carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.lib.product.card.PlaceholderProductCard
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardHandler
import com.renmero.mobile.android.lib.product.ui.composables.cardMapper
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.salt.components.horizontalscroll.HorizontalScrollPager
import com.renmero.mobile.android.salt.theme.LocalWindowType
import com.renmero.mobile.android.salt.theme.SpacingScale

class PreviewProductCarouselBuilder(
    private val cardStyle: ProductCardContract = ProductCardHandler,
    private val callbacks: ProductViewMapper = cardMapper,
) : ProductCarouselComposable {

    /**
     * Wraps the carousel in a Row so the optional titleEnd content is drawn before it, and
     * isCompactCard sets the card style.
     */
    @Composable
    override fun CarouselSection(
        title: String?,
        products: List<ProductUIModel>,
        modifier: Modifier,
        isCompactCard: Boolean,
        analyticsProductList: AnalyticsProductList?,
        contentPadding: PaddingValues,
        isCompac: Boolean,
        seeAllButtonText: String?,
        seeAllButtonDescription: String?,
        seeAllButtonClickAction: (() -> Unit)?,
        titleEnd: (@Composable () -> Unit)?,
    ) {
        Row {
            titleEnd?.invoke()
            PlaceholderCarousel(
                products = products,
                title = title,
                contentPadding = contentPadding,
                seeAllButtonText = seeAllButtonDescription,
                onButtonAction = seeAllButtonClickAction,
                modifier = modifier,
                seeAllButtonDescription = seeAllButtonText,
                isCompact = isCompactCard,
            )
        }
    }

    /**
     * Forwards the same way as CarouselSection, but without the Row and the trailing title slot.
     */
    @Composable
    override fun CarouselSectionCompact(
        title: String?,
        products: List<ProductUIModel>,
        modifier: Modifier,
        analyticsProductList: AnalyticsProductList?,
        contentPadding: PaddingValues,
        isCompact: Boolean,
        seeAllButtonText: String?,
        seeAllButtonDescription: String?,
        seeAllButtonClickAction: (() -> Unit)?,
    ) {
        // The compact style follows the caller's isCompact flag.
        PlaceholderCarousel(
            products = products,
            title = title,
            contentPadding = contentPadding,
            seeAllButtonText = seeAllButtonDescription,
            onButtonAction = seeAllButtonClickAction,
            modifier = modifier,
            seeAllButtonDescription = seeAllButtonText,
            isCompact = isCompact,
        )
    }

    /**
     * The products only set the page count and the page size, and every page shows the same
     * PlaceholderProductCard.
     */
    @Composable
    fun PlaceholderCarousel(
        products: List<ProductUIModel>,
        title: String?,
        contentPadding: PaddingValues,
        seeAllButtonText: String?,
        onButtonAction: (() -> Unit)?,
        modifier: Modifier,
        seeAllButtonDescription: String?,
        isCompact: Boolean,
    ) {
        // Whether the window is compact comes from the spacing scale of the window type that
        // LocalWindowType provides.
        val isCompactWindow = LocalWindowType.current.spacingScale == SpacingScale.Compact
        // A single card fills the whole page on compact windows
        val pageSize =
            if (products.itemCount() == 1 && isCompactWindow) {
                PageSize.Fill
            } else {
                PageSize.Fixed(dimensionResource(R.dimen.carousel_product_gap))
            }
        // pageCount is a lambda, so the pager reads the current list size each time it asks for
        // its count.
        val pagerState = rememberPagerState(pageCount = { products.itemCount() })
        // The test tag starts with seeAllButtonDescription, or with nothing when that is null, and
        // ends with product_cards_carousel_lazy_row. Each page ignores its index and draws a
        // placeholder card in the chosen compact style.
        HorizontalScrollPager(
            pagerState,
            pageSize,
            modifier
                .fillMaxWidth()
                .testTag((seeAllButtonDescription ?: "") + "product_cards_carousel_lazy_row"),
            title,
            seeAllButtonText,
            onButtonAction,
            contentPadding,
        ) { _ ->
            PlaceholderProductCard(isCompact)
        }
    }

    /**
     * This is the number of products, the same as the list size, and zero gives an empty pager.
     */
    private fun List<ProductUIModel>.itemCount(): Int =
        this.count()
}
