/*
 * Adds one lazy-list item that shows the favourites-on-offer products as a carousel on the
 * logged-in homepage. The fixed key keeps the item's identity stable across recompositions, so no
 * other item in the same list may use it. The title and the see-all label come from string
 * resources. The header is padded by the theme's content margins, analytics record the list as
 * unsectioned, and the see-all button calls back into HomeView.
 */
package com.renmero.mobile.android.feature.home.ui.experiments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.AnalyticsScreen
import com.renmero.mobile.android.feature.home.ui.HomeView
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.salt.theme.SaltSpacing
import com.renmero.mobile.android.salt.theme.SaltTheme

fun LazyListScope.favouritesOnOfferCarousel(
    products: List<Product>,
    itemCallbacks: HomeView,
    carousel: ProductCarouselComposable,
    topMargin: Dp,
) {
    item(key = "home_favourites_on_offer_carousel") {
        ProductCarouselComposable.Content(
            title = stringResource(id = ResourceIds.favouritesOnOfferTitle),
            products = products,
            modifier = Modifier.padding(top = topMargin),
            productListBase = AnalyticsProductListBase.UnSectioned(
                screenName = AnalyticsScreen.HOMEPAGE_LOGGED_IN,
            ),
            headerPaddingValues = PaddingValues(horizontal = SaltTheme.spacing.value(SaltSpacing.ContentMargins)),
            seeAllButtonTitle = stringResource(id = ResourceIds.seeAllLabel),
            seeAllButtonCallback = itemCallbacks::onSeeAllFavouritesOnOfferClick,
            carouselComposable = carousel,
        )
    }
}
