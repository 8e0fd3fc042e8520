package com.renmero.mobile.android.feature.product.details.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The age check of a product whose restriction is verified by hand: [description] with a confirm
 * and a dismiss button.
 */
@Composable
fun AgeVerificationDialog(onConfirmClicked: () -> Unit, onDismissClick: () -> Unit, description: String) {
    AlertDialog(
        onDismissRequest = onDismissClick,
        confirmButton = { TextButton(onClick = onConfirmClicked) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismissClick) { Text(stringResource(android.R.string.cancel)) } },
        text = { Text(description) },
        modifier = Modifier.testTag("age-verification-dialog"),
    )
}
