package com.renmero.mobile.android.feature.address.maplookup.ui

import androidx.annotation.StringRes

/**
 * What the map lookup's confirmation box shows: nothing, a lookup in progress, the address under
 * the pin (selected or undeliverable), a hint or error message instead of an address, or the
 * confirmed address (the only state in which MapStateFactory shows the pin while confirming).
 */
sealed interface ConfirmBoxState {
    data object Hidden : ConfirmBoxState

    data object Loading : ConfirmBoxState

    data object Confirmed : ConfirmBoxState

    /** An address was resolved for the pin position. */
    sealed interface AddressResult : ConfirmBoxState {
        val address: String

        data class Selected(override val address: String) : AddressResult

        data class Undeliverable(override val address: String) : AddressResult
    }

    /** No address is selected; the box shows a message instead (fetchDeliverability skips it). */
    sealed interface Message : ConfirmBoxState {
        @get:StringRes
        val messageResId: Int

        data class Hint(@StringRes override val messageResId: Int) : Message

        data class Error(@StringRes override val messageResId: Int) : Message
    }
}
