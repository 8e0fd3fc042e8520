/*
 * Hosts the edit-shopping-list screen by wiring `ShoppingListEditViewModel` to the shared dialog
 * content. One-shot dismiss events from the view model are turned into the caller's `onDismiss` or
 * `dismissAll` callbacks. The name field starts from `initialName`, and `clearDialog` is attached
 * as the reaction to edits. Apply sends the field's current text to `saveList`.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.feature.shoppinglists.ui.edit.ShoppingListEditViewModel.EditAction

@Composable
internal fun EditShoppingListScreen(
    viewModel: ShoppingListEditViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    dismissAll: () -> Unit,
) {
    OspThemeContent {
        val eventState by viewModel.dismissEvents.collectAsStateWithLifecycle()
        // Restarts whenever a new event wrapper arrives. `getContentIfNotHandled` yields the
        // action at most once, so recomposition does not navigate twice.
        LaunchedEffect(eventState) {
            val action = eventState.getContentIfNotHandled()
            if (action != null) {
                when (action) {
                    // Cancel and plain dismiss close only this screen, while a successful edit
                    // calls `dismissAll`.
                    EditAction.CancelAction, EditAction.DismissAction -> onDismiss()
                    EditAction.EditedAction -> dismissAll()
                }
            }
        }

        LifecycleEventEffect(
            Lifecycle.Event.ON_RESUME,
        ) {
            // Runs on every `ON_RESUME`, so returning to the screen calls `onSave` again.
            viewModel.onSave()
        }

        // `initialName` only seeds the field; later changes to it do not reset the typed text.
        val textFieldState = rememberTextFieldState(viewModel.initialName)
        TextChangeEffect(textFieldState) {
            viewModel.clearDialog()
        }

        val state by viewModel.state.collectAsStateWithLifecycle()

        EditCreateShoppingListContent(
            title = stringResource(R.string.edit_shopping_list_title),
            label = stringResource(R.string.shopping_list_name_label),
            applyText = stringResource(R.string.edit_shopping_list_apply),
            state = state,
            textFieldState = textFieldState,
            onCancel = viewModel::cancel,
            onApply = { viewModel.saveList(textFieldState.text.toString()) },
        )
    }
}
