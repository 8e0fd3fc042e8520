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
) {
    /** The defaults form as Java callers write it: every default is the null or false they pass. */
    constructor(
        text: String,
        accessibilityText: String?,
        icon: BottomSheetTitleIcon?,
        isLoading: Boolean,
        mask: Int,
        marker: Any?,
    ) : this(text, accessibilityText, icon, isLoading)

    companion object {
        /** The `changed` bits compiled-form callers pass with a title (stable, as `$stable`: 0). */
        const val DEFAULT_STYLE: Int = 0
    }
}
