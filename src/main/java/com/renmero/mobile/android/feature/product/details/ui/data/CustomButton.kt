package com.renmero.mobile.android.feature.product.details.ui.data

import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle

/**
 * The button a screen configuration puts in place of the default action (SectionsMapper and
 * BottomSheetMapper copy it from ButtonModel.CustomButtonModel); the bottom bar draws it with its
 * text, style and content description.
 */
data class CustomButton(
    val text: String,
    val style: ButtonStyle,
    val size: ButtonSize,
    val contentDescription: String? = null,
)
