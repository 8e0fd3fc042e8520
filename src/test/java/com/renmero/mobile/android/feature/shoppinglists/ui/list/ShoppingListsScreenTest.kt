/*
 * Renders ShoppingListsScreen on Robolectric over a FavoritesViewModel whose repository fake
 * controls both the initial load and the stream of list actions. The builder either parks
 * fetchLists for good, to hold the loading state, or returns the given lists and counts each
 * fetch. observeSummaries hands back a shared flow that the test emits into. Emitting Delete and
 * Edit actions then shows whether the view model edits its state in place or fetches again, read
 * through the fetch counter and the ListView state.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ListAction
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.GetListsUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.LoadShoppingListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveListsUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveSummariesUseCase
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The shopping lists screen shows placeholders while the lists load; a deleted list is dropped from the page without a
 * reload, while an edited one reloads the lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val price = Money.of(CurrencyUnit.GBP, 5.0)
    /**
     * The positional numbers and GBP amounts only fill the constructor; the tests read just the
     * id.
     */
    private fun list(id: String, name: String) = ShoppingList(id, name, 3, 0, price, OffsetDateTime.now(), emptyList(), emptyList(), price, Money.zero(CurrencyUnit.GBP))
    /**
     * Has no replay or buffer, so an emission with no collector yet is dropped. The tests
     * therefore emit only after the screen has gone idle.
     */
    private val actions = MutableSharedFlow<ListAction>()
    /**
     * Counts only fetchLists calls that returned lists; a parked call never adds to it.
     */
    private var fetches = 0

    private fun viewModel(vararg lists: ShoppingList, loading: Boolean = false): FavoritesViewModel {
        // With loading set, fetchLists returns COROUTINE_SUSPENDED and nothing ever resumes the
        // caller, so the load stays suspended for good. Otherwise it returns the lists and bumps
        // fetches. observeSummaries hands out the shared actions flow.
        val repository = fake<ShoppingListsRepository> { name, _ ->
            when (name) {
                "fetchLists" -> if (loading) kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED else lists.toList().also { fetches++ }
                "observeLists" -> emptyFlow<Any>()
                "observeSummaries" -> actions
                else -> null
            }
        }
        // The other collaborators are fakes. Those given a handler answer with a fixed value or
        // key on one member name.
        return FavoritesViewModel(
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
    }

    @Test
    fun showsTheLoadingPlaceholdersWhileTheListsLoad() {
        val viewModel = viewModel(loading = true)
        composeRule.setContent { ShoppingListsScreen(viewModel, { Fragment() }, {}) }

        composeRule.onNodeWithTag("ShoppingLists-loading").assertExists()
    }

    @Test
    fun aDeletedListIsDroppedWithoutAReloadAndAnEditedOneReloads() {
        val viewModel = viewModel(list("l1", "Weekly shop"), list("l2", "Party"))
        composeRule.setContent { ShoppingListsScreen(viewModel, { Fragment() }, {}) }
        composeRule.waitForIdle()

        runBlocking { actions.emit(ListAction("l1", ListAction.ChangeType.Delete)) }
        composeRule.waitForIdle()
        // The cast throws if the state has left ListView, so this also checks that the delete kept
        // the list view. fetches still at 1 means only the first load ran.
        assertEquals(listOf("l2"), (viewModel.state.value as FavoritesViewModel.ListViewState.ListView).lists.map { it.id })
        assertEquals(1, fetches)

        runBlocking { actions.emit(ListAction("l2", ListAction.ChangeType.Edit)) }
        composeRule.waitForIdle()
        // The Edit action caused exactly one more fetch.
        assertEquals(2, fetches)
    }
}
