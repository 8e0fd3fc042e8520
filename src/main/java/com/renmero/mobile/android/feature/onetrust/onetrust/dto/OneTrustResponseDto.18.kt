package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

@Serializable
internal class OneTrustResponseDto(
    val culture: Culture,
) {
    @Serializable
    class Culture(
        val mobileData: MobileData,
    ) {
        @Serializable
        class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto,
            val banner: BannerData,
            val preferenceCenterData: PreferenceCenterData,
        ) {
            @Serializable
            class PreferenceCenterData(
                val buttonPositions: ButtonPositions,
                val buttons2: CookieList,
                val cookieSettings: CookieSettings,
                val bannerSettings: BannerSettings,
            ) {
                @Serializable
                class VendorList(
                    val general: General,
                ) {
                    /**
                     * Fields are nullable but have no defaults, so by default
                     * kotlinx.serialization still requires each key to be present. An explicit
                     * JSON null decodes to null.
                     */
                    @Serializable
                    data class General(
                        val allowAllConsentText: String?,
                        val filter: Filter?,
                        val pageHeaderTitle: String?,
                        val searchBar: SearchBar?,
                    ) {
                        /**
                         * Colours stay raw strings here and are not parsed into colour values.
                         */
                        @Serializable
                        data class Filter(
                            val color: String?,
                            val colorDark: String?,
                            val onColor: String?,
                            val onColorDark: String?,
                        )

                        @Serializable
                        data class SearchBar(
                            val backgroundColorDark: String?,
                            val searchNoResultsFoundText: String?,
                            val searchPlaceholderText: String?,
                            val searchResultsTotalText: String?,
                            val textColor: String?,
                            val textColorDark: String?,
                        )
                    }
                }
            }
        }
    }
}
