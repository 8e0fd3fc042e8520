@file:JvmName("AddAddressErrorDialogComposable")

package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of AddAddressErrorDialogKt.AddAddressErrorDialog (compiled form): the error dialog showing [message]. */
@Composable
fun AddAddressErrorDialog(message: String, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    AddAddressErrorDialogKt.AddAddressErrorDialog(message, onDismiss, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
