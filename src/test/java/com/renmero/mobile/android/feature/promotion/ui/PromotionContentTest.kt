/*
 * Renders PromotionContent in a Compose test rule, with state built from one loaded promotion. The
 * PromotionItemHolder's grid builder only records the start index it is given, and the page
 * callbacks count sort clicks. The test finds the header by the promotion's short description,
 * clicks the node tagged "SortButton", and then checks the click count and the recorded grid
 * calls.
 */
package com.renmero.mobile.android.feature.promotion.ui

import android.app.Application
import androidx.compose.foundation.layout.h3
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.lazy.q0
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo
import com.renmero.mobile.android.core.common.domain.model.ItemKind
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardHandler
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.promotion.domain.Promotion
import com.renmero.mobile.android.lib.promotion.domain.PromotionPageType
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The promotion details screen: a loaded promotion shows its header, and its sort button asks for the sort options. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionContentTest {

    /**
     * This rule is not annotated itself; it runs only through the chain below.
     */
    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost wraps the compose rule, so it is in place before the rule starts and is
     * torn down after it finishes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Filled by the grid builder, one entry per call.
     */
    private val gridGroups = mutableListOf<Int>()

    /** Records the start index of each group's grid; the group here has no products to draw. */
    private val holder = object : PromotionItemHolder {
        // The parameter types are kept as the builder's interface declares them; only
        // initialFirstVisibleItemIndex is read.
        override val productGridBuilder = object : ProductGridBuilder {
            override fun productGrid(
                state: q0?, modifier: androidx.compose.ui.r?, gridItems: MutableList<Any?>?, span: Int, initialFirstVisibleItemIndex: Int,
                scrollIsEnabled: Boolean, verticalArrangement: k.e?, contentPadding: h3?, itemSpacing: Float, reverseLayout: Boolean,
                checkoutWalkInfo: CheckoutWalkInfo?, sessionUid: UUID?, onVisibleItemsChanged: Function1<Any?, Any?>?,
                accessibilityLabel: Function1<Any?, Any?>?, productCard: ProductCardContract?, provideFooterSlot: Function2<Any?, Any?, Any?>?,
                provideHeaderSlot: Function2<Any?, Any?, Any?>?,
            ) {
                gridGroups += initialFirstVisibleItemIndex
            }
        }
    }

    /**
     * Changed only by onSortClick, so it counts taps that reach the page callbacks.
     */
    private var sortClicks = 0

    /**
     * Every callback except onSortClick does nothing, so only the sort tap is observable.
     */
    private val pageCallbacks = object : PromotionPageCallbacks {
        override fun onCloseClicked() {}
        override fun onRetryClicked() {}
        override fun onAdvertisementBannerClicked(banner: HorizontalBannerState?) {}
        override fun onSortClick() { sortClicks++ }
        override fun onFilterClick() {}
        override fun onBannerClick(advertisement: Advertisement?, screenName: String?, sectionName: String?, position: Int?, trackId: String?) {}
        override fun onBannerImpression(
            advertisement: Advertisement?, screenName: String?, sectionName: String?, source: String?, position: Int?, trackId: String?, name: String?,
        ) {}
    }

    @Test
    fun loadedPromotionShowsHeaderAndSorts() {
        // A Bundle promotion with one selected sort option and one group that needs 3 items but
        // has none.
        val promotion = Promotion(
            promotionId = "p1", promotionType = PromotionType.OFFER, presentationMode = ItemKind.DEFAULT,
            shortDescription = "Any 3 for 2", longDescription = "Mix and match", available = true,
            sortOptions = listOf(SortOption("price", "Price", true)), promotionPageType = PromotionPageType.Bundle,
            itemGroups = listOf(Promotion.ItemGroup(requiredQuantity = 3, items = emptyList(), displayName = null)),
        )
        // The state is built the way the screen builds it, with quick add off.
        val state = PromotionViewState().withPromotion(promotion, isQuickAddEnabled = false).toState()
        composeRule.setContent {
            OspThemeContent {
                // The list starts at the top with a one-column grid and a zero header height; the
                // real PromotionProgressMapper works out quantities, and add-all does nothing.
                PromotionContent(
                    state = state, pageViewIdState = mutableStateOf(null), listState = rememberLazyListState(),
                    gridSpanCount = mutableIntStateOf(1), headerHeight = mutableStateOf(0.dp), callbacks = holder,
                    quantityCalculator = PromotionProgressMapper(), pageCallbacks = pageCallbacks,
                    productCardDelegate = ProductCardHandler.INSTANCE, onAddAllClicked = {},
                )
            }
        }

        // The header is exposed with the short description as its content description.
        composeRule.onNodeWithContentDescription("Any 3 for 2").assertExists()
        composeRule.onNodeWithTag("SortButton").performClick()

        // One tap on the sort button reached onSortClick exactly once.
        assertEquals(1, sortClicks)
        // One item group gives one grid call, starting at index 0.
        assertEquals(listOf(0), gridGroups)
    }
}
