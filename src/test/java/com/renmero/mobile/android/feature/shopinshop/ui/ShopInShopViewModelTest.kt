/*
 * Exercises ShopInShopViewModel under Robolectric with Dispatchers.Main replaced by
 * UnconfinedTestDispatcher. Coroutines sent to Main therefore run at once, and state can be read
 * right after each call. The repository proxy always succeeds with an empty page. The product card
 * factory is the app's real one, with a ProductCallbacks proxy that records each method name it
 * receives. Navigation is read as one-shot events from resultFlow through getContentIfNotHandled.
 */
package com.renmero.mobile.android.feature.shopinshop.ui

import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.feature.product.card.ProductCardPresenterFactory
import com.renmero.mobile.android.feature.product.carousel.ProductCarouselFactoryImpl
import com.renmero.mobile.android.lib.product.ui.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilderImpl
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.mapper.QuickAddProductMapper
import org.robolectric.RuntimeEnvironment
import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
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
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.shopinshop.domain.ShopInShopRepository
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.lib.shopinshop.ui.action.ActionTextProvider
import com.renmero.mobile.android.lib.staticcontent.analytics.StaticContentTracker
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The opt-in covers UnconfinedTestDispatcher, setMain and resetMain, which are marked
 * experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopInShopViewModelTest {

    /**
     * Same reflective helper: every method of interface T ignores its arguments and returns the
     * answer for its name.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Before
    fun setUp() {
        // Must be in place before viewModel() runs in each test, because the first assertion
        // expects a Success state right after construction, which holds only if loading ran
        // synchronously.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() {
        // Restores the real Main dispatcher so the test dispatcher does not leak into other test
        // classes.
        Dispatchers.resetMain()
    }

    /**
     * The only page the repository proxy ever returns; the state assertions compare against it by
     * equality.
     */
    private val page = ShopInShopPage("sis", null, "Bakery", emptyList(), 0, emptyList(), false)

    /** What the page's product card hands on to its callbacks. */
    private val cardCalls = mutableListOf<String>()

    /**
     * The page's grid builder, its card mapper and product card are the app's ProductGridBuilderImpl, ProductCardMapper2 and ProductCardPresenter (the built page draws
     * no products: the Epoxy controller that drew them is out, so neither the grid nor the card mapper is reached).
     */
    private fun viewModel() = ShopInShopViewModel(
        proxy<EventIdProvider> { null },
        object : FilterItemsUseCase {
            // Identity filter, so the page's items reach the view model unchanged.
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
        proxy<ShopInShopUiMapper> { null },
        productCardMapper(RuntimeEnvironment.getApplication()).let { cards -> ProductGridBuilderImpl(cards, ProductCarouselFactoryImpl(cards)) },
        ContentVisibilityController(proxy<BackToTopAnalytics> { null }, AppCoroutinesScope(MainScope(), MainScope(), MainScope())),
        ShopInShopViewModelFactory(),
        proxy<NotificationHandler> { null },
        SavedStateHandle(mapOf("shopInShopUrlKey" to "bakery")),
        ProductCardPresenterFactory(
            proxy { null }, proxy { null }, proxy<ProductCallbacks> { name -> cardCalls += name; null }, NavigatorRegistry(emptyMap()), proxy { null },
            proxy { null }, RuntimeEnvironment.getApplication().resources, proxy { null }, proxy { null }, proxy { null },
            QuickAddPageViewReporter(proxy { null }), QuickAddProductMapper(), proxy { null }, proxy { null }, proxy { null },
        ),
        proxy<LaunchUseCase> { null },
    )

    /**
     * A full-width grid tile in which only the target uri varies; an empty string gives a tile
     * with no target.
     */
    private fun component(targetUri: String) = Component(
        "c1", "Bread", ComponentType.GRID_TILE, ComponentLayout.FULL_WIDTH, targetUri, "Fresh bread", "", "",
        description = "", destinationLinkType = "", publishedTimestamp = "", altText = "",
    )

    @Test
    fun `a loaded page is shown, and a tile opens its target as a sub-category link, not its label`() {
        // Construction alone loads the page: with the unconfined Main dispatcher the state is
        // already Success when the next line reads it.
        val viewModel = viewModel()
        // The cast throws if the state is anything but Success, which fails the test before the
        // equality check.
        assertEquals(page, (viewModel.state.value as ShopInShopState.Success).shopInShopPage)
        // The page's retry reloads it and resets its product card.
        viewModel.refresh()
        // Still the same page after refresh, since the repository proxy answers every call alike.
        assertEquals(page, (viewModel.state.value as ShopInShopState.Success).shopInShopPage)
        // Exactly one recorded name, so construction triggered no card callback at all and refresh
        // triggered only onReset.
        assertEquals(listOf("onReset"), cardCalls)

        // A tile with a non-empty target uri is expected to produce a deep-link launch event.
        viewModel.onShopSelected("sis", component("app://browse/bread"))

        // The params map must equal this single entry exactly, so any further key in the event
        // fails the comparison.
        assertEquals(
            ShopInShopEvent.Navigation.LaunchDeeplink(
                Uri.parse("app://browse/bread"),
                mapOf("source" to PageViewEvent.Source.SUB_CATEGORY_IMAGE_CLICKED),
            ),
            viewModel.resultFlow.value.getContentIfNotHandled(),
        )
    }

    @Test
    fun `a tile without a target opens nothing, and the navigation bar opens its menu`() {
        val viewModel = viewModel()
        // Selecting a tile whose target is empty must leave nothing unhandled in the result flow.
        viewModel.onShopSelected("sis", component(""))
        assertEquals(null, viewModel.resultFlow.value.getContentIfNotHandled())

        // A bar with no items; the menu event must carry this same bar, compared by equality.
        val bar = NavigationBar("n1", "Menu", emptyList(), 0)
        viewModel.onShopChanged(bar)
        assertEquals(ShopInShopEvent.Navigation.ShowNavigationBarMenuBottomSheet(bar), viewModel.resultFlow.value.getContentIfNotHandled())
    }
}
