/*
 * A state factory whose every call returns a new, separate mutable Boolean state that starts at
 * false.
 */
package com.renmero.mobile.android.core.ui.orderitems

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class ExpandedStateInitializer : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    companion object {
        /**
         * A shared stateless instance to use as the initializer lambda.
         */
        val instance = ExpandedStateInitializer()
    }
}
