package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.model.CreateShoppingListResult
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.AddItemToListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ListNameValidator
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The create-list dialog: a named list is saved under its trimmed name and the dialog closes; a blank name keeps it open with its error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CreateShoppingListDialogTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val saved = mutableListOf<Any?>()

    private fun show(): HiltHostActivity {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val config = stub<ConfigModel> { if (it == "getMaxPendingItems") 10 else null }
        val repository = fake<ShoppingListsRepository> { name, args ->
            if (name == "saveList") CreateShoppingListResult("list-1", args!![0] as String, emptyList()).also { saved += args[0] } else null
        }
        app.injectors = listOf(CreateShoppingListDialogInjector::class.java)
        app.viewModels = mapOf(
            CreateShoppingListViewModel::class.java to { handle ->
                CreateShoppingListViewModel(
                    handle, app.resources, AddItemToListUseCase(ListNameValidator(config), repository, config), unused(),
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = HiltHostActivity.start()
        CreateShoppingListDialogLauncher().showDialog(activity.supportFragmentManager, null, null)
        activity.supportFragmentManager.executePendingTransactions()
        return activity
    }

    private fun dialog(activity: HiltHostActivity) = activity.supportFragmentManager.findFragmentByTag("CreateShoppingListDialog")

    @Test
    fun aNamedListIsSavedTrimmedAndTheDialogCloses() {
        val activity = show()

        composeRule.onNodeWithTag("EditCreateListNameInput").performTextReplacement("  Weekly shop ")
        composeRule.onNodeWithTag("EditCreateListApplyButton").performClick()
        composeRule.waitForIdle()
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals(listOf("Weekly shop"), saved)
        assertNull(dialog(activity))
    }

    @Test
    fun aBlankNameKeepsTheDialogOpenWithItsError() {
        val activity = show()

        composeRule.onNodeWithTag("EditCreateListApplyButton").performClick()
        composeRule.waitForIdle()

        composeRule.onNodeWithText(activity.getString(R.string.create_new_list_error_blank)).assertExists()
        assertNotNull(dialog(activity))
        assertEquals(emptyList<Any?>(), saved)
    }
}
