/*
 * Drives the rename dialog through Compose on Robolectric with a repository fake whose renameItem
 * call throws, then checks which of the two close callbacks fire. The view model is built by hand
 * from a seeded SavedStateHandle, the app's resources, a RenameShoppingListUseCase over that fake
 * and a notification manager on Dispatchers.Unconfined. The screen gets callbacks that append to
 * one shared list, so a single assertion covers both which callbacks ran and their order.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ListNameValidator
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.RenameShoppingListUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rename-list dialog: a failed rename closes the dialog alone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditShoppingListScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RuleChain runs RegisterComposeHost outside the compose rule, so its setup comes first and
     * its teardown last around each test.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val calls = mutableListOf<String>()

    @Test
    fun aFailedRenameClosesTheDialogAlone() {
        // Any repository call other than renameItem returns null, while renameItem throws to
        // simulate a failed save.
        val repository = fake<ShoppingListsRepository> { name, _ -> if (name == "renameItem") throw IllegalStateException("offline") else null }
        val viewModel = ShoppingListEditViewModel(
            SavedStateHandle(mapOf("listId" to "l1", "listName" to "Weekly", "pageViewId" to null)),
            RuntimeEnvironment.getApplication().resources,
            RenameShoppingListUseCase(ListNameValidator(stub()), repository),
            unused(),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        )
        composeRule.setContent {
            EditShoppingListScreen(viewModel, onDismiss = { calls += "dismiss" }, dismissAll = { calls += "dismissAll" })
        }
        composeRule.onNodeWithTag("EditCreateListNameInput").performTextReplacement(" Big shop ")
        composeRule.onNodeWithTag("EditCreateListApplyButton").performClick()
        // Lets the rename coroutine and recomposition finish before the assertion reads the list.
        composeRule.waitForIdle()
        // Only dismiss ran; dismissAll did not.
        assertEquals(listOf("dismiss"), calls)
    }
}
