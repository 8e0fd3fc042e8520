package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys, so the nesting follows the response path culture.mobileData.
 * Renaming a property, such as buttons2, breaks decoding.
 */
@Serializable
class OneTrustResponseDto(
    val culture: Culture,
) {
    @Serializable
    class Culture(
        val mobileData: MobileData,
    ) {
        @Serializable
        class MobileData(
            val banner: BannerData,
            val googleConsentMode: GoogleConsentModeDataDto,
        ) {
            @Serializable
            class PreferenceCenterData(
                val buttonPositions: ButtonPositions,
                val buttons2: Buttons,
                val bannerSettings: BannerSettings,
                val style: Style,
            ) {
                @Serializable
                class Buttons(
                    val acceptAll: AcceptAll?,
                    val rejectAll: RejectAll?,
                    val savePreferencesButton: SavePreferencesButton?,
                ) {
                    /**
                     * These fields are nullable but have no defaults. With default Json settings
                     * each key must still be present, and only a null value is accepted.
                     */
                    @Serializable
                    data class RejectAll(
                        val borderRadius: String?,
                        val color: String?,
                        val colorDark: String?,
                        val fontSize: String?,
                        val positionAfterPurpose: Int?,
                        val positionBeforePurpose: Int?,
                        val show: Boolean?,
                        val text: String?,
                        val textColor: String?,
                        val textColorDark: String?,
                    )
                }
            }
        }
    }
}
