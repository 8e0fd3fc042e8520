@file:JvmName("SaltCheckboxBooleanKt")

package com.renmero.mobile.android.salt.components.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of SaltCheckboxKt.SaltCheckboxBoolean (compiled form): a checkbox with its label
 * and, optionally, an additional text. The arguments left out (disabled, error text, promotional
 * style, mandatory) take the compiled form's defaults.
 */
@Composable
fun SaltCheckboxBoolean(
    checked: Boolean,
    label: String,
    onCheckChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    additionalText: String? = null,
) {
    @Suppress("UNCHECKED_CAST")
    SaltCheckboxKt.SaltCheckboxBoolean(
        checked, label, onCheckChange as Function1<Any?, Any?>, androidx.compose.ui.r.of(modifier), false,
        additionalText, null, false, false, r.of(currentComposer), 0, 464,
    )
}
