/*
 * UI state for the settings screen. A default instance is loading, with no pass state, content
 * block or error.
 */
package com.renmero.mobile.android.feature.subscriptions.model

import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

data class DeliveryPassSettingsScreenState(
    val state: DeliveryPassState? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null,
    val error: Int? = null,
    val isLoading: Boolean = true
)
