package com.renmero.mobile.android.feature.shopinshop.ui

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopFragmentRouter
import com.renmero.mobile.android.feature.shopinshop.performancemonitoring.PerformanceReporter
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.shopinshop.domain.ShopInShopRepository
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shop-in-shop page loads the shop its arguments name and shows the loaded page's title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ShopInShopFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theFragmentLoadsTheShopItsArgumentsName() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val requested = mutableListOf<Any?>()
        val page = ShopInShopPage("sis", null, "Bakery", emptyList(), 0, emptyList(), false)
        val repository = fake<ShopInShopRepository> { _, args -> requested += args!![0]; Result.Success(page) }
        app.injectors = listOf(ShopInShopFragmentInjector::class.java)
        app.viewModels = mapOf(
            ShopInShopViewModel::class.java to { handle ->
                ShopInShopViewModel(
                    stub(),
                    object : FilterItemsUseCase { override fun <T> filterItems(list: List<T>): List<T> = list },
                    repository, StringToUriMapper(), IsQuickAddEnabled { false },
                    stub<PageViewTracker> { if (it == "getEventFlow") emptyFlow<Any>() else null },
                    stub { "" }, stub(), stub { -1 }, PerformanceReporter(stub()), ShopInShopFragmentRouter(stub(), stub()),
                    stub(), stub(), ContentVisibilityController(stub(), AppCoroutinesScope(MainScope(), MainScope(), MainScope())),
                    ShopInShopViewModelFactory(), stub(), handle,
                    ProductCardContract.ProductCardFactory { _, _, _, _, _, _, _, _, _ -> stub() }, stub(),
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager

        val fragment = ShopInShopFragment().apply { arguments = ShopInShopFragmentArgs("Bakery", null, null, "bakery").toBundle() }
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitForIdle()

        assertEquals(listOf<Any?>("bakery"), requested)
        composeRule.onNodeWithTag("shop_in_shop_title").assertTextEquals("Bakery")
    }
}
