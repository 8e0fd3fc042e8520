package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.basket.domain.usecase.addBasketItemUseCase
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragment
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragmentArgs
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragmentInjector
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerViewModel
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.feature.regulars.common.data.RegularsApi
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepositoryImpl
import com.renmero.mobile.android.feature.regulars.mainscreen.domain.MainScreenRepositoryUseCase
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import java.lang.reflect.Proxy
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The favourites page opened on its regulars tab, as the app hosts it (the tab's screen through the app's regulars
 * provider and graph): over the server stand-in it lists the customer's regular product with its frequency, and
 * learn more opens the how-regulars-work sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class RegularsTabTest {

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

    @Test
    fun theRegularsTabListsTheRegularsAndLearnMoreOpensHowTheyWork() {
        val server = LocalServer().start()
        server.state.regulars["p-1008"] = "WEEKLY" to 2
        try {
            val app = RuntimeEnvironment.getApplication() as HiltStandInApp
            val scope = CoroutineScope(Dispatchers.Main)
            val repository = RegularsRepositoryImpl(fake(), productMapper(app), standInRetrofit(server).create(RegularsApi::class.java))
            val config = fake<ConfigModel> { name, _ -> if (name == "getRegularsMaxQuantity") 10 else null }
            app.injectors = listOf(FavoritesContainerFragmentInjector::class.java)
            app.inject = {
                (it as FavoritesContainerFragment).apply {
                    instantShopScreenProvider = stub()
                    regularsScreenProvider = RegularsScreenProviderImpl()
                    shoppingListsScreenProvider = stub()
                }
            }
            app.viewModels = mapOf(
                FavoritesContainerViewModel::class.java to { handle: SavedStateHandle ->
                    FavoritesContainerViewModel(
                        handle, FakePageViewTracker(), stub(), stub(),
                        object : InstantShopStateUseCase {
                            override fun invoke(): StateFlow<*> = MutableStateFlow(false)
                            override fun reset() {}
                        },
                        IsFeatureEnabledUseCase { flags -> FeatureFlag.REGULARS in flags },
                        EventIdProvider { UUID.randomUUID() },
                        stub(),
                        ContentVisibilityController(stub(), AppCoroutinesScope(scope, scope, scope)),
                        DeepLinkHandler(stub()),
                        stub(),
                    )
                },
                RegularsViewModel::class.java to { _: SavedStateHandle ->
                    RegularsViewModel(
                        AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO),
                        MainScreenRepositoryUseCase(repository),
                        fake(),
                        RegularsScreenStateMapper(config, productCardMapper(app)),
                        productCardPresenterFactory(app.resources, addBasketItemUseCase(mutableListOf<BasketChange>())),
                    )
                },
            )
            val activity = HiltHostActivity.start()
            val fragment = FavoritesContainerFragment().apply {
                arguments = FavoritesContainerFragmentArgs(tab = FavoritesContainerTab.REGULARS).toBundle()
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            // The regular product, with its frequency, under the regulars header.
            composeRule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                composeRule.onAllNodesWithTag("regulars_learn_more").fetchSemanticsNodes().isNotEmpty()
            }
            composeRule.onNodeWithTag("regulars_list").performScrollToNode(hasTestTag("regulars_frequency_0"))
            composeRule.onNode(hasText("Mature cheddar, 400 g"), useUnmergedTree = true).assertExists()
            composeRule.onNodeWithTag("regulars_frequency_0").assert(hasText("regularsFrequencyWeekly"))

            composeRule.onNodeWithTag("regulars_list").performScrollToIndex(0)
            composeRule.onNodeWithTag("regulars_learn_more").performClick()
            composeRule.waitUntil(15_000) {
                shadowOf(Looper.getMainLooper()).idle()
                composeRule.onAllNodes(hasText("heading"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
        } finally {
            server.stop()
        }
    }
}
