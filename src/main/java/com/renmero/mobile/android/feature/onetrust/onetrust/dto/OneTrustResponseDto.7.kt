package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * With no SerialName, each property name is the JSON key it reads, so renaming one changes the
 * key. Undeclared keys make decoding fail unless the Json instance ignores unknown keys.
 */
@Serializable
internal class OneTrustResponseDto(
    val culture: Culture
) {
    @Serializable
    internal class Culture(
        val mobileData: MobileData
    ) {
        @Serializable
        internal class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto,
            val banner: BannerData,
        ) {
            @Serializable
            internal class PreferenceCenterData(
                val buttonPositions: ButtonPositions,
                val buttons2: CookieList,
                val bannerSettings: BannerSettings,
                val style: Logo,
            ) {
                @Serializable
                internal class Buttons(
                    val acceptAll: ButtonPositions,
                    val rejectAll: CookieList,
                    val savePreferencesButton: SavePreferencesButton,
                ) {

                    /**
                     * Every field is nullable but has no default, so each key must still be
                     * present, though null is accepted, unless the Json instance sets
                     * explicitNulls to false.
                     */
                    @Serializable
                    data class CloseButton(
                        val borderRadius: String?,
                        val color: String?,
                        val colorDark: String?,
                        val fontSize: String?,
                        val show: Boolean?,
                        val showAsLink: Boolean?,
                        val showText: Boolean?,
                        val text: String?,
                        val textColor: String?,
                        val textColorDark: String?,
                    )
                }
            }
        }
    }
}
