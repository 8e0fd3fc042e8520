/*
 * Renders MenuScreen for a ShopInShopMenuViewModel whose arguments come from a SavedStateHandle
 * holding a two-level navigation bar. The test drives the menu partly by tapping and partly by
 * calling the view model directly. After each step it checks the item list and depth level in the
 * view model's state. The deep-link launcher does nothing, so opening a link shows only through
 * the navigationEvents value.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shop-in-shop navigation bar menu: tapping an item with children opens its level (the parent
 * first, as it has a link of its own), back returns to the root, and tapping a leaf ends on Dismiss.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationBarMenuSheetTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * The label fills the first three fields, so each item can be found on screen by that text;
     * the remaining values are fixed for every item.
     */
    private fun item(label: String, uri: String?, children: List<NavigationBarItem>? = null) =
        NavigationBarItem(label, label, label, uri, "campaign", children, "LINK")

    @Test
    fun itemWithChildrenOpensItsLevelAndBackReturnsToRoot() {
        val apples = item("Apples", "app://apples")
        val fruit = item("Fruit", "app://fruit", listOf(apples))
        val bar = NavigationBar("bar", "Bar", listOf(fruit, item("Bread", "app://bread")), 0)
        // Seeds the view model's arguments under the keys argNavBar and argCategoryType.
        val state = SavedStateHandle(mapOf("argNavBar" to bar, "argCategoryType" to CategoryType.ShopInShop))
        // Both launch methods return Unit and start nothing, so the link step below can only be
        // observed through the navigation event.
        val launcher = object : DeepLinkLauncher {
            override fun launchDeepLinkWithId(activity: Activity, uri: Uri, id: UUID, fallback: Any?) = Unit
            override fun launchDeepLink(activity: Activity, uri: Uri, params: Map<*, *>, fallback: Uri?) = Unit
        }
        val viewModel = ShopInShopMenuViewModel(
            state, NavigationBarMenuViewModelFactory(), EventIdProvider { UUID.randomUUID() }, StringToUriMapper(), launcher,
        )
        composeRule.setContent { MenuScreen(viewModel) }

        composeRule.onNodeWithText("Fruit").performClick()
        // Lets the click's state update and recomposition finish before the state is read.
        composeRule.waitForIdle()
        // The opened level holds Fruit without its children, expressed by copy(navigationBarItems
        // = emptyList()), followed by Apples; one nested level gives depth 2.
        assertEquals(listOf(fruit.copy(navigationBarItems = emptyList()), apples), viewModel.state.value.items)
        assertEquals(2, viewModel.state.value.depthLevel)

        viewModel.popMenuLevel()
        // Back restores the root list as given, with Fruit keeping its children.
        assertEquals(listOf(fruit, bar.navigationBarItems[1]), viewModel.state.value.items)

        // Called on the view model directly rather than by a tap, with Apples and the index path
        // listOf(0, 1).
        viewModel.openItemLink(apples, listOf(0, 1))
        assertEquals(NavigationEvent.Dismiss, viewModel.navigationEvents.value.value)
    }
}
