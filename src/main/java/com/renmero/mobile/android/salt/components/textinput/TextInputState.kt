package com.renmero.mobile.android.salt.components.textinput

internal sealed class TextInputState {

    data object Enabled : TextInputState()
    data object Focused : TextInputState()

    /**
     * Error carries a message, so it is a data class matched with is, unlike the singleton states.
     */
    data class Error(
        val message: String
    ) : TextInputState()

    data object Disabled : TextInputState()

    companion object {
        /** The stability bits that compiled-form callers pass for a state argument (0: compare it). */
        @JvmField
        val Spacing: Int = 0
    }
}
