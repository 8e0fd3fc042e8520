package com.renmero.mobile.android.lib.giftcards.ui

/**
 * What the add-gift-card view model posts for its sheet: Dismiss once a card is added, Navigate
 * when the sheet closes otherwise, with whether the gift cards must be refreshed.
 */
sealed class NavigationEvent {
    data class Navigate(val refreshRequired: Boolean) : NavigationEvent()

    data object Dismiss : NavigationEvent()
}
