package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * Every property along this path is non-null with no default, so decoding fails when culture,
 * mobileData, googleConsentMode, banner or settings is absent.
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
        ) {
            @Serializable
            internal class BannerData(
                val settings: BannerSettings,
            ) {
                /**
                 * Declares no properties, so none of the settings fields are kept; only the
                 * presence of a settings object is required.
                 */
                @Serializable
                internal class BannerSettings
            }

            @Serializable
            internal class PreferenceCenterData(
                val buttonPositions: ButtonPositions,
                val buttons2: ConsentButtons,
                val bannerSettings: BannerSettings,
            ) {
                @Serializable
                internal data class GeneralVendors(
                    val general: General?,
                    val vendorDetails: VendorDetails?,
                ) {
                    /**
                     * Every field is nullable, so an explicit JSON null decodes without error.
                     */
                    @Serializable
                    internal data class General(
                        val show: Boolean?,
                        val text: String?,
                        val vendorLevelOptOut: Boolean?,
                        val vendorListLabelText: String?,
                        val vendorListPrivacyPolicyText: String?,
                    )

                    @Serializable
                    internal class VendorDetails
                }

            }

        }
    }
}
