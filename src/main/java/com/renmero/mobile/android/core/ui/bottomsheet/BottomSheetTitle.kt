package com.renmero.mobile.android.core.ui.bottomsheet

import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon

/**
 * Values passed straight to SheetTitleBar. isLoading becomes its loading flag.
 */
data class BottomSheetTitle(
    val text: String,
    val accessibilityText: String? = null,
    val icon: BottomSheetTitleIcon? = null,
    val isLoading: Boolean = false,
)
