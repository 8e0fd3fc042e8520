package com.renmero.mobile.android.feature.shoppinglists.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.GetListsUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.LoadShoppingListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveListsUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveSummariesUseCase
import com.renmero.mobile.android.feature.shoppinglists.ui.list.FavoritesViewModel
import com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsNavigator
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shopping lists page, opened on its list route, shows the loaded lists and the create button. */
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

    @Test
    fun theListRouteShowsTheLoadedLists() {
        val price = Money.of(CurrencyUnit.GBP, 5.0)
        val list = ShoppingList("l1", "Weekly shop", 3, 0, price, OffsetDateTime.now(), emptyList(), emptyList(), price, Money.zero(CurrencyUnit.GBP))
        val repository = fake<ShoppingListsRepository> { name, _ ->
            when (name) {
                "fetchLists" -> listOf(list)
                "observeLists", "observeSummaries" -> emptyFlow<Any>()
                else -> null
            }
        }
        val viewModel = FavoritesViewModel(
            fake(),
            GetListsUseCase(repository),
            LoadShoppingListUseCase(repository, fake()),
            RuntimeEnvironment.getApplication().resources,
            fake { _, _ -> false },
            fake { name, _ -> if (name == "getEventFlow") emptyFlow<Any>() else null },
            fake(),
            fake { _, _ -> "£5" },
            fake { _, _ -> "" },
            ShoppingListsNavigator(fake()),
            fake(),
            ObserveListsUseCase(repository),
            ObserveSummariesUseCase(repository),
            fake { name, _ -> if (name == "observeNotifications") MutableStateFlow(emptyList<Any>()) else null },
            fake { _, _ -> MutableStateFlow(true) },
        )
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(ShoppingListsFragmentInjector::class.java)
        app.viewModels = mapOf(FavoritesViewModel::class.java to { _ -> viewModel })
        val activity = HiltHostActivity.start()
        val fragment = ShoppingListsNavHostFragment().apply { arguments = ShoppingListsNavHostFragmentArgs(ShoppingListsRoute).toBundle() }

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.onNodeWithText("Weekly shop").assertExists()
        composeRule.onNodeWithText("shopping_lists_create_button").assertExists()
    }
}
