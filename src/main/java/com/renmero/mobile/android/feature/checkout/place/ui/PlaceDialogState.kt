/*
 * Describes the placing-order dialog: each state fixes a title resource and passes its enabled
 * flag up to the base class.
 */
package com.renmero.mobile.android.feature.checkout.place.ui

import com.renmero.mobile.android.core.ResourceIds

sealed class PlaceDialogState(
    open val titleRes: Int = ResourceIds.placeDialogDefaultTitle,
    val isCancelable: Boolean = true
) {
    abstract val isEnabled: Boolean
    /**
     * This class and Dismissible are built the same way, and all three classes pass isEnabled as
     * the base isCancelable argument, so isCancelable always equals isEnabled for them.
     */
    class NotDismissible(override val isEnabled: Boolean = true) : PlaceDialogState(ResourceIds.placeDialogTitle, isEnabled)
    class Dismissible(override val isEnabled: Boolean = true) : PlaceDialogState(ResourceIds.placeDialogTitle, isEnabled)
    /**
     * This is the only state here that uses the default title and carries a 3DS challenge action.
     */
    class PlaceDialogWithAction(
        override val isEnabled: Boolean,
        val action: PspWeb3DSChallengeState
    ) : PlaceDialogState(ResourceIds.placeDialogDefaultTitle, isEnabled)
}
