package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

@Serializable
data class OneTrustResponseDto(
    val culture: Culture?,
) {

    /**
     * Every level is nullable, so a JSON null at any depth still decodes, and readers must
     * null-check each step down to the leaf values.
     */
    @Serializable
    data class Culture(
        val mobileData: MobileData?,
    ) {

        @Serializable
        data class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto?,
            val banner: BannerData?,
            val preferenceCenterData: PreferenceCenterData?,
        ) {

            @Serializable
            data class PreferenceCenterData(
                val style: Logo?,
                val buttonPositions: ButtonPositions?,
                val bannerSettings: General?,
                val buttons2: ConsentButtons?,
                val googleVendors: GoogleVendors?,
            ) {

                /**
                 * Colours stay raw strings, each with a Dark variant; nothing here parses or
                 * checks them.
                 */
                @Serializable
                data class General(
                    val backgroundColor: String?,
                    val backgroundColorDark: String?,
                    val lineBreakColor: String?,
                    val lineBreakColorDark: String?,
                    val sdkLevelOptOutShow: Boolean?,
                    val sdkListLabel: String?,
                    val sdkListManageServicesLabel: String?,
                    val sdkListShow: Boolean?,
                    val showOTLogo: Boolean?,
                    val toggleActiveColor: String?,
                    val toggleActiveColorDark: String?,
                    val toggleInactiveColor: String?,
                    val toggleInactiveColorDark: String?,
                    val vendorListStorageDomainsUsed: String?,
                    val vendorListStorageUse: String?,
                )
            }
        }
    }
}
