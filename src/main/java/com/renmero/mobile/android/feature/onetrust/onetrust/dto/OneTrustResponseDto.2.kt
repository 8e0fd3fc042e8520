package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * No field has a default, so a missing key anywhere in this tree makes decoding fail.
 */
@Serializable
class OneTrustResponseDto(
    val culture: Culture
) {

    @Serializable
    class Culture(
        val mobileData: MobileData
    ) {

        @Serializable
        class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto,
            val consentSettings: GppData,
            val banner: BannerData
        ) {

            @Serializable
            class GppData(
                val categoryIds: CategoryIds,
                val sections: GppSection,
            ) {

                // Every id is required in the payload but may be null.
                @Serializable
                data class CategoryIds(
                    val biometric: String?,
                    val communication: String?,
                    val genetic: String?,
                    val geolocation: String?,
                    val health: String?,
                    val immigration: String?,
                    val knownChildProcess: String?,
                    val knownChildSell: String?,
                    val knownChildSharePI: String?,
                    val personalData: String?,
                    val personalDataConsentAboveAge: String?,
                    val personalDataConsentBelowAge: String?,
                    val race: String?,
                    val religion: String?,
                    val rrepInfo: String?,
                    val salePI: String?,
                    val sensitivePI: String?,
                    val sensitiveSI: String?,
                    val sexualOrientation: String?,
                    val sharePI: String?,
                    val targetedAd: String?,
                    val unionMembership: String?,
                )

                /**
                 * Declares no properties, so a non-empty "sections" object decodes only when the
                 * Json instance ignores unknown keys. The key itself is still required.
                 */
                @Serializable
                class GppSection
            }

            /**
             * All four texts are non-null without defaults, so a JSON null fails decoding.
             */
            @Serializable
            class BannerData(
                val bannerPCCountriesGroupText: String,
                val bannerToggleDescriptionName: String,
                val bannerToggleName: String,
                val bannerToggleYesText: String,
            )
        }
    }
}
