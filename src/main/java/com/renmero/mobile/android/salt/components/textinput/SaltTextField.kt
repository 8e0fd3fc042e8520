/*
 * Exposes SaltTextField to Kotlin callers with named, defaulted parameters. SaltTextFieldContent
 * forwards to SaltTextField, which forwards to SaltTextFieldKt.SaltTextField and supplies the
 * current composer itself, so no caller passes one.
 */
@file:JvmName("SaltTextFieldComposable")

package com.renmero.mobile.android.salt.components.textinput

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.salt.components.common.SaltIcon

/**
 * The Kotlin entry of SaltTextFieldKt.SaltTextField (compiled form), under the names most Kotlin
 * callers use (state, label, placeholder, supportingText ...). Omitted arguments take its defaults.
 */
@Composable
fun SaltTextField(
    state: TextFieldState,
    placeholder: String = "",
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    readOnly: Boolean = false,
    alternateStyle: Boolean = false,
    label: String? = null,
    isError: Boolean = false,
    supportingText: String? = null,
    errorText: String? = null,
    icon: SaltIcon? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    outputTransformation: OutputTransformation? = null,
    inputTransformation: InputTransformation? = null,
) {
    // The null in the twelfth slot, between icon and keyboardOptions, fills a parameter that this
    // entry does not expose. The trailing zeros mark no argument as omitted, so this function's
    // own defaults, such as an empty placeholder and KeyboardOptions.Default, are what the field
    // receives.
    SaltTextFieldKt.SaltTextField(
        state, placeholder, modifier, disabled, readOnly, alternateStyle, label, isError, supportingText,
        errorText, icon, null, keyboardOptions, onKeyboardAction, outputTransformation, inputTransformation,
        currentComposer, 0, 0, 0,
    )
}

/** [SaltTextField] under the name some Kotlin callers use; the same parameters. */
@Composable
fun SaltTextFieldContent(
    state: TextFieldState,
    placeholder: String = "",
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    readOnly: Boolean = false,
    alternateStyle: Boolean = false,
    label: String? = null,
    isError: Boolean = false,
    supportingText: String? = null,
    errorText: String? = null,
    icon: SaltIcon? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    outputTransformation: OutputTransformation? = null,
    inputTransformation: InputTransformation? = null,
) {
    // Arguments go by position, so this list must match SaltTextField's parameter order. Several
    // neighbours share a type (Boolean, String?), so a reordering there could still compile yet
    // shift values, such as label into supportingText.
    SaltTextField(
        state, placeholder, modifier, disabled, readOnly, alternateStyle, label, isError, supportingText, errorText,
        icon, keyboardOptions, onKeyboardAction, outputTransformation, inputTransformation,
    )
}
