/*
 * Defines the closed set of actions the developer screen can send: toggles, navigation and share
 * requests, token corruption, test notifications and analytics, and restart or dialog dismissal
 * events. Being sealed, a when over these actions can be checked for exhaustiveness, so adding a
 * case forces every such handler to deal with it.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.model

import com.renmero.mobile.android.feature.developer.domain.model.RestartType
import com.renmero.mobile.android.feature.developer.domain.model.TokenType
import com.renmero.mobile.android.lib.address.navigation.ActivityNavigation

internal sealed interface DeveloperAction {

    // Toggles
    data object ToggleMimickingRocketUnavailable : DeveloperAction

    /**
     * The restart message text travels with the toggle, so the handler receives it from the sender
     * rather than building it.
     */
    data class ToggleUpdate(
        val updateType: RestartType,
        val restartMessage: String
    ) : DeveloperAction

    data class ToggleLeakCanary(val restartMessage: String) : DeveloperAction

    data object ServerSettingsClick : DeveloperAction

    data class GoToAddAddress(val params: ActivityNavigation) : DeveloperAction

    data object SharePushTokenClick : DeveloperAction

    /**
     * The token type selects which token the corrupt request targets.
     */
    data class CorruptToken(val tokenType: TokenType) : DeveloperAction

    data object ReviewVectorsClick : DeveloperAction

    data object PushTopicSubscriptionsClick : DeveloperAction

    data object AbandonedBasketClick : DeveloperAction

    /**
     * Title and body are given by the sender and carried unchanged in the action.
     */
    data class TriggerTestNotificationClick(
        val title: String,
        val body: String
    ) : DeveloperAction

    data object SendWebAnalyticsClick : DeveloperAction

    // Dialogs
    data object RestartClick : DeveloperAction

    data object DismissRestartDialog : DeveloperAction

    data object DismissCorruptTokenDialog : DeveloperAction
}
