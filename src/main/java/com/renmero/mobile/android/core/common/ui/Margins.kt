package com.renmero.mobile.android.core.common.ui

import androidx.annotation.DimenRes

/**
 * The top and bottom margins of a list item, as dimension resources; null leaves that side at 0.
 */
data class Margins(
    @DimenRes val top: Int? = null,
    @DimenRes val bottom: Int? = null,
)
