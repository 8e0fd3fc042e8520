package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * Any missing non-null field anywhere in this tree makes decoding fail, so one absent section
 * rejects the whole response.
 */
@Serializable
internal class OneTrustResponseDto(
    val culture: Culture,
) {
    /**
     * Empty companion objects let other files add extension functions, such as factories,
     * reachable as OneTrustResponseDto.Companion.
     */
    companion object {}

    @Serializable
    internal class Culture(
        val mobileData: MobileData,
    ) {
        companion object {}

        @Serializable
        internal class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto,
            val banner: MobileDataBanner,
            val preferenceCenterData: PreferenceCenterData,
        ) {
            /**
             * logo and purposeDetails are nullable but have no default, so their keys must still
             * be present, possibly as null, unless the Json instance sets explicitNulls = false.
             */
            @Serializable
            internal class PreferenceCenterData(
                val buttonPositions: ButtonPositions,
                val buttons2: CookieList,
                val cookieSettings: CookieSettings,
                val cookieSubGroups: CookieList,
                val logo: Logo?,
                val purposeDetails: PurposeDetails?,
            ) {
                companion object {}

                @Serializable
                internal data class Logo(
                    val show: Boolean?,
                    val url: String?,
                ) {
                    companion object {}
                }

                @Serializable
                internal data class PurposeDetails(
                    val general: General?,
                    val links: Links?,
                ) {
                    companion object {}

                    @Serializable
                    internal data class General(
                        val descriptionDetails: String?,
                        val showLegitIntToggle: Boolean?,
                    ) {
                        companion object {}
                    }

                    @Serializable
                    internal data class Links(
                        val fullLegalText: String?,
                        val position: String?,
                        val sdkListText: String?,
                        val vendorListText: String?,
                    ) {
                        companion object {}
                    }
                }
            }
        }
    }
}
