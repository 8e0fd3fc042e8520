/*
 * Builds the promotion selector bottom sheet in Jetpack Compose. The stateful overload reports the
 * current promotion groups to the callbacks whenever they change. It then passes those callbacks
 * to the stateless overload, which lays out the sheet: selector content and notifications in a
 * weighted box, above a Cancel and Apply button row. Dismissing the sheet reports a Return action,
 * Cancel reports a Cancel action, and Apply asks the callbacks to show a confirmation. The loading
 * flag in the state disables Cancel and puts Apply into its loading style.
 */
package com.renmero.mobile.android.lib.promoselector.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.cc
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData
import com.renmero.mobile.android.lib.promoselector.domain.analytics.UserActionType
import com.renmero.mobile.android.lib.promoselector.ui.state.PromotionSelectorUiState
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup

@Composable
internal fun PromotionSelectorBottomSheet(
    promotionGroups: List<ToggleablePromotionGroup>,
    analyticsData: AnalyticsData.StandardAnalyticsData,
    state: PromotionSelectorUiState,
    callbacks: PromotionSelectorCallbacks,
    titleText: String?,
    notification: NotificationHandler,
    onReturn: () -> Unit,
    onExit: () -> Unit,
    sheetState: cc,
) {
    // Keyed on the group list, so the callback runs on first composition and again only when the
    // list changes by equality; a key change cancels the running effect before relaunching it.
    LaunchedEffect(promotionGroups) {
        callbacks.onPromotionsChanged(promotionGroups, analyticsData)
    }
    // Apply does not apply anything directly: it routes through showConfirmation, passing along
    // the title and the onReturn and onExit handlers.
    PromotionSelectorBottomSheet(
        sheetState = sheetState,
        state = state,
        onPromotionSelected = callbacks::onPromotionSelectedCallback,
        onApplyButtonClicked = {
            callbacks.showConfirmation(titleText, onReturn, onExit)
        },
        onUserActionOccurred = callbacks::trackEvent,
        notification = notification,
    )
}

/**
 * Takes plain lambdas instead of the callbacks object, so the layout depends only on the state and
 * these functions.
 */
@Composable
internal fun PromotionSelectorBottomSheet(
    sheetState: cc,
    state: PromotionSelectorUiState,
    onPromotionSelected: (PromotionType, Int, ToggleablePromotion) -> Unit,
    onApplyButtonClicked: () -> Unit,
    onUserActionOccurred: (UserActionType) -> Unit,
    notification: NotificationHandler,
) {
    // A dismiss request only reports a Return action through onUserActionOccurred; nothing in this
    // function hides the sheet itself.
    BottomSheet(
        cc.real(sheetState),
        true,
        title = BottomSheetTitle(text = stringResource(R.string.promotion_selector_title)),
        testTag = "PromotionSelectorBottomSheet_BottomSheet",
        onDismissRequest = {
            emitReturn(onUserActionOccurred)
        },
    ) {
        // Weight 1f gives the box the space left over after the button row. The notifications are
        // drawn after the selector content, so they sit on top of it inside the box.
        Box(
            modifier = Modifier.weight(1f),
        ) {
            PromotionSelectorUi.PromotionSelectorUi(null, state, onPromotionSelected, currentComposer, 0, 1)
            SaltNotifications(
                notificationHandler = notification,
            )
        }
        // Cancel only reports a Cancel action and has no handler of its own, while Apply uses the
        // confirmation path set up by the caller.
        PromotionSelectorButtons(
            onCancelClick = { onUserActionOccurred(UserActionType.Cancel) },
            onApplyClick = onApplyButtonClicked,
            isLoading = state.isLoading,
        )
    }
}

/**
 * Reports the Return action used for dismiss requests.
 */
private fun emitReturn(onUserActionOccurred: (UserActionType) -> Unit) {
    onUserActionOccurred(
        UserActionType.Return,
    )
}

/**
 * With isLoading left at its default of false, both buttons are enabled and Apply shows no
 * progress.
 */
@Composable
fun PromotionSelectorButtons(
    onCancelClick: () -> Unit,
    onApplyClick: () -> Unit,
    isLoading: Boolean = false,
) {
    // Each button takes weight 1f, so the two split the row equally, with small spacing between
    // them and default padding at the sides and bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SaltTheme.spacing.default)
            .padding(bottom = SaltTheme.spacing.default),
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
    ) {
        // While loading the cancel button is disabled and the apply button shows progress
        SaltButton(
            modifier = Modifier.weight(1f).testTag(
                "PromotionSelectorBottomSheet_CancelButton",
            ),
            text = stringResource(R.string.promotion_selector_cancel),
            style = ButtonStyle.Secondary,
            isDisabled = isLoading,
            onClick = onCancelClick,
        )
        SaltButton(
            modifier = Modifier.weight(1f).testTag(
                "PromotionSelectorBottomSheet_ApplyButton",
            ),
            text = stringResource(R.string.promotion_selector_apply),
            style = ButtonStyle.Primary,
            isLoading = isLoading,
            onClick = onApplyClick,
        )
    }
}
