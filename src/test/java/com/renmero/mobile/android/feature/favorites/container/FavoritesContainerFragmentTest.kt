package com.renmero.mobile.android.feature.favorites.container

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopScreenProviderImpl
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopViewModel
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.GetListsUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.LoadShoppingListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveListsUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveSummariesUseCase
import com.renmero.mobile.android.feature.shoppinglists.navigation.ShoppingListParams
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListDetailRoute
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsScreenProviderImpl
import com.renmero.mobile.android.feature.shoppinglists.ui.list.FavoritesViewModel
import com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsNavigator
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.network.NetworkStatusProvider
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The favourites page as the app hosts it, opened on the tab its arguments name: its tabs show and that tab's content is
 * composed (the shopping lists tab through the app's own provider: a tapped list opens from the favourites page); its smart shop tab shows the instant shop in place (no close button, unlike the detached sheet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class FavoritesContainerFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    // Suspending calls (login, content block) never complete: nothing else is asked of these.
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> 0
                "toString" -> T::class.java.simpleName
                else -> COROUTINE_SUSPENDED
            }
        } as T

    /** Opens the favourites page on [tab] (the smart shop tab listed when [instantShop]), its tab screens from [provide]. */
    private fun launch(
        tab: FavoritesContainerTab,
        instantShop: Boolean,
        lists: Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel> = emptyMap(),
        provide: FavoritesContainerFragment.() -> Unit,
    ): FavoritesContainerFragment {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val scope = CoroutineScope(Dispatchers.Main)
        app.injectors = listOf(FavoritesContainerFragmentInjector::class.java)
        app.inject = { (it as FavoritesContainerFragment).provide() }
        app.viewModels = lists + mapOf<Class<out ViewModel>, (SavedStateHandle) -> ViewModel>(
            FavoritesContainerViewModel::class.java to { handle ->
                FavoritesContainerViewModel(
                    handle,
                    FakePageViewTracker(),
                    stub(),
                    stub(),
                    object : InstantShopStateUseCase {
                        override fun invoke(): StateFlow<*> = MutableStateFlow(instantShop)
                        override fun reset() {}
                    },
                    IsFeatureEnabledUseCase { false },
                    EventIdProvider { UUID.randomUUID() },
                    stub(),
                    ContentVisibilityController(stub(), AppCoroutinesScope(scope, scope, scope)),
                    DeepLinkHandler(stub()),
                    stub(),
                )
            },
            InstantShopViewModel::class.java to { handle ->
                val notifications = SaltNotificationManager(Dispatchers.Unconfined) { 0L }
                InstantShopViewModel(
                    handle, EventIdProvider { UUID.randomUUID() },
                    NetworkStatusProvider(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
                    FakePageViewTracker(), notifications, notifications, app.resources,
                )
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = FavoritesContainerFragment().apply { arguments = FavoritesContainerFragmentArgs(tab = tab).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitForIdle()
        return fragment
    }

    @Test
    fun opensOnTheRequestedTab() {
        val price = Money.of(CurrencyUnit.GBP, 5.0)
        val list = ShoppingList("l1", "Weekly shop", 3, 0, price, OffsetDateTime.now(), emptyList(), emptyList(), price, Money.zero(CurrencyUnit.GBP))
        val repository = fake<ShoppingListsRepository> { name, _ ->
            when (name) {
                "fetchLists" -> listOf(list)
                "observeLists", "observeSummaries" -> emptyFlow<Any>()
                else -> null
            }
        }
        val routes = mutableListOf<Navigator.Route>()
        val lists = FavoritesViewModel(
            fake(), GetListsUseCase(repository), LoadShoppingListUseCase(repository, fake()), RuntimeEnvironment.getApplication().resources,
            fake { _, _ -> false }, fake(), fake(), fake { _, _ -> "£5" }, fake { _, _ -> "" },
            ShoppingListsNavigator(fake { _, args -> routes += args!![0] as Navigator.Route; null }), fake(),
            ObserveListsUseCase(repository), ObserveSummariesUseCase(repository),
            fake { name, _ -> if (name == "observeNotifications") MutableStateFlow(emptyList<Any>()) else null },
            fake { _, _ -> MutableStateFlow(true) },
        )
        val fragment = launch(FavoritesContainerTab.SHOPPING_LISTS, instantShop = false, mapOf(FavoritesViewModel::class.java to { _ -> lists })) {
            instantShopScreenProvider = stub()
            regularsScreenProvider = stub()
            shoppingListsScreenProvider = ShoppingListsScreenProviderImpl()
        }

        composeRule.onNodeWithText("favorites_tab_favorites").assertExists()
        composeRule.onNodeWithText("favorites_tab_shopping_lists").assertExists()
        composeRule.onNodeWithText("Weekly shop").performClick()
        composeRule.waitForIdle()
        assertEquals(listOf<Any>(ShoppingListParams(fragment, ShoppingListDetailRoute("l1"))), routes)
    }

    @Test
    fun theSmartShopTabShowsTheInstantShopWithoutItsCloseButton() {
        launch(FavoritesContainerTab.SMART_SHOP, instantShop = true) {
            instantShopScreenProvider = InstantShopScreenProviderImpl()
            regularsScreenProvider = stub()
            shoppingListsScreenProvider = stub()
        }

        val app = RuntimeEnvironment.getApplication()
        composeRule.onNodeWithText(app.getString(R.string.instant_shop_title)).assertExists()
        composeRule.onNodeWithTag("INSTANT_SHOP_ADD_BUTTON").assertExists()
        composeRule.onAllNodesWithTag("INSTANT_SHOP_CLOSE_BUTTON").assertCountEquals(0)
    }
}
