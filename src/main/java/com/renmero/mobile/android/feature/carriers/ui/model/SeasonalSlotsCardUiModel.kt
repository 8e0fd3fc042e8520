/*
 * Display data for a seasonal slots card tied to one slot period id, with a banner string per
 * window width class, alt text, title, button settings and an optional first date.
 */
package com.renmero.mobile.android.feature.carriers.ui.model

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import com.renmero.mobile.android.salt.components.button.ButtonType
import java.time.LocalDate

data class SeasonalSlotsCardUiModel(
    val seasonalSlotPeriodId: String,
    val iconUrl: String? = null,
    val banners: Map<WindowWidthSizeClass, String?>,
    val bannerAltText: String?,
    val title: String,
    val buttonLabel: String,
    val buttonType: ButtonType,
    val firstAvailablePeriodDate: LocalDate? = null,
)
