/*
 * Sealed set of actions for the checkout confirmation view model: Retry and Dismiss are
 * payload-free objects, and each other case carries the reference, flag, link or banner action it
 * needs.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel

import android.net.Uri
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction

internal sealed class ConfirmationAction {

    object Retry : ConfirmationAction()

    object Dismiss : ConfirmationAction()

    data class NavigateToOrderDetails(val orderReference: String) : ConfirmationAction()

    data class StartOrderEdit(val isSeasonalSlot: Boolean) : ConfirmationAction()

    /**
     * extraParams travels as a separate string map beside the Uri, not inside its query.
     */
    data class LaunchDeeplink(val uri: Uri, val extraParams: Map<String, String>) : ConfirmationAction()

    data class ShowSavingsInfoWebPage(val url: String) : ConfirmationAction()

    data class BannerClicked(val bannerAction: BannerAction) : ConfirmationAction()
}
