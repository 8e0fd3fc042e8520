package com.renmero.mobile.android.feature.favorites.container

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopScreenProviderImpl
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopViewModel
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.lib.shoppinglists.ui.ShoppingListsContent
import com.renmero.mobile.android.network.NetworkStatusProvider
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The favourites page as the app hosts it, opened on the tab its arguments name: its tabs show and that tab's content is
 * composed; its smart shop tab shows the instant shop in place (no close button, unlike the detached sheet).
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
    private fun launch(tab: FavoritesContainerTab, instantShop: Boolean, provide: FavoritesContainerFragment.() -> Unit) {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val scope = CoroutineScope(Dispatchers.Main)
        app.injectors = listOf(FavoritesContainerFragmentInjector::class.java)
        app.inject = { (it as FavoritesContainerFragment).provide() }
        app.viewModels = mapOf(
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
    }

    @Test
    fun opensOnTheRequestedTab() {
        var shoppingListsShown = false
        launch(FavoritesContainerTab.SHOPPING_LISTS, instantShop = false) {
            instantShopScreenProvider = stub()
            regularsScreenProvider = stub()
            shoppingListsScreenProvider = object : ShoppingListsContent {
                override fun Content(onAction: Function0<Unit>, composer: Composer, changed: Int) {
                    shoppingListsShown = true
                }
            }
        }

        composeRule.onNodeWithText("favorites_tab_favorites").assertExists()
        composeRule.onNodeWithText("favorites_tab_shopping_lists").assertExists()
        assertTrue(shoppingListsShown)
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
