package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerCoroutineUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.analytics.BasketChangeModalTracker
import com.renmero.mobile.android.feature.basket.data.datasource.network.SessionService
import com.renmero.mobile.android.feature.basket.data.mapper.BasketResponseMapper
import com.renmero.mobile.android.feature.basket.data.repository.BasketSyncRepository
import com.renmero.mobile.android.feature.basket.domain.usecase.UpdateBasketItemUseCase
import com.renmero.mobile.android.feature.basket.ui.dialog.basketchange.mapper.BasketChangeMapper
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalytics
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.order.analytics.ItemWindowAnalytics
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.core.basket.domain.model.BasketItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The basket-change sheet as the delivery destination selector composes it (BasketChangeContent.content with the
 * caller's composer) for a move from region 1 to region 2 that the stand-in computes for its basket: it shows the
 * basket's products, and confirming moves the stand-in's basket to the destination and reports the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketChangeBottomSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun theSheetShowsTheBasketMovedAndConfirmingMovesItToTheDestination() {
        server.state.basket["p-1004"] = 1
        server.state.basket["p-1001"] = 2
        val resources = RuntimeEnvironment.getApplication().resources
        val sessions = BasketSyncRepository(standInRetrofit(server).create(SessionService::class.java), BasketResponseMapper())
        val origin = BasketItem("Home", "1", "Home", null, "delivery", null)
        val destination = BasketItem("Collect", "2", "Store", null, "collection", null)
        @Suppress("UNCHECKED_CAST")
        val change = (runBlocking { sessions.fetchItemDetails(origin, destination) } as Result.Success<com.renmero.mobile.android.lib.basket.domain.model.Basket>).data

        var refreshes = 0
        val propositions = object : PropositionsUseCase {
            override suspend fun refreshPropositions(
                refreshScope: PropositionsUseCase.PropositionScope,
                latLong: com.renmero.mobile.android.core.common.domain.model.address.LatLong?,
                restorePendingPreferredProposition: Boolean,
            ) = Result.Success(null).also { refreshes++ }
        }
        val verified = fake<FlowUseCase> { _, _ -> MutableStateFlow(true) }
        val viewModel = BasketChangeViewModel(
            propositions,
            UpdateBasketItemUseCase(sessions, fake<SyncFeaturesWithServerCoroutineUseCase> { _, _ -> Result.Success(Unit) }, fake()),
            fake(), verified,
            BasketChangeMapper(resources, UrlBuilder { path, _ -> "https://images/$path" }, verified),
            ItemWindowAnalytics(), BasketChangeModalTracker(FakePageViewTracker()), FakePageViewTracker(), resources,
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        )
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
            }
        }
        val actions = mutableListOf<String>()
        composeRule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                BasketChangeBottomSheetFactoryImpl().content(
                    change, BasketAnalytics.DDS, { actions += "back" }, { actions += "close" }, { actions += "confirm" },
                    r.of(currentComposer), 0,
                )
            }
        }

        composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { composeRule.onAllNodesWithText("basket_change_message").fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
        }
        // The destination's products, counted by quantity, and listed once the section opens.
        composeRule.onNodeWithText("basket_change_section_title orderItemsCount 3").performClick()
        composeRule.onNodeWithText("orderItemTitle 1 White bread, 800 g").assertExists()
        composeRule.onNodeWithText("orderItemTitle 2 Apples, loose, per kg").assertExists()

        composeRule.onNodeWithText("basket_change_title_unchanged").performClick()
        composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            actions.isNotEmpty()
        }
        assertEquals(listOf("confirm"), actions)
        assertEquals("2", server.state.region?.regionId)
        assertEquals(1, refreshes)
    }
}
