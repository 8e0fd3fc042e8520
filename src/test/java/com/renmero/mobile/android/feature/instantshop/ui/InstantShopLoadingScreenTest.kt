package com.renmero.mobile.android.feature.instantshop.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.instantshop.data.InstantShopRepository
import com.renmero.mobile.android.feature.instantshop.domain.usecase.GetInstantShopUseCase
import com.renmero.mobile.android.feature.instantshop.navigation.InstantShopToBasketNavigationParams
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The instant shop loading sheet loads the items for its page view and then opens the instant shop with them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstantShopLoadingScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun loadedItemsOpenTheInstantShop() {
        val pageViewId = UUID.randomUUID()
        val items = listOf(InstantShopItem("p1", 2))
        val asked = mutableListOf<Any?>()
        val repository = fake<InstantShopRepository> { _, args -> asked += args!![0]; items }
        val routes = mutableListOf<Navigator.Route>()
        val viewModel = InstantShopViewModel2(
            GetInstantShopUseCase(repository),
            SavedStateHandle(mapOf("pageViewId" to pageViewId.toString())),
            object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } },
        )

        composeRule.setContent { OspThemeContent { InstantShopLoadingScreen(viewModel) } }
        composeRule.waitForIdle()

        assertEquals(listOf<Any?>(pageViewId), asked)
        assertEquals(listOf(items), routes.map { (it as InstantShopToBasketNavigationParams).instantShopState.items })
    }
}
