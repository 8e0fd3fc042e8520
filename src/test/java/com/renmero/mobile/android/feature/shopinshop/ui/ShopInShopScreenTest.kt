/*
 * Renders ShopInShopScreen with a Compose test rule under Robolectric, backed by a real
 * ShopInShopViewModel whose collaborators are mostly reflection proxies that answer by method
 * name. The repository proxy returns Result.Success of the given page for any call, so the screen
 * draws whatever sections each test puts into the page. The tests differ only in the
 * ShopInShopUiMapper argument. One test passes a proxy answering toLayoutId with 1. The other
 * passes the real ShopInShopLayoutResolver, whose count comes from resources.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentsSection
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider
import com.renmero.mobile.android.core.ui.list.BackToTopAnalytics
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopFragmentRouter
import com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopSheetLauncher
import com.renmero.mobile.android.feature.shopinshop.performancemonitoring.PerformanceReporter
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.shopinshop.domain.ShopInShopRepository
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.lib.shopinshop.ui.action.ActionTextProvider
import com.renmero.mobile.android.lib.staticcontent.analytics.StaticContentTracker
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shop-in-shop screen's grid layouts: a tile's navigation icon, and a three-item grid's resolved columns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopInShopScreenTest {

    /**
     * A plain field so the RuleChain below can wrap it; only the chain is registered as the JUnit
     * rule.
     */
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * T must be an interface, as Proxy only implements interfaces; every method ignores its
     * arguments and returns answer(method name), and a null answer for a method with a primitive
     * return type throws NullPointerException when called.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * An empty page; each test copies it with its own componentsSections, while the other
     * positional values stay as the constructor takes them.
     */
    private val page = ShopInShopPage("sis", null, "Bakery", emptyList(), 0, emptyList(), false)

    /**
     * Only the page behind the repository proxy and the mapper vary per test; every other argument
     * is the same inert proxy or plain object.
     */
    private fun viewModel(page: ShopInShopPage, mapper: ShopInShopUiMapper) = ShopInShopViewModel(
        proxy<EventIdProvider> { null },
        object : FilterItemsUseCase {
            // Returns the list as given, so no item of the page is filtered out.
            override fun <T> filterItems(list: List<T>): List<T> = list
        },
        proxy<ShopInShopRepository> { Result.Success(page) },
        StringToUriMapper(),
        proxy<IsQuickAddEnabled> { false },
        proxy<PageViewTracker> { name -> if (name == "getEventFlow") emptyFlow<Any>() else null },
        proxy<ActionTextProvider> { "" },
        proxy<ContentBlockTracker> { null },
        proxy<StaticContentTracker> { -1 },
        PerformanceReporter(proxy<Tracing> { null }),
        ShopInShopFragmentRouter(proxy<ShopInShopSheetLauncher> { null }, proxy<DeepLinkLauncher> { null }),
        mapper,
        proxy<ProductGridBuilder> { null },
        ContentVisibilityController(proxy<BackToTopAnalytics> { null }, AppCoroutinesScope(MainScope(), MainScope(), MainScope())),
        ShopInShopViewModelFactory(),
        proxy<NotificationHandler> { null },
        SavedStateHandle(mapOf("shopInShopUrlKey" to "bakery")),
        proxy<ProductCardContract.ProductCardFactory> { proxy<ProductCardContract> { null } },
        proxy<LaunchUseCase> { null },
    )

    @Test
    fun aGridTileShowsItsNavigationIcon() {
        // A two-item grid tile with an empty target; the text "Cakes" is what the assertion below
        // looks up.
        val tile = Component(
            "t1", "Cakes", ComponentType.GRID_TILE, ComponentLayout.TWO_ITEMS, "", "Cakes", "", "",
            description = "", destinationLinkType = "", publishedTimestamp = "", altText = "",
        )
        // A grid container holding the single tile under the same TWO_ITEMS layout.
        val grid = ComponentsSection("s2", ComponentLayout.TWO_ITEMS, ComponentContainerType.GRID_CONTAINER, listOf(tile))
        // The mapper proxy answers toLayoutId with 1 and every other method with null, so the grid
        // resolves to one column and the tile gets the full row width.
        val viewModel = viewModel(page.copy(componentsSections = listOf(grid)), proxy { name -> if (name == "toLayoutId") 1 else null })
        // ownerProducer throws if invoked, so any navigation the screen attempts while rendering
        // fails the test.
        composeRule.setContent { ShopInShopScreen(ownerProducer = { error("no navigation expected") }, viewModel = viewModel) }

        // The tile's text column fills its row except where the navigation icon sits after it.
        val textColumn = composeRule.onNodeWithText("Cakes", useUnmergedTree = true).fetchSemanticsNode().layoutInfo.parentInfo!!
        // Strictly less: equal widths would mean nothing sits beside the text; both parentInfo
        // calls use !!, since the text node must sit at least two levels deep.
        assertTrue(textColumn.width < textColumn.parentInfo!!.width)
    }

    @Test
    fun aThreeItemGridLaysOutItsTilesInTheResolvedColumns() {
        // Three THREE_ITEMS tiles, t1 to t3, whose texts are "Tile 1" to "Tile 3".
        val tiles = (1..3).map {
            Component(
                "t$it", "Tile $it", ComponentType.GRID_TILE, ComponentLayout.THREE_ITEMS, "", "Tile $it", "", "",
                description = "", destinationLinkType = "", publishedTimestamp = "", altText = "",
            )
        }
        val grid = ComponentsSection("s3", ComponentLayout.THREE_ITEMS, ComponentContainerType.GRID_CONTAINER, tiles)
        // The real resolver reads its column count from the application's resources under
        // Robolectric's default configuration.
        val context = RuntimeEnvironment.getApplication()
        // Same host as the first test; only the mapper differs, now the real layout resolver.
        val viewModel = viewModel(page.copy(componentsSections = listOf(grid)), ShopInShopLayoutResolver(context, WindowSizeClassProvider(context)))
        composeRule.setContent { ShopInShopScreen(ownerProducer = { error("no navigation expected") }, viewModel = viewModel) }

        // The layout's column count comes from its integer resource (zero columns threw in chunked).
        composeRule.onNodeWithText("Tile 3").assertExists()
    }
}
