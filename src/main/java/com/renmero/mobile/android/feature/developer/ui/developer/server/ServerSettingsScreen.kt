/*
 * Renders a developer screen for choosing a backend server, editing a custom URL and an
 * override-routing value, and resetting, applying or testing those settings. ServerSettingsScreen
 * collects the view model's state and passes it down with onInteraction as the single action
 * callback, so every control reports a ServerSettingsAction rather than changing state itself.
 * Each text field is seeded from state and paired with TextReplaceEffect and TextChangeEffect,
 * whose callback turns edits into actions. Dialogs are picked from state.dialogState, and a
 * separate listener reacts to the view model's restart event by navigating through the current
 * activity.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.ActivityNavigation
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.ui.utils.TextReplaceEffect
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerModel
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerSettingsAction
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerSettingsState
import com.renmero.mobile.android.feature.developer.ui.developer.server.views.TestDialogKt
import com.renmero.mobile.android.salt.components.common.SaltIcon
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdown
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption
import com.renmero.mobile.android.salt.components.textinput.SaltTextFieldContent
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun ServerSettingsScreen(viewModel: ServerSettingsViewModel = viewModel()) {
    // Collection follows the lifecycle, so state updates stop arriving while the screen is below
    // STARTED and resume when it returns.
    val state by viewModel.getState().collectAsStateWithLifecycle()
    // Runs on every recomposition of this screen, outside the themed content, so the restart check
    // is made whenever state changes.
    RestartEventListener(viewModel)
    OspThemeContent {
        ServerSettingsContent(
            state = state,
            onAction = viewModel::onInteraction,
        )
    }
}

@Composable
internal fun ServerSettingsContent(
    state: ServerSettingsState,
    onAction: (ServerSettingsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Evaluated on every recomposition; when dialogState is None it adds nothing, so the column
    // below is the only visible content.
    ServerSettingsDialogs(state, onAction)

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = SaltTheme.spacing.medium)
            .testTag(tag = "server_settings_screen"),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
    ) {
        // Receives the actions that change the selected server; the rows below depend on its
        // state.selectedServer fields.
        SelectedServer(
            selected = state.selectedServer,
            servers = state.serverList,
            onAction = onAction,
        )
        // Only servers flagged customUrl get an editable field; for the others the fixed url
        // appears as the dropdown's supporting text instead.
        if (state.selectedServer.customUrl) {
            CustomUrlSetting(value = state.selectedServer.url, onAction = onAction)
        }
        OverrideRoutingSetting(value = state.overrideRouting, onAction = onAction)
        Divider()
        // Reset and apply rows are shown only when the state flags say the settings differ from
        // the default or from the current values.
        if (state.differentFromDefault) {
            ResetSetting(onAction = onAction)
        }
        if (state.differentFromCurrent) {
            ApplySetting(onAction = onAction)
        }
        TestSetting(onAction = onAction)
    }
}

/**
 * The dropdown shows every server, and selecting one sends only its name, so the view model must
 * look the server up by that name.
 */
@Composable
private fun SelectedServer(
    selected: ServerModel,
    servers: List<ServerModel>,
    onAction: (ServerSettingsAction) -> Unit,
) = SaltDropdown(
    label = stringResource(R.string.server_settings_server_label),
    groups = servers.map(ServerModel::toDropdownItem),
    selected = selected.toDropdownItem(),
    onSelect = { it: ServerModel -> onAction(ServerSettingsAction.SelectServer(it.name)) },
    modifier = Modifier
        .padding(horizontal = SaltTheme.spacing.medium)
        .testTag("server_settings_server_section"),
    supportingText = if (selected.customUrl) null else selected.url,
)

/**
 * A custom-URL server gets no additionalInfo because its url comes from the text field; a fixed
 * server shows its url beside its name.
 */
private fun ServerModel.toDropdownItem() =
    SaltDropdownOption(
        name = name,
        value = this,
        additionalInfo = if (customUrl) null else url,
    )

@Composable
private fun CustomUrlSetting(value: String, onAction: (ServerSettingsAction) -> Unit) {
    // The initial text is used only when the field state is first created, so later changes to
    // value would not reach the field on their own.
    val state = rememberTextFieldState(initialText = value)
    // Passes the latest value from state so the field can be updated when the view model changes
    // the URL, for example after a reset.
    com.renmero.mobile.android.core.ui.utils.TextReplaceEffect(state, value)
    // Every edit is forwarded as SetUrl, so the view model sees each keystroke rather than a final
    // submitted value.
    com.renmero.mobile.android.core.ui.utils.TextChangeEffect(state) { onAction(ServerSettingsAction.SetUrl(url = it)) }
    SaltTextFieldContent(
        state = state,
        label = stringResource(R.string.server_settings_custom_url),
        modifier = Modifier
            .padding(horizontal = SaltTheme.spacing.medium)
            .testTag(tag = "server_settings_url_dialog_input_field"),
        placeholder = stringResource(R.string.server_settings_custom_url),
        icon = SaltIcon.ResourceIcon(resId = R.drawable.ic_input_trailing),
    )
}

