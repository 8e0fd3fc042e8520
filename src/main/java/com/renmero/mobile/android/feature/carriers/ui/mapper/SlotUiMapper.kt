/*
 * Maps a seasonal slot period to its banner card model, or to null when input is incomplete.
 * buildImpressionMap picks one banner per window width class through selectSlot. selectSlot takes
 * an exact image id first and otherwise falls back to the image whose aspect ratio best matches a
 * target.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper

import android.content.res.Resources
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.carriers.ui.model.SeasonalSlotsCardUiModel
import com.renmero.mobile.android.lib.slot.domain.model.SeasonalSlotPeriod
import com.renmero.mobile.android.lib.slot.domain.model.SeasonalSlotPeriodContentImage
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import kotlin.math.abs

class SlotUiMapper(private val resources: Resources) {

    fun createSlotCard(
        slot: SeasonalSlotPeriod?,
        isSelected: Boolean,
    ): SeasonalSlotsCardUiModel? {
        // Returns null when the period or its content is missing, or when it has fewer than two
        // banners. This size check also keeps maxBy in pickClosestSlot from seeing an empty list.
        if (slot == null) return null

        val content = slot.content ?: return null
        val banners = content.bannerImages
        if (banners.size < 2) return null

        // Missing alt text stays null, blank text becomes the default string resource, and other
        // text is kept.
        val bannerAltText = content.bannerAltText?.let {
            if (it.isBlank()) {
                resources.getString(ResourceIds.carriers_seasonal_slots_banner_alt_text)
            } else {
                it
            }
        }

        // A selected card shows the alternative title with the secondary style; an unselected one
        // shows the default title with the primary style.
        val (buttonTitle, buttonType) = if (isSelected) {
            content.alternativeButtonTitle to ButtonStyle2.Secondary
        } else {
            content.defaultButtonTitle to ButtonStyle2.Primary
        }

        return SeasonalSlotsCardUiModel(
            seasonalSlotPeriodId = slot.seasonalSlotPeriodId,
            iconUrl = content.iconImage?.url,
            banners = buildImpressionMap(banners),
            bannerAltText = bannerAltText,
            title = content.title,
            buttonLabel = buttonTitle,
            buttonType = buttonType,
        )
    }

    /**
     * Compact and Expanded share the same banner; only Medium uses the second target.
     */
    private fun buildImpressionMap(banners: List<SeasonalSlotPeriodContentImage>): Map<WindowWidthSizeClass, String?> {
        val bannerCompact = selectSlot(banners, "ratio81", 8.0)
        val bannerMedium = selectSlot(banners, "ratio61", 6.0)

        return mapOf(
            WindowWidthSizeClass.Compact to bannerCompact.url,
            WindowWidthSizeClass.Medium to bannerMedium.url,
            WindowWidthSizeClass.Expanded to bannerCompact.url,
        )
    }

    private fun findSlotById(
        banners: List<SeasonalSlotPeriodContentImage>,
        id: String,
    ): SeasonalSlotPeriodContentImage? = banners.find { id == it.id }

    private fun pickClosestSlot(
        banners: List<SeasonalSlotPeriodContentImage>,
        idealRatio: Double,
    ): SeasonalSlotPeriodContentImage {
        // Prefers the aspect ratio closest to the ideal one, then the widest image.
        return banners.maxBy { slot ->
            val width = slot.resolution.width.toDouble()
            val height = slot.resolution.height.toDouble()
            // Each unit of ratio error costs 10000 in score, so width only breaks near ties. At
            // ideal 8.0, a 1600x200 image scores 1600, while a 2400x400 one scores -20000 + 2400 =
            // -17600.
            val ratio = width / height
            -abs(ratio - idealRatio) * 10000.0 + width
        }
    }

    private fun selectSlot(
        banners: List<SeasonalSlotPeriodContentImage>,
        bannerId: String,
        idealRatio: Double,
    ): SeasonalSlotPeriodContentImage = findSlotById(banners, bannerId) ?: pickClosestSlot(banners, idealRatio)
}
