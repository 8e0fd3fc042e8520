package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

@Serializable
internal data class OneTrustResponseDto(
    val culture: Culture,
) {

    @Serializable
    internal data class Culture(
        val mobileData: MobileData,
    ) {

        @Serializable
        internal data class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto,
            val consentSettings: GppData,
            val banner: BannerData,
        ) {

            @Serializable
            internal data class PreferenceCenterData(
                val buttonPositions: ButtonPositions,
                val buttons: Buttons,
                val buttons2: CookieList,
            ) {
                /**
                 * A nullable field without a default may hold null, but kotlinx.serialization
                 * still requires the key to be present unless the Json instance is configured to
                 * treat missing keys as null.
                 */
                @Serializable
                internal data class ButtonPositions(
                    val afterPurpose: AfterPurpose?,
                    val beforePurpose: BeforePurpose?,
                ) {

                    @Serializable
                    internal data class AfterPurpose(
                        val first: String?,
                        val second: String?,
                        val third: String?,
                    )

                    @Serializable
                    internal data class BeforePurpose(
                        val first: String?,
                        val second: String?,
                        val third: String?,
                    )
                }

                @Serializable
                internal data class Buttons(
                    val acceptAll: AcceptAll?,
                    val closeButton: CloseButton?,
                    val rejectAll: RejectAll?,
                    val savePreferencesButton: SavePreferencesButton?,
                )
            }
        }
    }
}
