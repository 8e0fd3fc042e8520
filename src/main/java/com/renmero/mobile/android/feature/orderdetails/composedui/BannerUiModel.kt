/*
 * Holds the type, the state and the text for one alert banner.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType

data class BannerUiModel(
    val type: AlertBannerType,
    val size: AlertBannerState,
    val text: String,
)
