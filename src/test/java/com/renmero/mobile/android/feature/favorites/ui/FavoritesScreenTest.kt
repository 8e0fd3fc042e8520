/*
 * Renders FavoritesScreen in Compose over a FavoritesViewModel whose favourites load always
 * returns an empty page and whose advert load fails. The test finds the empty screen by its tag,
 * taps its button, and checks the routes recorded by a navigator registered for the
 * category-browse destination. RegisterComposeHost wraps the Compose rule, and the host fragment
 * from hostFragment is the fragment the test expects inside the route.
 */
package com.renmero.mobile.android.feature.favorites.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.core.common.domain.usecase.ExpiryChecker
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.favorites.domain.usecase.FavoritesUpdater
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoryParams
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.hostFragment
import com.renmero.mobile.android.testing.stub
import java.io.IOException
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Favourites with none saved: the empty screen shows, and its button opens category browsing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesScreenTest {

    private val composeRule = createComposeRule()

    /**
     * The outer rule is set up before the Compose rule and torn down after it, so the host is in
     * place for the whole composition.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun noFavoritesShowsTheEmptyScreenWhoseButtonOpensBrowsing() {
        val fragment = hostFragment()
        val routes = mutableListOf<Navigator.Route>()
        // The destination's class is the registry key, so only routes to category browsing reach
        // the recording navigator.
        val browse = BrowseCategoryParams(fragment).destination.javaClass
        val empty = CategoryData(
            categoryName = null, sortOptions = emptyList(), filters = emptyList(), promotionsOnly = false,
            products = emptyList(), categories = emptyList(), totalProductCount = 0, nextPageToken = null,
        )
        val scope = CoroutineScope(Dispatchers.Main)
        // The product card stub answers getItemsFlow with a flow holding an empty EventState and
        // every other call with null.
        val productCard = stub<ProductCardContract> { if (it == "getItemsFlow") MutableStateFlow(EventState(null)) else null }
        // Feature flags and quick add are off, adverts fail with an IOException, and the only
        // registered navigator records routes for category browsing; the screen must still reach
        // its empty state with no adverts.
        val viewModel = FavoritesViewModel(
            SavedStateHandle(),
            object : FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
            IsFeatureEnabledUseCase { false },
            object : FavoritesUpdater {
                // Every load, whatever its arguments, answers with the empty page, so the empty
                // state is all the screen can show.
                override suspend fun updateFavorites(storeId: String?, token: String?, filters: List<*>?): Any = empty
            },
            LoadBannersUseCase(stub<AdvertisementRepository> { Result.Failure(IOException("no adverts")) }),
            IsQuickAddEnabled { false },
            EventIdProvider { UUID.randomUUID() },
            stub(),
            FakePageViewTracker(),
            HorizontalBannerMapper(Random(0)),
            { stub() },
            ExpiryChecker(),
            FavoritesPerformanceTracker(stub()),
            ContentVisibilityController(stub(), AppCoroutinesScope(scope, scope, scope)),
            PharmacyBadgeChecker { false },
            FavoritesGridParams(null, null),
            FavoritesFragmentRouter(NavigatorRegistry(mapOf(browse to object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } })), stub(), stub(), stub(),
                AdvertisementActionHandler(stub(), StringToUriMapper(), stub())),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
            ProductCardContract.ProductCardFactory { _, _, _, _, _, _, _, _, _ -> productCard },
            LaunchUseCase { _, _ -> },
        )

        // The search callback returns the host fragment, which gives the screen a fragment for its
        // navigation.
        composeRule.setContent { FavoritesScreen(viewModel = viewModel, onSearchClicked = { fragment }) }
        composeRule.onNodeWithTag("favorites_empty").assertExists()
        // The button is found by the text it draws, so changing that string breaks this lookup.
        composeRule.onNodeWithText("favorites_empty_button").performClick()
        // Waiting for idle lets the click's navigation finish before the routes are read.
        composeRule.waitForIdle()

        // The tap must navigate exactly once.
        assertEquals(1, routes.size)
        // The browse route must carry the same host fragment instance the test created.
        assertEquals(fragment, (routes.single() as BrowseCategoryParams).fragment)
    }
}
