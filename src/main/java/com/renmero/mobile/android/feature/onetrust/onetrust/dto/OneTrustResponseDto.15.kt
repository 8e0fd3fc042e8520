package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * Every non-null property here lacks a default, so a response missing culture, mobileData,
 * googleConsentMode or banner fails to decode instead of yielding a partial object.
 */
@Serializable
internal data class OneTrustResponseDto(
    val culture: Culture
) {
    @Serializable
    internal data class Culture(
        val mobileData: MobileData
    ) {
        @Serializable
        internal data class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto,
            val banner: MobileDataBanner
        ) {

            @Serializable
            internal data class PreferenceCenterData(
                val buttonPositions: ButtonPositions,
                val buttons2: ConsentButtons,
                val bannerSettings: BannerSettings,
                val style: Logo
            ) {

                /**
                 * Nullable is not optional: with no defaults, default Json settings still require
                 * each key to appear, though its value may be null.
                 */
                @Serializable
                internal data class PurposeList(
                    val titleFontSize: String?,
                    val titleShow: Boolean?,
                    val titleText: String?,
                    val titleTextAlign: String?,
                    val titleTextColor: String?,
                    val titleTextColorDark: String?
                )

                @Serializable
                internal data class PurposeListItem(
                    val alwaysActiveLabelColor: String?,
                    val alwaysActiveLabelColorDark: String?,
                    val alwaysActiveLabelFontSize: String?,
                    val alwaysActiveLabelText: String?,
                    val alwaysActiveLabelTextShow: Boolean?,
                    val titleFontSize: String?,
                    val titleTextAlign: String?,
                    val titleTextColor: String?,
                    val titleTextColorDark: String?
                )
            }
        }
    }
}
