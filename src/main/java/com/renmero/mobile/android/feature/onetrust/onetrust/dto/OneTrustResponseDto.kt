package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OneTrustResponseDto(
    val culture: Culture?,
) {
    /**
     * Only "MobileData" is renamed; "culture" and the other keys match the property names.
     */
    @Serializable
    data class Culture(
        @SerialName("MobileData") val mobileData: MobileData?,
    ) {
        @Serializable
        data class MobileData(
            val gcmData: GoogleConsentModeDataDto?,
            @SerialName("general") val gppData: GppData?,
            val multiProfileConsent: BannerData?,
            val preferenceCenterData: PreferenceCenterData?,
        ) {
            /**
             * Read from the JSON key "general" through the gppData property, so that object
             * carries its own nested "general" field.
             */
            @Serializable
            data class GppData(
                val categoryIds: CategoryIds?,
                val general: General?,
            ) {
                companion object
            }

            companion object
        }

        companion object
    }

    companion object
}
