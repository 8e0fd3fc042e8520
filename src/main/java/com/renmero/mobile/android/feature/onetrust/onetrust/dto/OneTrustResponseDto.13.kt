package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * Mirrors the nesting of the JSON payload. With default Json settings, every property without a
 * default must be present in the input or decoding fails.
 */
@Serializable
data class OneTrustResponseDto(
    val culture: Culture,
) {

    @Serializable
    data class Culture(
        val mobileData: MobileData,
    ) {

        @Serializable
        data class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto,
            val banner: BannerData,
            val preferenceCenterData: PreferenceCenterData,
        ) {

            /**
             * Properties defaulting to null may be absent from the payload; the first three are
             * required.
             */
            @Serializable
            data class PreferenceCenterData(
                val buttonPositions: ButtonPositions,
                val buttons2: ConsentButtons,
                val bannerSettings: BannerSettings,
                val googleVendors: GoogleVendors? = null,
                val policyLinkText: String? = null,
                val primaryPanelText: String? = null,
                val links: Links? = null,
            ) {

                @Serializable
                data class GoogleVendors(
                    val general: General?,
                ) {

                    @Serializable
                    data class General(
                        val show: Boolean?,
                        val text: String?,
                    )
                }

                @Serializable
                data class Links(
                    val policyLink: PolicyLink?,
                ) {

                    @Serializable
                    data class PolicyLink(
                        val fontSize: String?,
                        val show: Boolean?,
                        val text: String?,
                        val textAlign: String?,
                        val textColor: String?,
                        val textColorDark: String?,
                        val url: String?,
                        val urlQRCode: String?,
                    )
                }
            }
        }
    }
}
