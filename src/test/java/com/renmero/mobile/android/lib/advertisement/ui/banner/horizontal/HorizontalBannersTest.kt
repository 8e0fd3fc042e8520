/*
 * Renders the horizontal banner carousel in the app theme under Robolectric with two banners and
 * records what its view and click callbacks receive. The state holds the banners and their
 * placement. The composable reports the page on screen through the view callback and a tap through
 * the click callback. Both recordings are compared after one tap on the first banner's image.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.SearchType
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The banner carousel (basket, carriers grid, order confirmation): the shown page is reported as viewed, and a
 * tap reports the advert with its placement, id, link and position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HorizontalBannersTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost runs outside the compose rule, wrapping its setup and teardown.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Each banner has a single 600x300 image whose content description is "Advert" plus the id,
     * which is how the tap target is found below, and an AdTarget carrying the given link.
     */
    private fun banner(id: String, link: String) = ProductsAdBanner(
        id, "module-$id", "Advert $id", id,
        listOf(ProductsAdBanner.BannerImage("https://img/$id.png", ProductsAdBanner.BannerResolution(600, 300), null, "Advert $id", "t-$id")),
        null, ContentSource.CITRUS_AD, emptyList(), null, null, null,
        AdTarget(link, emptyList(), SearchType.KEYWORD), null,
    )

    @Test
    fun reportsTheShownBannerAndATapWithItsLink() {
        // The placement is ORDER_CONFIRMATION, and the click callback receives it as its name
        // string.
        val state = HorizontalBannerState(listOf(banner("a", "shop://a"), banner("b", "shop://b")), AdPlacement.ORDER_CONFIRMATION)
        val viewed = mutableListOf<Pair<String, Int>>()
        val clicked = mutableListOf<List<Any?>>()
        composeRule.setContent {
            OspThemeContent {
                HorizontalBanners(
                    state,
                    { ad, _, _, position -> viewed += ad.id to position },
                    { ad, placement, id, link, position -> clicked += listOf(ad.id, placement, id, link, position) },
                    {},
                )
            }
        }

        // Only the first banner's image is tapped, and the carousel is never moved to the second
        // page.
        composeRule.onNodeWithContentDescription("Advert a").performClick()

        // Only page 0, banner a, is reported as viewed; the view callback's middle two arguments
        // are ignored.
        assertEquals(listOf("a" to 0), viewed)
        // The click reports the advert's id twice (as advert and as id argument), then the
        // placement name, the link and the 0-based position.
        assertEquals(listOf(listOf("a", "ORDER_CONFIRMATION", "a", "shop://a", 0)), clicked)
    }
}
