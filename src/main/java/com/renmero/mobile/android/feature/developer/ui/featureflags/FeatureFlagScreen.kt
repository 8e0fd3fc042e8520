/*
 * A Compose screen that lists feature flags and forwards every input to a Hilt view model. What it
 * shows comes only from that model's state: the search term, the filtered flags, and an optional
 * restart reason. Typing calls setSearchTerm, the button calls resetFeatures, and each row's
 * switch calls toggleFeature. A non-null restart reason adds a dialog whose callbacks both call
 * resetState.
 */
package com.renmero.mobile.android.feature.developer.ui.featureflags

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.featureflags.domain.FeatureModel
import com.renmero.mobile.android.feature.developer.domain.model.FeatureFlagEvent
import com.renmero.mobile.android.feature.developer.ui.developer.view.RestartDialogKt
import com.renmero.mobile.android.feature.developer.ui.featureflags.models.FeatureFlagKeys
import com.renmero.mobile.android.lib.developer.DeveloperResources

/**
 * The feature flags list (written from its callers: the bottom sheet calls FeatureFlagScreen(null, composer, 0, 1)).
 * A search field filters the flags, each row toggles its flag, reset clears the user's values; a toggle of a flag that
 * requires a restart, or a reset, shows the restart dialog.
 */
@Composable
internal fun FeatureFlagScreen(modifier: Modifier = Modifier) {
    // hiltViewModel ties the view model to the nearest ViewModelStoreOwner, so its state outlives
    // recomposition and configuration changes.
    val viewModel: FeatureFlagsViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED. Each new state recomposes the
    // screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    Column(modifier.fillMaxSize()) {
        FeatureFlagScreenComposables.headerLambda.invoke(r.of(currentComposer), 0)
        // The field shows state.searchTerm, so typed text appears only after the view model
        // publishes it.
        OutlinedTextField(
            value = state.searchTerm,
            onValueChange = viewModel::setSearchTerm,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(ResourceIds.featureFlagsSubtitle)) },
            singleLine = true,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Reset changes nothing here directly. The list and any dialog follow the state the
            // view model publishes.
            TextButton(onClick = viewModel::resetFeatures) { Text(stringResource(DeveloperResources.clearLabelRes)) }
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            // Keying by flag id keeps each row's identity when the search filter changes the list.
            // Two flags with the same id would make LazyColumn throw.
            items(state.features, key = { it.featureFlag.id }) { feature ->
                FeatureFlagRow(feature, onToggle = { viewModel.toggleFeature(feature) })
            }
        }
    }

    // The dialog is drawn outside the Column and stays as long as restartReason is non-null.
    state.restartReason?.let { reason ->
        val message = when (reason) {
            is FeatureFlagEvent.FeatureFlagToggled -> reason.featureFlag.id
            // A toggle shows the flag's id as the message, while a reset shows the feature flags
            // title string.
            FeatureFlagEvent.FeatureFlagsReset -> stringResource(ResourceIds.featureFlagsTitle)
        }
        // Both callbacks are the same resetState call, so confirming and dismissing lead to the
        // same view model call.
        RestartDialogKt.RestartDialog(
            message,
            { viewModel.resetState() },
            { viewModel.resetState() },
            r.of(currentComposer),
            0,
        )
    }
}

/**
 * One flag: its id as the title, its group below when set, and a switch at the end.
 */
@Composable
private fun FeatureFlagRow(feature: FeatureModel, onToggle: () -> Unit) {
    val id = feature.featureFlag.id
    // The row, title, group and switch tags are all built from the flag id, so UI tests can
    // address each part of one flag.
    Row(
        Modifier.fillMaxWidth().testTag(FeatureFlagKeys.INSTANCE.idKey(id)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text whatever width the switch leaves.
        Column(Modifier.weight(1f)) {
            Text(id, Modifier.testTag(FeatureFlagKeys.INSTANCE.titleKey(id)))
            // A flag with no group gets no second line.
            feature.featureFlag.group?.let { Text(it, Modifier.testTag(FeatureFlagKeys.INSTANCE.descriptionKey(id))) }
        }
        // The new checked value is ignored and only onToggle runs. The switch moves when the view
        // model's state reports the flag's new isEnabled.
        Switch(
            checked = feature.isEnabled,
            onCheckedChange = { onToggle() },
            modifier = Modifier.testTag(FeatureFlagKeys.INSTANCE.switchKey(id)),
        )
    }
}
