package com.renmero.mobile.android.feature.shoppinglists.ui

import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator as NavNavigator
import androidx.navigation.createGraph
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.shoppinglists.ShoppingListsResIds
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.DeleteListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.GetListsUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.LoadShoppingListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveListsUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveSummariesUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ShoppingListWithBannerUseCase
import com.renmero.mobile.android.feature.shoppinglists.navigation.ShoppingListsNavigationHandler
import com.renmero.mobile.android.feature.shoppinglists.ui.actions.ShoppingListActionsViewModel
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.DetailActionHandler
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.ShoppingListDetailViewModel
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.mapper.ShoppingListDetailMapper
import com.renmero.mobile.android.feature.shoppinglists.ui.list.FavoritesViewModel
import com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsNavigator
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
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
 * The shopping lists page, opened on its list route, shows the loaded lists and the create button; tapping a list
 * opens the page again on that list's detail route, which shows the list; a list's more-options button opens its
 * actions sheet, whose delete asks in a dialog before the list is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ShoppingListsNavHostFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            when (m.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> T::class.java.simpleName
                else -> answer(m.name, args)
            }
        } as T

    private val price = Money.of(CurrencyUnit.GBP, 5.0)
    private val list = ShoppingList("l1", "Weekly shop", 3, 0, price, OffsetDateTime.now(), emptyList(), emptyList(), price, Money.zero(CurrencyUnit.GBP))
    private val deleted = mutableListOf<Any?>()
    private val repository = fake<ShoppingListsRepository> { name, args ->
        when (name) {
            "deleteList" -> Unit.also { deleted += args!![0] }
            "fetchLists" -> listOf(list)
            "refreshList" -> list
            "observeLists", "observeSummaries" -> emptyFlow<Any>()
            else -> null
        }
    }

    private fun listViewModel(navigator: Navigator = fake()) = FavoritesViewModel(
        fake(),
        GetListsUseCase(repository),
        LoadShoppingListUseCase(repository, fake()),
        RuntimeEnvironment.getApplication().resources,
        fake { _, _ -> false },
        fake { name, _ -> if (name == "getEventFlow") emptyFlow<Any>() else null },
        fake(),
        fake { _, _ -> "£5" },
        fake { _, _ -> "" },
        ShoppingListsNavigator(navigator),
        fake(),
        ObserveListsUseCase(repository),
        ObserveSummariesUseCase(repository),
        fake { name, _ -> if (name == "observeNotifications") MutableStateFlow(emptyList<Any>()) else null },
        fake { _, _ -> MutableStateFlow(true) },
    )

    private fun detailViewModel(handle: SavedStateHandle): ShoppingListDetailViewModel {
        val resources = RuntimeEnvironment.getApplication().resources
        val noFlags = fake<IsFeatureEnabledUseCase> { _, _ -> false }
        val formatter = DateTimeFormatter2(
            { Locale.UK }, fake<DateAndTimePresentationFormat>(),
            fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null },
            object : AlternatePronunciationString.Factory {
                override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
            },
        )
        return ShoppingListDetailViewModel(
            handle,
            ShoppingListWithBannerUseCase(repository, noFlags, fake()),
            LoadShoppingListUseCase(repository, fake()),
            resources,
            object : FilterItemsUseCase {
                override fun <T> filterItems(list: List<T>): List<T> = list
            },
            FakePageViewTracker(), fake(), fake(),
            ObserveSummariesUseCase(repository),
            fake(),
            fake<ProductCardContract.ProductCardFactory> { _, _ ->
                fake<ProductCardContract> { name, _ -> if (name == "getItemsFlow") MutableStateFlow(EventState<Any>(null)) else null }
            },
            { true },
            { false },
            DetailActionHandler(resources, fake(), fake(), fake()),
            ShoppingListDetailMapper(resources, fake { _, _ -> "£5" }, formatter, noFlags, fake()),
        )
    }

    private fun openHost(activity: HiltHostActivity, arguments: Bundle): ShoppingListsNavHostFragment {
        val fragment = ShoppingListsNavHostFragment().apply { this.arguments = arguments }
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theListRouteShowsTheLoadedLists() {
        val viewModel = listViewModel()
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(ShoppingListsFragmentInjector::class.java)
        app.viewModels = mapOf(FavoritesViewModel::class.java to { _ -> viewModel })
        val activity = HiltHostActivity.start()

        openHost(activity, ShoppingListsNavHostFragmentArgs(ShoppingListsRoute).toBundle())

        composeRule.onNodeWithText("Weekly shop").assertExists()
        composeRule.onNodeWithText("shopping_lists_create_button").assertExists()
    }

    @Test
    fun tappingAListOpensTheHostOnItsDetailRoute() {
        val listViewModel = listViewModel(ShoppingListsNavigationHandler())
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(ShoppingListsFragmentInjector::class.java)
        app.viewModels = mapOf(
            FavoritesViewModel::class.java to { _ -> listViewModel },
            ShoppingListDetailViewModel::class.java to { handle -> detailViewModel(handle) },
        )
        val activity = HiltHostActivity.start()
        val listHost = openHost(activity, ShoppingListsNavHostFragmentArgs(ShoppingListsRoute).toBundle())
        // The app graph's shopping lists destination, reached from the list host's view.
        val nav = NavHostController(activity)
        val screens = ScreenNavigator()
        nav.navigatorProvider.addNavigator(screens)
        @Suppress("DEPRECATION")
        nav.graph = nav.createGraph(0x7f000001, 1) {
            destination(NavDestinationBuilder(screens, 1))
            destination(NavDestinationBuilder(screens, ShoppingListsResIds.shoppingListsViewId))
        }
        Navigation.setViewNavController(listHost.requireView(), nav)

        composeRule.onNodeWithText("Weekly shop").performClick()
        composeRule.waitForIdle()

        assertEquals(ShoppingListsResIds.shoppingListsViewId, nav.currentDestination!!.id)
        val arguments = nav.currentBackStackEntry!!.arguments!!
        assertEquals(ShoppingListDetailRoute("l1"), ShoppingListsNavHostFragmentArgs.fromBundle(arguments).startDestination)
        openHost(activity, arguments)
        composeRule.onNodeWithText("Weekly shop").assertExists()
    }

    @Test
    fun theActionsSheetDeletesTheListOnceTheDialogIsConfirmed() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(ShoppingListsFragmentInjector::class.java)
        app.viewModels = mapOf(
            FavoritesViewModel::class.java to { _ -> listViewModel() },
            ShoppingListActionsViewModel::class.java to { handle ->
                ShoppingListActionsViewModel(handle, DeleteListUseCase(repository), app.resources, fake(), fake(), fake())
            },
        )
        openHost(HiltHostActivity.start(), ShoppingListsNavHostFragmentArgs(ShoppingListsRoute).toBundle())

        composeRule.onNodeWithContentDescription("more_options").performClick()
        composeRule.onNodeWithText("general_delete").performClick()
        composeRule.onNodeWithText(app.getString(com.renmero.mobile.android.core.R.string.delete_dialog_text, "Weekly shop")).assertExists()
        assertEquals(emptyList<Any?>(), deleted)

        composeRule.onNodeWithTag("delete_shopping_list_delete").performClick()
        composeRule.waitForIdle()
        assertEquals(listOf<Any?>("l1"), deleted)
    }

    @NavNavigator.Name("screen")
    private class ScreenNavigator : NavNavigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
}
