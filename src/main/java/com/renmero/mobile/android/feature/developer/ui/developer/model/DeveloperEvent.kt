package com.renmero.mobile.android.feature.developer.ui.developer.model

/**
 * One-shot events of the developer options screen, as DeveloperViewModel posts them through
 * postAction: the clicks the screen answers itself (dialogs, restart, back) and a loaded push token.
 */
sealed interface DeveloperEvent {
    data object AbandonedBasketClicked : DeveloperEvent

    data object ReviewVectorsClicked : DeveloperEvent

    data object RestartClicked : DeveloperEvent

    data object PushTopicSubscriptionsClicked : DeveloperEvent

    data object Back : DeveloperEvent

    /** The device's push token, to be shared by the screen. */
    data class PushTokenLoaded(val token: String) : DeveloperEvent
}
