/*
 * Sealed set of actions a promotion screen can emit; NavigateToUri is a plain class, so it
 * compares by identity.
 */
package com.renmero.mobile.android.lib.promotion.ui

sealed class PromotionAction {
    data class LaunchLoginUrl(val uri: String) : PromotionAction()
    data object NavigateToBrowse : PromotionAction()
    class NavigateToUri(val uri: String) : PromotionAction()
    data object NavigateToHome : PromotionAction()
    data object NavigateToPromotions : PromotionAction()
}
