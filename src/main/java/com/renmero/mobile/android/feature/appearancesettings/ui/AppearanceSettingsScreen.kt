/*
 * Shows the appearance settings screen, where the user picks one theme mode from a radio group and
 * saves it with a button. AppearanceSettingsScreen collects the stored mode from the view model
 * and passes it down to AppearanceSettingsContent. AppearanceSettingsContent keeps a local
 * selection that changes on each radio tap. That selection reaches the view model only when the
 * update button calls onThemeModeSelected.
 */
package com.renmero.mobile.android.feature.appearancesettings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.theme.ThemeMode
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Built once at file level. The radio group maps positions to modes through this list, so index 0
 * is the first declared ThemeMode entry.
 */
private val themeModeEntries = ThemeMode.entries

@Composable
fun AppearanceSettingsScreen(
    viewModel: AppearanceSettingsViewModel = hiltViewModel(),
) {
    // Runs on every resume, not only on first composition, so coming back to this screen from the
    // background or from another screen records another page view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreenView()
    }

    // Collection pauses while the lifecycle is below STARTED. Until the stored value is emitted,
    // the flow holds FollowSystem.
    val themeMode by viewModel.themeMode.collectAsStateWithLifecycle()

    AppearanceSettingsContent(
        currentThemeMode = themeMode,
        onThemeModeSelected = viewModel::onUpdateDetails,
    )
}

@Composable
fun AppearanceSettingsContent(
    currentThemeMode: ThemeMode,
    onThemeModeSelected: (ThemeMode) -> Unit,
) {
    // Local selection; it is only applied when the update button is pressed.
    var selectedThemeMode by remember { mutableStateOf(currentThemeMode) }

    // remember keeps only its first value. Without this effect, the local selection would stay on
    // FollowSystem after the stored mode loads, or on an old value after a later change. Any new
    // currentThemeMode overwrites a choice the user has not yet saved.
    LaunchedEffect(currentThemeMode) {
        selectedThemeMode = currentThemeMode
    }

    val title = stringResource(ResourceIds.appearance_settings_title)

    Box(
        modifier = Modifier
            .background(SaltTheme.colors.background)
            .padding(SaltTheme.spacing.m)
    ) {
        SaltBox(Modifier.fillMaxWidth()) {
            Column {
                // This order must match ThemeMode.entries, because onSelect turns the tapped
                // position straight into themeModeEntries[index]. Reordering either side would
                // save a different mode than the label the user tapped.
                val themeOptions = listOf(
                    SaltRadioGroupItem(
                        label = stringResource(id = ResourceIds.appearance_option_follow_system),
                        modifier = Modifier.testTag("appearance_option_follow_system")
                    ),
                    SaltRadioGroupItem(
                        label = stringResource(id = ResourceIds.appearance_option_night),
                        modifier = Modifier.testTag("appearance_option_night")
                    ),
                    SaltRadioGroupItem(
                        label = stringResource(id = ResourceIds.appearance_option_day),
                        modifier = Modifier.testTag("appearance_option_day")
                    ),
                )

                // indexOf cannot return -1 here, because selectedThemeMode is always one of the
                // entries.
                SaltRadioGroup(
                    selectedIndex = themeModeEntries.indexOf(selectedThemeMode),
                    items = themeOptions,
                    onSelect = { index ->
                        selectedThemeMode = themeModeEntries[index]
                    },
                    title = title,
                    label = title,
                )

                // Sends the local selection even when it equals currentThemeMode, so pressing
                // without a change still runs an update and posts its notification.
                SaltButton(
                    style = ButtonStyle.Primary,
                    onClick = { onThemeModeSelected(selectedThemeMode) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SaltTheme.spacing.l)
                        .testTag("appearance_button_update"),
                    text = stringResource(ResourceIds.update_button),
                )
            }
        }
    }
}
