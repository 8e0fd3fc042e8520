/*
 * Holds the state and change callback for one checkbox row, leaving drawing to other code. The
 * primary constructor takes a styled AnnotatedString label and requires every field. The secondary
 * constructor takes a plain String, wraps it without styling, and defaults the optional fields to
 * false or null.
 */
package com.renmero.mobile.android.salt.components.checkbox

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * The get JvmName annotations give Java callers isChecked, isDisabled and isRequired rather than
 * getChecked-style getters.
 */
public data class SaltCheckboxListItem(
    @get:JvmName("isChecked")
    val checked: Boolean,
    val label: AnnotatedString,
    val onCheckChanged: (Boolean) -> Unit,
    @get:JvmName("isDisabled")
    val disabled: Boolean,
    val additionalText: String?,
    val errorText: String?,
    val isPromotional: Boolean,
    @get:JvmName("isRequired")
    val required: Boolean,
    val modifier: Modifier,
) {

    // Convenience constructor taking a plain-text label.
    public constructor(
        checked: Boolean,
        label: String,
        onCheckChanged: (Boolean) -> Unit,
        disabled: Boolean = false,
        additionalText: String? = null,
        errorText: String? = null,
        isPromotional: Boolean = false,
        required: Boolean = false,
        modifier: Modifier = Modifier,
    ) : this(
        checked,
        AnnotatedString(label),
        onCheckChanged,
        disabled,
        additionalText,
        errorText,
        isPromotional,
        required,
        modifier,
    )
}
