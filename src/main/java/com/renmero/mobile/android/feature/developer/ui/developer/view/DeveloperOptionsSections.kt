@file:JvmName("DeveloperOptionsSections")

package com.renmero.mobile.android.feature.developer.ui.developer.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.developer.domain.model.AuthOptions
import com.renmero.mobile.android.feature.developer.domain.model.DebugOptions
import com.renmero.mobile.android.feature.developer.domain.model.RestartType
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperAction

/**
 * The Kotlin entry of RestartDialogKt.RestartDialog (compiled form), its callbacks in their order: [onConfirm] closes
 * (dismiss request, dismiss button); the confirm button runs [onDismiss] (the caller's restart), then [onConfirm].
 */
@Composable
internal fun RestartDialog(message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    RestartDialogKt.RestartDialog(message, onConfirm, onDismiss, r.of(currentComposer), 0)

/** The Kotlin entry of CorruptTokenDialogKt.CorruptTokenDialog (compiled form), its callbacks in their order as RestartDialog's. */
@Composable
internal fun CorruptTokenDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) =
    CorruptTokenDialogKt.CorruptTokenDialog(onConfirm, onDismiss, r.of(currentComposer), 0)

/** The token options: InformationSection (compiled form) while the auth options are loaded. */
@Composable
internal fun AuthOptionsSection(onInteraction: (DeveloperAction) -> Unit, authOptions: AuthOptions?) {
    if (authOptions != null) {
        InformationSectionKt.InformationSection(authOptions, onInteraction, r.of(currentComposer), 0)
    }
}

/** The debug options: LeakCanary and the two update toggles (each asks for a restart), the push topic and abandoned basket dialogs, then the Firebase project and advertising id. */
@Composable
internal fun DebugToolsSection(onInteraction: (DeveloperAction) -> Unit, debugOptions: DebugOptions) {
    val restartMessage = stringResource(ResourceIds.restartMessage)
    BaseComponentsKt.SectionTitle(stringResource(R.string.developerDebugToolsTitle), r.of(currentComposer), 0)
    BaseComponentsKt.ToggleableOption(
        debugOptions.useLeakCanary, stringResource(R.string.developerLeakCanaryTitle),
        { onInteraction(DeveloperAction.ToggleLeakCanary(restartMessage)) }, r.of(currentComposer), 0,
    )
    BaseComponentsKt.ToggleableOption(
        debugOptions.mandatoryUpdateRequired, stringResource(R.string.developerMandatoryUpdateTitle),
        { onInteraction(DeveloperAction.ToggleUpdate(RestartType.MANDATORY, restartMessage)) }, r.of(currentComposer), 0,
    )
    BaseComponentsKt.ToggleableOption(
        debugOptions.optionalUpdateRequired, stringResource(R.string.developerOptionalUpdateTitle),
        { onInteraction(DeveloperAction.ToggleUpdate(RestartType.OPTIONAL, restartMessage)) }, r.of(currentComposer), 0,
    )
    BaseComponentsKt.OptionWithSummary(
        stringResource(ResourceIds.push_notifications), null, { onInteraction(DeveloperAction.PushTopicSubscriptionsClick) }, r.of(currentComposer), 0, 2,
    )
    BaseComponentsKt.OptionWithSummary(
        stringResource(ResourceIds.abandonedBasketConfigTitle), null, { onInteraction(DeveloperAction.AbandonedBasketClick) }, r.of(currentComposer), 0, 2,
    )
    BaseComponentsKt.OptionWithSummary(
        stringResource(R.string.developerFirebaseProjectTitle), debugOptions.firebaseProjectName, null, r.of(currentComposer), 0, 4,
    )
    BaseComponentsKt.OptionWithSummary(
        stringResource(R.string.developerAdvertisingIdTitle), debugOptions.advertisingId, null, r.of(currentComposer), 0, 4,
    )
}
