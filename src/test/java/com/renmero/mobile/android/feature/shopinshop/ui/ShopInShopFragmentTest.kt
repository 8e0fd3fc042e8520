package com.renmero.mobile.android.feature.shopinshop.ui

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentsSection
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.shopinshop.navigation.NavigationBarMenuSheetLauncher
import com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopFragmentRouter
import com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopSheetLauncherImpl
import com.renmero.mobile.android.feature.shopinshop.performancemonitoring.PerformanceReporter
import com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarMenuBottomSheetFragment
import com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarMenuEntryPoint
import com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarMenuViewModelFactory
import com.renmero.mobile.android.feature.shopinshop.ui.menu.ShopInShopMenuViewModel
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.shopinshop.domain.ShopInShopRepository
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import java.util.UUID
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shop-in-shop page loads the shop its arguments name and shows the loaded page's title; its menu button opens the menu sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ShopInShopFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    /** Hosts the page's view model (its repository answers [page] and records the asked keys in [requested]) and the menu sheet's. */
    private fun standIn(page: ShopInShopPage, requested: MutableList<Any?> = mutableListOf()) {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val repository = fake<ShopInShopRepository> { _, args -> requested += args!![0]; Result.Success(page) }
        app.injectors = listOf(ShopInShopFragmentInjector::class.java, NavigationBarMenuEntryPoint::class.java)
        app.viewModels = mapOf(
            ShopInShopViewModel::class.java to { handle ->
                ShopInShopViewModel(
                    stub(),
                    object : FilterItemsUseCase { override fun <T> filterItems(list: List<T>): List<T> = list },
                    repository, StringToUriMapper(), IsQuickAddEnabled { false },
                    stub<PageViewTracker> { if (it == "getEventFlow") emptyFlow<Any>() else null },
                    stub { "" }, stub(), stub { -1 }, PerformanceReporter(stub()), ShopInShopFragmentRouter(ShopInShopSheetLauncherImpl(stub(), NavigationBarMenuSheetLauncher()), stub()),
                    stub(), stub(), ContentVisibilityController(stub(), AppCoroutinesScope(MainScope(), MainScope(), MainScope())),
                    ShopInShopViewModelFactory(), stub(), handle,
                    ProductCardContract.ProductCardFactory { _, _, _, _, _, _, _, _, _ -> stub() }, stub(),
                )
            },
            ShopInShopMenuViewModel::class.java to { handle ->
                ShopInShopMenuViewModel(handle, NavigationBarMenuViewModelFactory(), { UUID.randomUUID() }, StringToUriMapper(), stub())
            },
        )
    }

    @Test
    fun theFragmentLoadsTheShopItsArgumentsName() {
        val requested = mutableListOf<Any?>()
        standIn(ShopInShopPage("sis", null, "Bakery", emptyList(), 0, emptyList(), false), requested)
        val fm = HiltHostActivity.start().supportFragmentManager

        val fragment = ShopInShopFragment().apply { arguments = ShopInShopFragmentArgs("Bakery", null, null, "bakery").toBundle() }
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitForIdle()

        assertEquals(listOf<Any?>("bakery"), requested)
        composeRule.onNodeWithTag("shop_in_shop_title").assertTextEquals("Bakery")
    }

    @Test
    fun theMenuButtonOpensTheNavigationBarMenuSheet() {
        val bar = NavigationBar("n1", "Menu", listOf(NavigationBarItem("Bread", "Bread", "Bread", "app://bread", "", null, "")), 0)
        val component = Component(
            "c1", "Menu", ComponentType.NAVIGATION_BAR, ComponentLayout.FULL_WIDTH, "", "", "", "",
            navigationBar = bar, description = "", destinationLinkType = "", publishedTimestamp = "", altText = "",
        )
        standIn(ShopInShopPage("sis", null, "Bakery", emptyList(), 0, listOf(ComponentsSection("s1", ComponentLayout.FULL_WIDTH, ComponentContainerType.NAVIGATION_BAR, listOf(component))), false))
        val fm = HiltHostActivity.start().supportFragmentManager
        val fragment = ShopInShopFragment().apply { arguments = ShopInShopFragmentArgs("Bakery", null, null, "bakery").toBundle() }
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.onNodeWithText("Menu").performClick()
        composeRule.waitForIdle()
        fragment.childFragmentManager.executePendingTransactions()

        assertTrue(fragment.childFragmentManager.findFragmentByTag("NavigationBarMenuBottomSheet") is NavigationBarMenuBottomSheetFragment)
        composeRule.onNodeWithText("Bread").assertExists()
    }
}
