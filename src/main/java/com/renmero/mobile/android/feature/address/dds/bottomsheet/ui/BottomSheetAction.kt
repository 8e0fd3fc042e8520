package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

import com.renmero.mobile.android.lib.address.domain.AddressFlow

sealed interface BottomSheetAction {
    /**
     * Modal and button actions each have their own Confirm and Close, so a handler can tell where
     * the action came from.
     */
    sealed class ModalAction : BottomSheetAction {
        data object Confirm : ModalAction()
        data object Close : ModalAction()
    }

    sealed class ButtonAction : BottomSheetAction {
        data object Confirm : ButtonAction()
        data object Close : ButtonAction()
    }

    data object SearchCollectionPoint : BottomSheetAction

    data object NearMe : BottomSheetAction
    data class AddAddress(val flow: AddressFlow?) : BottomSheetAction

    /** Back from a child screen, and a child sheet dismissed; the sheet itself stays open. */
    data object Back : BottomSheetAction

    data object Dismiss : BottomSheetAction
}
