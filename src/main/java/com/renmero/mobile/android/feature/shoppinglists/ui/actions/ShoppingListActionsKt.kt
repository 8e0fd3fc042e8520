/*
 * Shows a bottom sheet with edit and delete actions for a shopping list. It also turns the view
 * model's one-shot actions into navigation, a delete confirmation dialog or dismissal. The screen
 * collects two flows from the view model. One carries wrapped action events, and the other is a
 * deleting flag that puts a loading overlay over the buttons. Taps on the buttons go to the view
 * model through the callbacks interface, and the view model's emitted actions feed back into this
 * screen.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R.string as Strings
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.feature.shoppinglists.ui.EditShoppingListRoute
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsDestinations
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun ShoppingListActionsScreen(
    viewModel: ShoppingListActionsViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    navigate: (ShoppingListsDestinations) -> Unit,
) {
    OspThemeContent {
        // Holds the dialog message, with null meaning the dialog is hidden; rememberSaveable keeps
        // an open dialog across configuration changes.
        var showDeleteDialog by rememberSaveable { mutableStateOf<String?>(null) }

        val eventState by viewModel.actionFlow.collectAsStateWithLifecycle()

        // Consume one-shot actions emitted by the view model
        LaunchedEffect(eventState) {
            // The safe call skips the when entirely whenever getContentIfNotHandled returns null,
            // so a relaunched effect with nothing to handle does nothing.
            eventState.getContentIfNotHandled()?.let { action ->
                when (action) {
                    is ShoppingListActionsViewModel.Action.GoToEditList -> navigate(
                        EditShoppingListRoute(
                            listId = action.listId,
                            listName = action.listName,
                            pageViewId = action.pageViewId?.toString(),
                        ),
                    )
                    is ShoppingListActionsViewModel.Action.ShowDeleteDialog -> {
                        showDeleteDialog = action.message
                    }
                    ShoppingListActionsViewModel.Action.Dismiss -> onDismiss()
                }
            }
        }

        val isLoading by viewModel.deleting.collectAsStateWithLifecycle()

        showDeleteDialog?.let { message ->
            DeleteShoppingListDialog(
                message,
                {
                    // The dialog state is cleared before calling the view model, so the dialog
                    // closes on confirm regardless of what the view model emits next.
                    showDeleteDialog = null
                    viewModel.deleteShoppingList()
                },
                {
                    showDeleteDialog = null
                    // Cancelling also clears the state first and then reports the dismissal to the
                    // view model.
                    viewModel.onDismissClicked()
                },
            )
        }

        ShoppingListActionsContent(
            isLoading = isLoading,
            callbacks = viewModel,
        )
    }
}

/**
 * This composable is stateless and takes only a loading flag and callbacks, so it can render
 * without a view model.
 */
@Composable
fun ShoppingListActionsContent(
    isLoading: Boolean,
    callbacks: ShoppingListActionCallbacks,
) {
    Column(
        modifier =
            Modifier
                .background(SaltTheme.colors.background),
    ) {
        BottomSheetTitle(
            modifier = Modifier.testTag("shopping_list_actions_header"),
            title = stringResource(Strings.popup_kebab_menu_title),
            onCloseClick = callbacks::onCloseClicked,
        )

        // The Box lets the loading overlay stack on top of the column of action buttons.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(SaltTheme.spacing.screenPadding),
                verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
            ) {
                SaltBox(
                    modifier = Modifier.fillMaxWidth().testTag("shopping_list_actions_edit"),
                    onClick = callbacks::onEditClicked,
                ) { Text(stringResource(Strings.general_edit)) }

                SaltBox(
                    modifier = Modifier.fillMaxWidth().testTag("shopping_list_actions_delete"),
                    onClick = callbacks::onDeleteClicked,
                ) {
                    Text(stringResource(Strings.general_delete))
                }
            }

            if (isLoading) {
                // matchParentSize sizes the overlay to the Box as measured by the buttons column,
                // so the overlay covers the buttons without making the Box larger.
                ShoppingListActionsLoading(modifier = Modifier.matchParentSize().testTag("shopping_list_actions_loading"))
            }
        }
    }
}
