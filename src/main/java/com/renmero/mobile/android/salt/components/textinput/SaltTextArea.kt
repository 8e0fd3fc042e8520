@file:JvmName("SaltTextAreaEntryKt")

package com.renmero.mobile.android.salt.components.textinput

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.s3
import androidx.compose.ui.unit.Dp

/**
 * The Kotlin entry of SaltTextAreaKt.SaltTextAreaImpl (compiled form): a multi-line text field of
 * at least [minHeight] with its label; the arguments not named here take the compiled defaults.
 */
@Composable
fun SaltTextArea(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    minHeight: Dp,
    modifier: Modifier = Modifier,
    shape: Shape,
    keyboardOptions: KeyboardOptions,
    placeholder: String = "",
) {
    // $default: enabled 32, readOnly 64, singleLine 128, isError 512, supportingText 1024,
    // helperText 2048, keyboard actions 32768 (the last two slots) take their defaults.
    SaltTextAreaKt.SaltTextAreaImpl(
        value, onValueChange, placeholder, androidx.compose.ui.unit.h.d(minHeight.value), androidx.compose.ui.r.of(modifier),
        false, false, false, label, false, null, null, s3.of(shape),
        androidx.compose.foundation.text.k4.of(keyboardOptions), null, null,
        r.of(currentComposer), 0, 0, 32 or 64 or 128 or 512 or 1024 or 2048 or 16384 or 32768,
    )
}
