/*
 * Renders the marketing preferences onboarding either as a modal bottom sheet or as a full-screen
 * scaffold, chosen by the caller's flag. Both layouts read the same view state: the section title,
 * the preference groups with the push permission alert flag, and the saving flag for the confirm
 * button. User actions go back through the view, where dismissal calls onDismiss and confirmation
 * calls onConfirm. In each layout the notifications from the shared handler sit in a Box with the
 * content and are drawn over it.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.appBar
import com.renmero.mobile.android.core.ui.salt.legacy.CloseButton
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle
import com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.component.ConfirmButtonKt
import com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.component.MarketingPreferencesOnboardingSectionGroups
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications

@Composable
internal fun MarketingPreferencesOnboardingScreen(
    isBottomSheetVisible: Boolean,
    viewState: MarketingPreferencesOnboardingViewState,
    view: MarketingPreferencesOnboardingView,
    notificationHandler: NotificationHandler,
) {
    // Both branches pass the same three arguments and differ only in the container, a sheet when
    // true and a full-screen scaffold when false.
    if (isBottomSheetVisible) {
        MarketingPreferencesOnboardingBottomSheetDialog(
            viewState = viewState,
            view = view,
            notificationHandler = notificationHandler,
        )
    } else {
        MarketingPreferencesOnboardingFullscreenActivity(
            viewState = viewState,
            view = view,
            notificationHandler = notificationHandler,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MarketingPreferencesOnboardingBottomSheetDialog(
    viewState: MarketingPreferencesOnboardingViewState,
    view: MarketingPreferencesOnboardingView,
    notificationHandler: NotificationHandler,
) {
    // The sheet never moves to the hidden state on its own; closing goes through the view.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden },
    )
    // remember has no key, so the title is captured on the first composition and later changes to
    // the section title do not reach the sheet; a null title becomes an empty string.
    val title = remember { BottomSheetTitle(viewState.section.title ?: "") }
    // Dismiss requests from the sheet go to view.onDismiss, so together with the hidden-state veto
    // above, closing is decided by the view; the drag handle is not shown.
    BottomSheet(
        sheetState = sheetState,
        testTag = "marketing_preferences_onboarding_bottom_sheet",
        title = title,
        onDismissRequest = view::onDismiss,
        showDragHandle = false,
    ) {
        Box {
            Column {
                // A weight with fill = false lets the groups take at most the remaining height. A
                // short list lets the sheet wrap its content, while a long one stops above the
                // confirm button and keeps it on screen.
                MarketingPreferencesOnboardingSectionGroups(
                    modifier = Modifier.weight(weight = 1f, fill = false),
                    preferences = viewState.section.groups,
                    isPushPermissionAlertVisible = viewState.isPushPermissionAlertVisible,
                    view = view,
                )

                // Positional arguments: the saving flag first, then the confirm callback.
                ConfirmButtonKt.MarketingPreferencesOnboardingConfirmButton(
                    viewState.isSavingChanges,
                    view::onConfirm,
                    r.of(currentComposer),
                    0,
                )
            }
            // Declared after the Column inside the Box, so notifications are drawn on top of the
            // sheet content.
            SaltNotifications(
                notificationHandler = notificationHandler,
            )
        }
    }
}

@Composable
internal fun MarketingPreferencesOnboardingFullscreenActivity(
    viewState: MarketingPreferencesOnboardingViewState,
    view: MarketingPreferencesOnboardingView,
    notificationHandler: NotificationHandler,
) {
    // The app bar shows the section title, empty when null, and a close icon that calls the same
    // onDismiss as the sheet's dismiss request.
    Scaffold(
        modifier = Modifier
            .testTag("marketing_preferences_onboarding_fullscreen_activity")
            .fillMaxSize(),
        topBar = {
            appBar(
                title = viewState.section.title ?: "",
                navigationIcon = {
                    val closeIconModifier = Modifier.testTag("marketing_preferences_onboarding_close_icon")
                    CloseButton(
                        modifier = closeIconModifier,
                        onClick = view::onDismiss,
                        contentDescription = stringResource(ResourceIds.closeContentDescription),
                    )
                },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
        ) {
            Column {
                // Here the weight fills all remaining height, so the confirm button sits at the
                // bottom of the screen whatever the length of the list.
                MarketingPreferencesOnboardingSectionGroups(
                    modifier = Modifier.weight(weight = 1f),
                    preferences = viewState.section.groups,
                    isPushPermissionAlertVisible = viewState.isPushPermissionAlertVisible,
                    view = view,
                )

                ConfirmButtonKt.MarketingPreferencesOnboardingConfirmButton(
                    viewState.isSavingChanges,
                    view::onConfirm,
                    r.of(currentComposer),
                    0,
                )
            }
            // Drawn over the padded content, as in the sheet layout.
            SaltNotifications(
                notificationHandler = notificationHandler,
            )
        }
    }
}
