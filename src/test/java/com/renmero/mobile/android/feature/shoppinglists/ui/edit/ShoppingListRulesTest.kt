/*
 * Checks two shopping-list rules without any UI. A rejected rename leaves the edit view model's
 * state showing an error and calls nothing on the repository. UpdateItemUseCase picks uncheckItem
 * or checkItem from an item's current state. Both tests share one repository fake that logs each
 * call as its name plus its first two arguments. The main dispatcher is swapped to Unconfined
 * around each test, so view-model work finishes inside the call that starts it.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ListNameValidator
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.RenameShoppingListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.UpdateItemUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Shopping list rules: a rename the list name pattern rejects; ticking an item flips its state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListRulesTest {

    private val calls = mutableListOf<String>()
    /**
     * Reads args[0] and args[1] unguarded, so every repository call made here must pass at least
     * two arguments.
     */
    private val repository = fake<ShoppingListsRepository> { name, args -> calls += "$name ${args!![0]} ${args[1]}"; null }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aNameThePatternRejectsKeepsTheDialogOpenWithItsMessageAndRenamesNothing() {
        val resources = RuntimeEnvironment.getApplication().resources
        // The validator's stub returns [a-z]+ as the name pattern, and the test expects a
        // whole-name check: "Big shop!" has an uppercase letter, a space and "!", none of which
        // the pattern matches.
        val viewModel = ShoppingListEditViewModel(
            SavedStateHandle(mapOf("listId" to "l1", "listName" to "Weekly", "pageViewId" to null)),
            resources,
            RenameShoppingListUseCase(ListNameValidator(stub { if (it == "getListNameRegex") "[a-z]+" else null }), repository),
            unused(),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        )

        viewModel.saveList("Big shop!")

        assertEquals(CreateEditShoppingListState(loading = false, error = resources.getString(R.string.shopping_list_not_allowed_message)), viewModel.state.value)
        // Null here means no dismiss event was posted, so the dialog stays open.
        assertEquals(null, viewModel.dismissEvents.value.getContentIfNotHandled())
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun aTickedItemIsUncheckedAndAnUntickedOneChecked() = runTest {
        val update = UpdateItemUseCase(repository)
        // true, meaning the item is already ticked, must yield uncheckItem, and false must yield
        // checkItem.
        update.invoke("l1", "p1", true)
        update.invoke("l1", "p2", false)
        assertEquals(listOf("uncheckItem l1 p1", "checkItem l1 p2"), calls)
    }
}
