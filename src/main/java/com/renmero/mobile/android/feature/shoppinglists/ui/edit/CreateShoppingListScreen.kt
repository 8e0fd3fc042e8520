/*
 * Renders the create-list form and wires it to the view model through two flows: an event flow
 * whose non-null content triggers onDismiss, and a form state flow with the error and loading
 * flags. The typed name stays in a local text field state and reaches the view model only when the
 * user applies.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect

@Composable
internal fun CreateShoppingListScreen(
    viewModel: CreateShoppingListViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
) {
    OspThemeContent {
        val eventState by viewModel.uiState.collectAsStateWithLifecycle()
        // The effect is keyed on the event wrapper, so each new EventState instance restarts it,
        // and Cancel, Created and Dismiss all lead to onDismiss.
        LaunchedEffect(eventState) {
            eventState.getContentIfNotHandled()?.let {
                onDismiss()
            }
        }
        // listName is always empty, so the field starts blank.
        val name = rememberTextFieldState(viewModel.listName)
        // Editing the name clears any error left from the previous attempt.
        com.renmero.mobile.android.core.ui.utils.TextChangeEffect(name, onTextChange = { viewModel.onNameChanged() })
        val state by viewModel.state.collectAsStateWithLifecycle()
        EditCreateShoppingListContent(
            title = stringResource(R.string.mol_shoppinglists_new_title),
            label = stringResource(R.string.create_new_list_name),
            applyText = stringResource(R.string.create_new_list_action_create),
            state = state,
            textFieldState = name,
            onCancel = viewModel::onCancel,
            onApply = { viewModel.createList(name.text.toString()) },
        )
    }
}
