package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * Nesting mirrors the JSON path culture.mobileData.googleConsentMode; each property name must
 * match its key, as no SerialName overrides exist.
 */
@Serializable
internal data class OneTrustResponseDto(
    val culture: Culture
) {
    @Serializable
    data class Culture(
        val mobileData: MobileData
    ) {

        /**
         * googleConsentMode is the only field this level decodes.
         */
        @Serializable
        data class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto
        ) {
            @Serializable
            data class PreferenceCenterData(
                val buttonPositions: ButtonPositions
            ) {

                @Serializable
                data class VendorList(
                    val general: General?
                )
            }
        }
    }
}
