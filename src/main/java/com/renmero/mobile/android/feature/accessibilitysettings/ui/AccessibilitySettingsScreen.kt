/*
 * Renders the accessibility settings screen from the view model's state.
 * AccessibilitySettingsScreen collects that state and passes it, with view-model callbacks, to the
 * stateless AccessibilitySettingsContent. For Error, AccessibilitySettingsContent shows an error
 * screen with a retry button. Otherwise it shows the notification-timeout dropdown and apply
 * button whenever settings data exists, and adds a loading overlay in the Loading state. Picking a
 * dropdown entry reports the choice straight away; the apply button fires the confirm callback
 * separately.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.feature.accessibilitysettings.notificationtimeout.NotificationTimeoutOption
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdown
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun AccessibilitySettingsScreen(
    viewModel: AccessibilitySettingsViewModel,
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // so recomposition follows state changes only while the screen is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The apply button is wired to retryLastSave, and the error screen's retry button is wired to
    // loadSettings.
    AccessibilitySettingsContent(
        state = state,
        onNotificationTimeoutSelected = viewModel::selectNotificationTimeout,
        onConfirm = viewModel::retryLastSave,
        onRetry = viewModel::loadSettings,
    )
}

/**
 * The default no-op lambdas let this be rendered with only a state argument.
 */
@Composable
internal fun AccessibilitySettingsContent(
    state: AccessibilitySettingsUiState,
    onNotificationTimeoutSelected: (NotificationTimeoutOption) -> Unit = {},
    onConfirm: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            // Error takes over the whole column, so no options or overlay are drawn alongside the
            // error screen.
            if (state is AccessibilitySettingsUiState.Error) {
                EmptyOrErrorScreen(
                    title = state.errorMessage,
                    image = DrawableIds.okay_error,
                    buttonText = stringResource(ResourceIds.retry_button_text),
                    onButtonClick = onRetry,
                )
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // settingsData is always null for Error and may be null for Loading.
                    // Loading(null) therefore shows the overlay over an empty box.
                    val settingsData = state.settingsData

                    if (settingsData != null) {
                        NotificationTimeoutOptions(
                            settingsData = settingsData,
                            onNotificationTimeoutSelected = onNotificationTimeoutSelected,
                            onConfirm = onConfirm,
                        )
                    }

                    // The overlay is declared after the options inside the same Box, so it is
                    // drawn on top of them. Loading with data shows both layers at once.
                    if (state is AccessibilitySettingsUiState.Loading) {
                        // Dims the options and swallows their clicks while loading.
                        LoadingScreen(
                            modifier = Modifier
                                .background(SaltTheme.colors.overlay.copy(alpha = 0.5f))
                                .clickable(onClick = {}),
                        )
                    }
                }
            }
        }
    }
}

@Composable
internal fun NotificationTimeoutOptions(
    settingsData: AccessibilitySettingsData,
    onNotificationTimeoutSelected: (NotificationTimeoutOption) -> Unit,
    onConfirm: () -> Unit = {},
) {
    val spacing = SaltTheme.spacing

    // Every option is wrapped as a dropdown entry whose value is the option itself, so a selection
    // comes back typed as NotificationTimeoutOption.
    val timeoutOptions = settingsData.notificationTimeoutOptions
        .map { option -> option.toDropdownOption() }
    // When no timeout is selected, timoutDefaultOption is null and the dropdown receives no
    // selected entry.
    val timoutDefaultOption =
        settingsData.selectedNotificationTimeout?.toDropdownOption()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(spacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
    ) {
        NotificationTimeoutHeader()

        SaltDropdown(
            label = stringResource(ResourceIds.notification_timeout_dropdown_title),
            groups = timeoutOptions,
            selected = timoutDefaultOption,
            onSelect = onNotificationTimeoutSelected,
        )

        SaltButton(
            style = ButtonStyle.Primary,
            modifier = Modifier.fillMaxWidth(),
            onClick = onConfirm,
            text = stringResource(ResourceIds.apply_button_text),
        )
    }
}

@Composable
internal fun NotificationTimeoutHeader() {
    Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
    ) {
        Text(
            text = stringResource(ResourceIds.notification_timeout_header),
            style = SaltTheme.typography.sectionHeader,
        )
    }
}

/**
 * Uses displayName as the visible label and keeps the receiver as the value, so a selection maps
 * back to the same option instance.
 */
internal fun NotificationTimeoutOption.toDropdownOption() =
    SaltDropdownOption(
        name = displayName,
        value = this,
    )
