@file:JvmName("BasicAuthDialogComposable")

package com.renmero.mobile.android.core.ui.webbrowser

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * The Kotlin entry of BasicAuthDialogKt.BasicAuthDialog (compiled form): the dialog titled with
 * the realm; onSubmit gets the user name and password, onCancel runs on cancel or dismissal.
 */
@Composable
fun BasicAuthDialog(realm: String, onSubmit: (String, String) -> Unit, onCancel: () -> Unit) {
    BasicAuthDialogKt.BasicAuthDialog(realm, onSubmit, onCancel, r.of(currentComposer), 0)
}

/**
 * What the compiled dialog builds through value-class members that Java cannot name: the field
 * states and the two fields' keyboard options.
 */
internal object BasicAuthFields {
    /** An empty field state, kept across recompositions (rememberTextFieldState). */
    @JvmStatic
    @Composable
    fun rememberFieldState(): TextFieldState = rememberTextFieldState()

    /** The user name field: Next moves on to the password. */
    @JvmField
    val usernameKeyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)

    /** The password field: a password keyboard whose Done submits. */
    @JvmField
    val passwordKeyboardOptions: KeyboardOptions =
        KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
}
