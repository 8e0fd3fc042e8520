package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * Every property here has no default, so a key missing from the response fails decoding of the
 * whole object rather than yielding null.
 */
@Serializable
internal class OneTrustResponseDto(
    val culture: Culture,
) {
    @Serializable
    internal class Culture(
        val mobileData: MobileData,
    ) {
        @Serializable
        internal class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto,
            val banner: BannerData,
            val preferenceCenterData: PreferenceCenterData,
        ) {
            @Serializable
            internal data class PreferenceCenterData(
                val buttonPositions: ButtonPositions,
                val buttons: Buttons,
                val cookieList: CookieList,
                val bannerSettings: BannerSettings,
                val confirmButton: ConfirmButton,
            ) {
                /**
                 * Both fields accept a JSON null, but with no defaults the keys themselves must
                 * still be present unless the Json instance ignores absent nullable keys.
                 */
                @Serializable
                data class ConfirmButton(
                    val text: String?,
                    val color: String?,
                )

                @Serializable
                internal data class Buttons(
                    val acceptAll: ButtonPositions,
                    val rejectAll: CookieList,
                    val savePreferencesButton: SavePreferencesButton,
                ) {
                    /**
                     * The position fields must decode as whole numbers.
                     */
                    @Serializable
                    data class SavePreferencesButton(
                        val borderRadius: String?,
                        val color: String?,
                        val colorDark: String?,
                        val fontSize: String?,
                        val positionAfterPurpose: Int?,
                        val positionBeforePurpose: Int?,
                        val text: String?,
                        val textColor: String?,
                        val textColorDark: String?,
                    )
                }

                @Serializable
                data class CookieList(
                    val searchPlaceholderText: String?,
                )
            }
        }
    }
}
