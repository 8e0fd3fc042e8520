package com.renmero.mobile.android.feature.basket.ui.model

/**
 * What the user chose in the empty-basket bottom sheet: remove the selected items, remove all
 * items, or cancel.
 */
sealed class EmptyBasketBottomSheetAction {

    data object RemoveSelected : EmptyBasketBottomSheetAction()

    data object RemoveAll : EmptyBasketBottomSheetAction()

    data object Cancel : EmptyBasketBottomSheetAction()
}
