/*
 * Holds one nested checkbox entry: a styled label, its checked state, a change callback and
 * optional extra text.
 */
package com.renmero.mobile.android.salt.components.checkbox

import androidx.compose.ui.text.AnnotatedString

public data class SaltNestedCheckboxItem(
    @get:JvmName("isChecked")
    val checked: Boolean,
    val label: AnnotatedString,
    val onCheckChanged: (Boolean) -> Unit,
    val additionalText: String? = null,
    val isPromotional: Boolean = false,
)
