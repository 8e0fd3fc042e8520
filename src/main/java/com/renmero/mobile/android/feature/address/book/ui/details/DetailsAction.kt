package com.renmero.mobile.android.feature.address.book.ui.details

import androidx.annotation.StringRes

/** One-off actions of the address details screen. */
internal sealed interface DetailsAction {
    /** The address was updated or deleted: the screen closes. */
    data object Done : DetailsAction

    data class ShowError(@StringRes val errorMessageRes: Int) : DetailsAction
}
