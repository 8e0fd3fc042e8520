package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The art and texts of the customer information error screen.
 */
data class ErrorPresentation(
    @get:DrawableRes val illustration: Int,
    @get:StringRes val title: Int,
    @get:StringRes val description: Int,
)
