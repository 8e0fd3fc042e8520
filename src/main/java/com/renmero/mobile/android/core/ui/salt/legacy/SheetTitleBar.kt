package com.renmero.mobile.android.core.ui.salt.legacy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The title bar of a modal sheet (BottomSheet's titleData): the sheet title with its close button. */
@Composable
fun SheetTitleBar(
    text: String,
    icon: BottomSheetTitleIcon?,
    accessibilityText: String?,
    onClose: () -> Unit,
    loading: Boolean,
    backgroundColor: Color,
) {
    BottomSheetTitle(
        title = text,
        onCloseClick = onClose,
        titleContentDescription = accessibilityText,
        titleIcon = icon,
        backgroundColor = backgroundColor,
        isLoading = loading,
    )
}