/**
 * Same seeding and effect pattern as the custom URL field, but shown for every server and
 * reporting edits as SetOverrideRouting.
 */
@Composable
private fun OverrideRoutingSetting(value: String, onAction: (ServerSettingsAction) -> Unit) {
    val state = rememberTextFieldState(initialText = value)
    com.renmero.mobile.android.core.ui.utils.TextReplaceEffect(state, value)
    com.renmero.mobile.android.core.ui.utils.TextChangeEffect(state) { onAction(ServerSettingsAction.SetOverrideRouting(value = it)) }
    SaltTextFieldContent(
        state = state,
        label = stringResource(R.string.server_settings_override_routing_label),
        modifier = Modifier
            .padding(horizontal = SaltTheme.spacing.medium)
            .testTag(tag = "server_settings_override_routing_input_field"),
        placeholder = stringResource(R.string.server_settings_override_routing_hint),
        icon = SaltIcon.ResourceIcon(resId = R.drawable.ic_input_trailing),
    )
}

@Composable
private fun ResetSetting(onAction: (ServerSettingsAction) -> Unit) = SettingRow(
    painter = painterResource(R.drawable.ic_server_reset),
    tint = SaltTheme.colors.iconCritical,
    title = stringResource(R.string.server_settings_reset_title),
    subtitle = stringResource(R.string.server_settings_reset_subtitle),
    onClick = { onAction(ServerSettingsAction.ResetToDefault) },
    modifier = Modifier.testTag(tag = "server_settings_default_section"),
)

@Composable
private fun ApplySetting(onAction: (ServerSettingsAction) -> Unit) = SettingRow(
    painter = painterResource(R.drawable.ic_server_apply),
    tint = SaltTheme.colors.iconPositive,
    title = stringResource(R.string.server_settings_apply_title),
    subtitle = stringResource(R.string.server_settings_apply_subtitle),
    onClick = { onAction(ServerSettingsAction.ApplyChanges) },
    modifier = Modifier.testTag(tag = "server_settings_apply_section"),
)

/**
 * Tapping does not run the test here; it asks the view model to show the dialog in the Loading
 * state, and ServerSettingsDialogs draws the test dialog once that reaches dialogState.
 */
@Composable
private fun TestSetting(onAction: (ServerSettingsAction) -> Unit) = SettingRow(
    painter = painterResource(R.drawable.ic_server_test),
    tint = SaltTheme.colors.iconInformative,
    title = stringResource(R.string.server_settings_test_title),
    subtitle = stringResource(R.string.server_settings_test_subtitle),
    onClick = { onAction(ServerSettingsAction.ShowDialog(ServerSettingsState.ServerRequestState.Loading)) },
    modifier = Modifier.testTag(tag = "server_settings_test_section"),
)

/**
 * Shared layout for the reset, apply and test rows, differing only in icon, tint, texts, click
 * action and test tag.
 */
@Composable
private fun SettingRow(
    painter: Painter,
    tint: Color,
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(horizontal = SaltTheme.spacing.medium),
    verticalAlignment = Alignment.CenterVertically,
) {
    Icon(
        painter = painter,
        contentDescription = null,
        tint = tint,
    )
    Spacer(modifier = Modifier.width(SaltTheme.spacing.medium))
    Column {
        Text(text = title, style = SaltTheme.typography.bodyMedium)
        // A null subtitle leaves a single line of text; every caller in this screen passes a
        // non-null subtitle.
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = SaltTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Used as an expression, so each branch must yield a value; states other than None and
 * ServerRequestState fall to else and show nothing.
 */
@Composable
private fun ServerSettingsDialogs(state: ServerSettingsState, onAction: (ServerSettingsAction) -> Unit) =
    when (val dialog = state.dialogState) {
        ServerSettingsState.DialogState.None -> Unit

        is ServerSettingsState.ServerRequestState ->
            TestDialogKt.TestDialog(state.selectedServer.url, dialog, onAction, r.of(currentComposer), 0)

        else -> Unit
    }

// Navigates through the current activity once the view model emits a restart event.
@Composable
private fun RestartEventListener(viewModel: ServerSettingsViewModel) {
    // Lifecycle-aware, like the main state, so no restart event is observed while the screen is
    // below STARTED.
    val restartEvent by viewModel.serverApplied.collectAsStateWithLifecycle()
    // Navigation happens only when this call returns non-null content for the current event.
    if (restartEvent.getContentIfNotHandled() != null) {
        // Without an activity in the composition there is nothing to navigate from, so the event
        // is dropped without navigating.
        val activity = LocalActivity.current ?: return
        viewModel.navigate(ActivityNavigation(activity))
    }
}
