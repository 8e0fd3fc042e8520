package com.renmero.mobile.android.feature.favorites.container

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.lib.shoppinglists.ui.ShoppingListsContent
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The favourites container opened on the shopping-lists tab: its tabs show and that tab's content is composed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesContainerScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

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

    @Test
    fun requestedTabOpensWithTheContainerTabs() {
        val scope = CoroutineScope(Dispatchers.Main)
        var shoppingListsShown = false
        val viewModel = FavoritesContainerViewModel(
            SavedStateHandle(mapOf("tab" to FavoritesContainerTab.SHOPPING_LISTS)),
            FakePageViewTracker(),
            stub(),
            stub(),
            object : InstantShopStateUseCase {
                override fun invoke(): StateFlow<*> = MutableStateFlow(false)
                override fun reset() {}
            },
            IsFeatureEnabledUseCase { false },
            EventIdProvider { UUID.randomUUID() },
            stub(),
            ContentVisibilityController(stub(), AppCoroutinesScope(scope, scope, scope)),
            DeepLinkHandler(stub()),
            stub(),
        )
        val shoppingLists = object : ShoppingListsContent {
            override fun Content(onAction: Function0<Unit>, composer: Composer, changed: Int) {
                shoppingListsShown = true
            }
        }

        composeRule.setContent {
            FavoritesContainerScreen(
                viewModel = viewModel,
                requireFragment = { Fragment() },
                instantShopScreen = stub(),
                regularsPlaceholder = stub(),
                shoppingListsContent = shoppingLists,
            )
        }
        composeRule.waitForIdle()

        assertEquals(listOf(FavoritesContainerTab.FAVORITES, FavoritesContainerTab.SHOPPING_LISTS), viewModel.state.value.tabs)
        assertEquals(1, viewModel.state.value.tabIndex)
        composeRule.onNodeWithText("favorites_tab_favorites").assertExists()
        composeRule.onNodeWithText("favorites_tab_shopping_lists").assertExists()
        assertTrue(shoppingListsShown)
    }
}
