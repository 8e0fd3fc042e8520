package com.renmero.mobile.android.feature.missingitems.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsBasketNavigationParams
import com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsBasketRoute
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The missing items page after items could not all be added: continuing opens the basket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class MissingItemsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun continuingAfterAFailedAddOpensTheBasket() {
        val routes = mutableListOf<Navigator.Route>()
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(MissingItemsFragmentComponent::class.java)
        app.inject = {
            (it as MissingItemsFragment).missingItemsScreenNavigation = MissingItemsNavigator(
                NavigatorRegistry(mapOf(MissingItemsBasketRoute::class.java to object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } })),
            )
        }
        val cards = fake<ProductCardContract> { name, _ -> if (name == "getItemsFlow") MutableStateFlow(EventState<Any>(null)) else null }
        app.viewModels = mapOf(
            MissingItemsViewModel::class.java to { handle ->
                MissingItemsViewModel(FakePageViewTracker(), MissingItemsMapper(null, null), handle, fake(), fake { _, _ -> cards }, fake())
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = MissingItemsFragment().apply {
            arguments = bundleOf("addAllToBasketResult" to AddAllToBasketResult(MissingItemsNavigationEvent.GoToBasket, "error", null, emptyList()))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.onNodeWithTag("continue_button").performClick()
        composeRule.waitForIdle()

        assertEquals(activity, (routes.single() as MissingItemsBasketNavigationParams).context)
    }
}
