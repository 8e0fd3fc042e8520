package com.renmero.mobile.android.feature.product.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.feature.product.domain.usecase.ProductListUseCase
import com.renmero.mobile.android.feature.product.list.ProductListUriParser
import com.renmero.mobile.android.feature.product.list.navigation.ProductRangeNavigator
import com.renmero.mobile.android.feature.product.list.ui.ProductListViewModel
import com.renmero.mobile.android.feature.product.list.ui.ProductRangeFragment
import com.renmero.mobile.android.feature.product.list.ui.ProductRangeFragmentFields
import com.renmero.mobile.android.feature.product.list.ui.ProductRangeFragmentInjector
import com.renmero.mobile.android.feature.product.list.ui.mapper.ProductListStateMapper
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardHandler
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.product.details.data.productDetailsRepository
import com.renmero.mobile.android.feature.product.card.ui.mapper.productGridBuilder

/**
 * The product range screen (the product-list link's target) is a destination of the main graph: its navigator hands the main screen
 * its id and arguments, and the main graph shows the fragment, which loads its products from the server stand-in (a destination the graph lacked threw "unknown to this NavController").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ProductMainGraphDestinationsTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app get() = RuntimeEnvironment.getApplication() as HiltStandInApp

    /** The main graph in a nav host of a started host activity, opened on a plain screen (its home screen's view models are not set up here). */
    private fun mainGraph(): Pair<HiltHostActivity, NavHostFragment> {
        val activity = HiltHostActivity.start()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        val graph = nav.navInflater.inflate(AppThemeResources.mainNavGraph)
        val start = FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
            id = 1
            setClassName(HostFragment::class.java.name)
        }
        graph.addDestination(start)
        graph.setStartDestination(start.id)
        nav.graph = graph
        host.childFragmentManager.executePendingTransactions()
        return activity to host
    }

    /** The main screen as MainActivity handles its intent: the destination with its arguments on the main graph's controller. */
    private fun mainScreen(nav: NavController) = object : MainNavigator {
        override fun createMainIntent(context: Context): Intent = Intent()
        override fun isMainAvailable(activity: Activity): Boolean = true
        override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
            nav.navigate(destination, extras)
        }
    }

    @Test
    fun aProductListLinkShowsTheRangeOfItsProducts() {
        val server = LocalServer().start()
        // The app's own grid builder, card mapper and carousels draw each product's card.
        val cards = productCardMapper(app)
        val grid = productGridBuilder(cards)
        try {
            val repository = productDetailsRepository(app, standInRetrofit(server).create(ProductApi::class.java))
            app.injectors = listOf(ProductRangeFragmentInjector::class.java)
            app.inject = {
                ProductRangeFragmentFields.setProductCardFactory(it as ProductRangeFragment, grid)
                ProductRangeFragmentFields.setAdvertisementMapper(it, IngridModuleGridMapper())
            }
            app.viewModels = mapOf(
                ProductListViewModel::class.java to { handle ->
                    ProductListViewModel(
                        ProductListUseCase(repository), ProductListStateMapper(fake<FilterItemsUseCase> { _, args -> args!![0] }), FakePageViewTracker(),
                        stub(), stub(), handle, fake<ProductCardContract.ProductCardFactory> { _, _ -> ProductCardHandler.INSTANCE },
                    )
                },
            )
            val (activity, host) = mainGraph()
            val links = ProductDeepLinkHandler(ProductRangeNavigator(mainScreen(host.navController)), ProductListUriParser(), UriPathResolver(activity.resources))

            assertTrue(links.handleDeepLink(activity, Uri.parse("${activity.getString(ResourceIds.groceriesListPath)}?ids=p-1005,p-1008"), emptyMap()))
            host.childFragmentManager.executePendingTransactions()

            assertTrue(host.childFragmentManager.primaryNavigationFragment is ProductRangeFragment)
            for (name in listOf("Salted butter, 250 g", "Mature cheddar, 400 g")) {
                composeRule.waitUntil(15_000) { composeRule.onAllNodesWithText(name, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            }
            composeRule.onNodeWithTag("product_card_0").assertExists()
            composeRule.onNodeWithTag("product_card_1").assertExists()
            // Each card shows its product's price.
            for (price in listOf("2.35", "3.80")) {
                composeRule.onAllNodesWithText(price, substring = true, useUnmergedTree = true).onFirst().assertExists()
            }
        } finally {
            server.stop()
        }
    }
}
