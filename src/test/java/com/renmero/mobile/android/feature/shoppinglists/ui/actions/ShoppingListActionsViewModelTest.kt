/*
 * Builds ShoppingListActionsViewModel with a SavedStateHandle holding the list id and name, and a
 * DeleteListUseCase whose repository, built by fake, answers only deleteList. Main is swapped for
 * Dispatchers.Unconfined in setUp and restored in tearDown, so work the view model launches
 * finishes before deleteShoppingList returns and its state can be read at once. Notifications are
 * captured from the last fake's addNotification calls.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.DeleteListUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The list actions sheet's delete: a failed delete closes the sheet with an error notification, a successful one without. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListActionsViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aFailedDeleteClosesTheSheetWithAnErrorAndASuccessfulOneWithout() {
        // This queue holds the outcomes of successive deletes: the first throws and the second
        // returns Unit.
        val deletes = ArrayDeque(listOf<Any>(IllegalStateException("down"), Unit))
        val deleted = mutableListOf<Any?>()
        val notifications = mutableListOf<NotificationStatus>()
        val viewModel = ShoppingListActionsViewModel(
            SavedStateHandle(mapOf("listId" to "l1", "listName" to "Weekly")),
            DeleteListUseCase(fake<ShoppingListsRepository> { name, args ->
                if (name != "deleteList") return@fake null
                deleted += args!![0]
                // A Throwable is rethrown so that DeleteListUseCase sees a failure; any other
                // value is returned as the delete's result.
                when (val next = deletes.removeFirst()) { is Throwable -> throw next; else -> next }
            }),
            RuntimeEnvironment.getApplication().resources,
            fake(), fake(),
            fake { name, args -> if (name == "addNotification") notifications += args!![0] as NotificationStatus; null },
        )

        viewModel.deleteShoppingList()
        // getContentIfNotHandled hands the action out once; Dismiss is expected even though this
        // delete failed.
        assertEquals(ShoppingListActionsViewModel.Action.Dismiss, viewModel.actionFlow.value.getContentIfNotHandled())
        assertEquals(listOf(NotificationStatus.ERROR), notifications)
        // The deleting flag is back to false after the failure.
        assertEquals(false, viewModel.deleting.value)

        viewModel.deleteShoppingList()
        assertEquals(ShoppingListActionsViewModel.Action.Dismiss, viewModel.actionFlow.value.getContentIfNotHandled())
        // There is still only one ERROR, so the successful delete added no notification.
        assertEquals(listOf(NotificationStatus.ERROR), notifications)
        // Both calls reached the repository with "l1", taken from the saved state.
        assertEquals(listOf<Any?>("l1", "l1"), deleted)
    }
}
