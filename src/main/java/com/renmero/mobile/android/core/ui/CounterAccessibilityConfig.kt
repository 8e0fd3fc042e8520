/*
 * Groups a counter control's accessibility settings: a flag to hide it, string resource ids with
 * defaults for the decrease, increase and quantity descriptions, and an optional suffix for action
 * descriptions.
 */
package com.renmero.mobile.android.core.ui

import androidx.annotation.StringRes

import com.renmero.mobile.android.core.R

data class CounterAccessibilityConfig(
    val hideFromAccessibility: Boolean = false,
    @StringRes val decreaseContentDescription: Int = R.string.salt_counter_card_cd_decrease_button,
    @StringRes val increaseContentDescription: Int = R.string.salt_counter_card_cd_increase_button,
    @StringRes val quantityContentDescription: Int = R.string.salt_counter_card_cd_quantity,
    val actionContentDescriptionSuffix: String? = null
)
