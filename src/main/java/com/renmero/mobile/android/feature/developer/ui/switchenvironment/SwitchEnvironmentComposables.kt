/*
 * Renders the developer screen for picking a backend environment from a SwitchEnvironmentState,
 * and hands every user choice back through callbacks without holding any state of its own.
 * SwitchEnvironmentContent draws nothing inside the full-screen surface until the state is a
 * State. EnvironmentList then shows a radio group of the environments, plus a confirmation dialog
 * whenever showConfirmDialog is set. Selecting a row reports that row's ServerConfig. Each dialog
 * button calls onDismiss and then onConfirm or onCancel, so the caller decides how the state
 * changes in reply.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.renmero.mobile.android.core.R.string as LString
import com.renmero.mobile.android.core.ui.FullScreenDialogSurface
import com.renmero.mobile.android.core.util.extensions.focusableOnAllPlatforms
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.feature.developer.ui.switchenvironment.model.SwitchEnvironmentState
import com.renmero.mobile.android.feature.developer.ui.switchenvironment.model.SwitchEnvironmentState.Initial
import com.renmero.mobile.android.feature.developer.ui.switchenvironment.model.SwitchEnvironmentState.State
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun SwitchEnvironmentContent(
    state: SwitchEnvironmentState,
    onEnvironmentSelected: (environment: ServerConfig) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    FullScreenDialogSurface {
        when (state) {
            // The Initial state leaves the surface empty, and nothing in this function triggers a
            // load.
            Initial -> Unit

            is State -> {
                EnvironmentList(
                    state = state,
                    onEnvironmentSelected = onEnvironmentSelected,
                    onConfirm = onConfirm,
                    onCancel = onCancel,
                    onDismiss = onDismiss,
                )
            }
        }
    }
}

/**
 * onConfirm and onCancel default to empty lambdas, but SwitchEnvironmentContent always passes
 * both.
 */
@Composable
private fun EnvironmentList(
    state: State,
    onEnvironmentSelected: (environment: ServerConfig) -> Unit,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // AlertDialog shows in its own window, so it appears above the list even though it is emitted
    // before the Column.
    if (state.showConfirmDialog) {
        ConfirmSwitchDialog(
            title = state.selectedEnvironment.name,
            onCancel = onCancel,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = SaltTheme.colors.background)
            .padding(
                horizontal = SaltTheme.spacing.horizontal,
                vertical = SaltTheme.spacing.vertical,
            )
            .testTag(tag = "switch_environment_screen_list"),
        verticalArrangement = Arrangement.spacedBy(space = SaltTheme.spacing.vertical),
    ) {
        Text(
            text = stringResource(LString.debug_menu_change_environment_subtitle),
            modifier = Modifier
                .padding(vertical = SaltTheme.spacing.vertical)
                .focusableOnAllPlatforms(),
            style = SaltTheme.typography.h4Regular,
        )
        // Items are built in the same order as environmentList, so an index reported by the radio
        // group maps straight back to its entry. The test tag comes from the item name, so two
        // environments with the same name would share a tag.
        val items = state.environmentList.map { item ->
            SaltRadioGroupItem(
                label = item.name,
                modifier = Modifier.testTag(tag = SwitchEnvironmentKeys.INSTANCE.screenItemTag(item.name)),
            )
        }
        SaltBox(modifier = Modifier.fillMaxSize()) {
            // selectedIndex is the first item flagged isSelected, or -1 when none is, for example
            // when the current server matches none of the listed environments.
            SaltRadioGroup(
                items = items,
                selectedIndex = state.environmentList.indexOfFirst { it.isSelected },
                onSelect = { index ->
                    onEnvironmentSelected(state.environmentList[index].environmentConfig)
                },
                label = stringResource(LString.debug_menu_change_environment_subtitle),
            )
        }
    }
}

/**
 * Asks the user to confirm switching to the environment named by title. The name is passed as the
 * format argument of the message string, and the dialog's own title slot is left empty.
 */
@Composable
private fun ConfirmSwitchDialog(
    title: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Back presses and outside taps are turned off in properties, so only the Yes and No buttons
    // end the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    // The dialog is closed before the chosen action runs
                    onDismiss()
                    onConfirm()
                },
                modifier = Modifier.testTag(tag = "switch_environment_screen_confirm_dialog_positive_button"),
            ) {
                // maxLines = 1 keeps the button label on a single line.
                Text(
                    text = stringResource(LString.common_text_yes),
                    maxLines = 1,
                )
            }
        },
        title = {},
        text = {
            Text(
                text = stringResource(LString.debug_environment_change_msg, title),
            )
        },
        modifier = Modifier.testTag(tag = "switch_environment_screen_confirm_dialog"),
        dismissButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onCancel()
                },
                modifier = Modifier.testTag(tag = "switch_environment_screen_confirm_dialog_dismiss_button"),
            ) {
                Text(
                    text = stringResource(LString.common_text_no),
                    maxLines = 1,
                )
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
}
