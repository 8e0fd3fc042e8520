package com.renmero.mobile.android.lib.communicationsblock.ui

import android.graphics.Color
import androidx.annotation.ColorInt
import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlockUiModel
import javax.inject.Inject

/**
 * Turns a communications block's server values into what its views show. Colours are colour codes
 * ("#RRGGBB" or "RRGGBB", with optional alpha); a block whose background colour does not parse is
 * not shown, and a text colour that does not parse falls back to black.
 */
class CommunicationsBlockPresentationMapper @Inject constructor() {

    fun map(block: CommunicationsBlock): CommunicationsBlockUiModel = CommunicationsBlockUiModel(block)

    /** Shown when the background colour parses and the button colour, if any, too. */
    fun shouldShow(backgroundColor: String?, buttonColor: String?): Boolean =
        parse(backgroundColor) != null && (buttonColor == null || parse(buttonColor) != null)

    /** Shown when the background colour parses and the icon colour code, if any, too. */
    fun isDisplayable(backgroundColor: String?, isoCode: String?): Boolean =
        parse(backgroundColor) != null && (isoCode == null || parse(isoCode) != null)

    @ColorInt
    fun mapBackgroundColor(backgroundColor: String?): Int = parse(backgroundColor) ?: Color.TRANSPARENT

    @ColorInt
    fun mapButtonColor(buttonColor: String?): Int = parse(buttonColor) ?: Color.BLACK

    @ColorInt
    fun mapTextColor(textColor: String?): Int = parse(textColor) ?: Color.BLACK

    @ColorInt
    fun mapIconColor(isoCode: String?): Int = parse(isoCode) ?: Color.BLACK

    /** The call-to-action colour, else its colour code, else black. */
    @ColorInt
    fun mapCtaColor(ctaColor: String?, ctaIsoCode: String?): Int = parse(ctaColor) ?: parse(ctaIsoCode) ?: Color.BLACK

    /** Blank text is no text. */
    fun mapText(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }

    fun mapImage(image: String?): String? = image?.takeIf { it.isNotBlank() }

    /** A button only for a block that links somewhere ([buttonType] given) and has a button text. */
    fun mapButtonText(buttonText: String?, buttonType: String?): String? =
        if (buttonType.isNullOrBlank()) null else mapText(buttonText)

    @ColorInt
    private fun parse(colorCode: String?): Int? {
        val code = colorCode?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return try {
            Color.parseColor(if (code.startsWith("#")) code else "#$code")
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
