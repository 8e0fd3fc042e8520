/*
 * Holds one fixed composable lambda that renders ChangeAddressCard with sample address, label,
 * information and button strings, built once with the object.
 */
package com.renmero.mobile.android.feature.slot.ui.components

import androidx.compose.runtime.Composable

internal object ChangeAddressCardSingletons {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        ChangeAddressCard(
            address = "1 Example Road, Sampleton, Testshire, AB1 2CD",
            slotReservationTime = "Home",
            additionalInformation = "additional Information",
            buttonText = "button text",
        )
    }
}
