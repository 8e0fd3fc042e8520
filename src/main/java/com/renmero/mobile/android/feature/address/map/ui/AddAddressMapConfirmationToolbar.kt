@file:JvmName("AddAddressMapConfirmationToolbarComposable")

package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The Kotlin entry of AddAddressMapConfirmationToolbarKt.AddAddressMapConfirmationToolbar (compiled form): [title], the
 * action button calling [onBackClicked] while [showBack] is set, and the close button calling [onCloseClicked].
 */
@Composable
fun AddAddressMapConfirmationToolbar(
    title: String,
    showBack: Boolean,
    onBackClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    AddAddressMapConfirmationToolbarKt.AddAddressMapConfirmationToolbar(title, showBack, onBackClicked, onCloseClicked, currentComposer, 0)
}
