package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

// OneTrust response DTO: its culture wrapper and the nested mobile-data types that hold
// Google consent mode, GPP, multi-profile consent and preference-center settings.
@Serializable
internal data class OneTrustResponseDto(val culture: Culture) {

    @Serializable
    internal data class Culture(val mobileData: MobileData) {

        /**
         * All four fields are non-null and have no default, so decoding fails with a
         * SerializationException if any of them is missing or null. One absent section rejects the
         * whole response.
         */
        @Serializable
        internal data class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto,
            val consentSettings: GppData,
            val multiProfileConsent: MultiProfileConsent,
            val preferenceCenterData: PreferenceCenterData,
        ) {
            @Serializable
            internal data class GppData(
                val categoryIds: CategoryIds,
            ) {
                @Serializable
                data class General(
                    val isEnabled: Boolean?,
                    val isMSPAEnabled: Boolean?,
                    val knownChildApplicable: Boolean?,
                    val mspaOptionMode: String?,
                    val sensitiveDataProcessApplicable: Boolean?,
                    val useGPPUSNational: Boolean?,
                )
            }

            @Serializable
            data class MultiProfileConsent(
                val downloadDataAfterSwitch: Boolean?,
                val isEnabled: Boolean?,
                val maxProfilesLimit: Int?,
            )

            /**
             * Every section is nullable but has no default, so null is accepted. With default Json
             * settings the key itself must still be present.
             */
            @Serializable
            data class PreferenceCenterData(
                val buttonPositions: ButtonPositions?,
                val buttons: Buttons?,
                val cookieList: CookieList?,
                val dsIdDetails: DsIdDetails?,
                val general: General?,
                val generalVendors: GeneralVendors?,
                val googleVendors: GoogleVendors?,
                val links: Links?,
                val logo: Logo?,
                val purposeDetails: PurposeDetails?,
                val purposeList: PurposeList?,
                val purposeListItem: PurposeListItem?,
                val summary: Summary?,
                val vendorList: VendorList?,
            )
        }
    }

}
