/*
 * Holds the screen's display data, with each field defaulting to null for an empty state.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints

import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

internal data class LoyaltyPointsViewState(
    val balance: String? = null,
    val manageLoyaltyUrl: String? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null,
)
