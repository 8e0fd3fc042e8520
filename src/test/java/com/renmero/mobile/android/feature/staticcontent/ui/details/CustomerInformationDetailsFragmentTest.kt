package com.renmero.mobile.android.feature.staticcontent.ui.details

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentsSection
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.feature.shopinshop.navigation.NavigationBarMenuSheetLauncher
import com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarMenuEntryPoint
import com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarMenuViewModelFactory
import com.renmero.mobile.android.feature.shopinshop.ui.menu.ShopInShopMenuViewModel
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticPageType
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchAssetUseCase
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchPageUseCase
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The static content page loads the page its arguments name and reports a page view once it is shown; a componentised
 * page's menu button opens the navigation bar menu sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CustomerInformationDetailsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theFragmentLoadsItsPageAndReportsAPageView() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val fetched = mutableListOf<String>()
        val pageViews = mutableListOf<PageViewEvent>()
        app.injectors = listOf(CustomerInformationDetailsInjector::class.java)
        app.viewModels = mapOf(
            StaticContentDetailsViewModel::class.java to { handle ->
                StaticContentDetailsViewModel(
                    object : FetchAssetUseCase {
                        override suspend fun execute(path: String): Result<StaticContent, Throwable> {
                            fetched += path
                            return Result.Failure(IllegalStateException())
                        }
                    },
                    stub(), StringToUriMapper(), FakePageViewTracker { pageViews += it }, stub(), stub(), stub { -1 },
                    DetailsNavigationHandler(stub(), stub()), stub(), stub { if (it == "getHostUrl") "https://host" else null },
                    handle, CustomerInformationDetailsViewModels(),
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager

        val fragment = CustomerInformationDetailsFragment().apply { arguments = CustomerInformationDetailsFragmentArgs(contentPageId = "p7").toBundle() }
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitForIdle()

        assertEquals(listOf("p7"), fetched)
        composeRule.onNodeWithTag("customer_information_detail_error").assertExists()
        assertEquals(1, pageViews.size)
    }

    @Test
    fun aComponentisedPagesMenuButtonOpensTheMenuSheet() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val bar = NavigationBar("n1", "Menu", listOf(NavigationBarItem("Bread", "Bread", "Bread", "app://bread", "", null, "")), 0)
        val component = Component(
            "c1", "Menu", ComponentType.NAVIGATION_BAR, ComponentLayout.FULL_WIDTH, "", "", "", "",
            navigationBar = bar, description = "", destinationLinkType = "", publishedTimestamp = "", altText = "",
        )
        val page = ShopInShopPage("p", null, "Help", emptyList(), 0, listOf(ComponentsSection("s1", ComponentLayout.FULL_WIDTH, ComponentContainerType.NAVIGATION_BAR, listOf(component))), false)
        app.injectors = listOf(CustomerInformationDetailsInjector::class.java, NavigationBarMenuEntryPoint::class.java)
        app.viewModels = mapOf(
            StaticContentDetailsViewModel::class.java to { handle ->
                StaticContentDetailsViewModel(
                    stub(), fake<FetchPageUseCase> { _, _ -> Result.Success(page) }, StringToUriMapper(), FakePageViewTracker(), stub(), stub(), stub { -1 },
                    DetailsNavigationHandler(stub(), NavigationBarMenuSheetLauncher()), stub(), stub { if (it == "getHostUrl") "https://host" else null },
                    handle, CustomerInformationDetailsViewModels(),
                )
            },
            ShopInShopMenuViewModel::class.java to { handle ->
                ShopInShopMenuViewModel(handle, NavigationBarMenuViewModelFactory(), { UUID.randomUUID() }, StringToUriMapper(), stub())
            },
        )
        val activity = HiltHostActivity.start()
        val args = CustomerInformationDetailsFragmentArgs(contentPageId = "p", type = StaticPageType.Componentized).toBundle()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, CustomerInformationDetailsFragment().apply { arguments = args }).commitNow()

        composeRule.onNodeWithText("Menu").performClick()
        composeRule.waitForIdle()
        activity.supportFragmentManager.executePendingTransactions()

        composeRule.onNodeWithText("Bread").assertExists()
    }
}
