/*
 * Stores four fixed composable lambdas, one for each shared slot component. They cover the button
 * with long sample text, the icon, and the address card and address row, which both take
 * sampleDeliveryAddress(). Every click handler is empty, and each lambda is built once with the
 * object.
 */
package com.renmero.mobile.android.feature.slot.ui.components

import androidx.compose.runtime.Composable

internal object SlotsCommonComponentsSingletons {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        SlotsCommonButton(
            buttonText = "Neque porro quisquam est qui dolorem ipsum quia dolor sit amet, consectetur, adipisci velit...",
            onClick = {}
        )
    }

    @JvmField
    val `lambda-2`: @Composable () -> Unit = @Composable {
        SlotsCommonIcon()
    }

    @JvmField
    val `lambda-3`: @Composable () -> Unit = @Composable {
        SlotsCommonAddressCard(
            address = sampleDeliveryAddress(),
            onClick = {}
        )
    }

    @JvmField
    val `lambda-4`: @Composable () -> Unit = @Composable {
        SlotsCommonAddressRow(
            address = sampleDeliveryAddress(),
            onClick = {}
        )
    }
}
