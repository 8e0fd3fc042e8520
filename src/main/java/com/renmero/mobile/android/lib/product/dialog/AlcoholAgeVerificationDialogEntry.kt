package com.renmero.mobile.android.lib.product.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r

/**
 * The Kotlin entry of AlcoholAgeVerificationDialogKt.AlcoholAgeVerificationDialog (compiled form):
 * the alcohol age check dialog, confirming through [onConfirmClicked] and dismissed through [onDismissClick].
 */
@Composable
fun AlcoholAgeVerificationDialog(onConfirmClicked: () -> Unit, onDismissClick: () -> Unit) {
    AlcoholAgeVerificationDialogKt.AlcoholAgeVerificationDialog(onConfirmClicked, onDismissClick, r.of(currentComposer), 0)
}
