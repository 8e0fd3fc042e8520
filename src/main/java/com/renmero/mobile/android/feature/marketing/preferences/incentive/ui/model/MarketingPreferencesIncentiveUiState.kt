/*
 * Incentive screen state; defaults to not loading and the APP_PERMISSIONS section.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model

data class MarketingPreferencesIncentiveUiState(
    val isLoading: Boolean = false,
    val layoutData: IncentiveSection = IncentiveSection.APP_PERMISSIONS,
)
