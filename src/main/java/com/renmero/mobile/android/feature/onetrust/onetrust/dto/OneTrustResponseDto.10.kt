package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * Decoding needs the whole path culture.mobileData down to googleConsentMode and banner. None of
 * these properties has a default, so a missing key fails the entire response.
 */
@Serializable
public class OneTrustResponseDto(
    public val culture: Culture,
) {

    @Serializable
    public class Culture(
        public val mobileData: MobileData,
    ) {

        @Serializable
        public class MobileData(
            public val googleConsentMode: GoogleConsentModeDataDto,
            public val banner: BannerData,
        ) {

            /**
             * Declares no properties, so the banner object only has to be present, and none of its
             * contents are kept.
             */
            @Serializable
            public class BannerData(
            )

            @Serializable
            public class PreferenceCenterData(
                public val buttonPositions: ButtonPositions,
                public val buttons2: CookieList,
                public val bannerSettings: BannerSettings,
                public val confirmButton: ConfirmButton,
            ) {

                @Serializable
                public class ButtonPositions(
                )

                @Serializable
                public class CookieList(
                )

                @Serializable
                public class BannerSettings(
                )

                @Serializable
                public class ConfirmButton(
                )

                /**
                 * Each field accepts a JSON null, but with no defaults the keys themselves are
                 * still expected.
                 */
                @Serializable
                public data class DsIdDetails(
                    public val descriptionText: String?,
                    public val notYetConsentedText: String?,
                    public val show: Boolean?,
                    public val showDescription: Boolean?,
                    public val showDividerBar: Boolean?,
                    public val showTimestamp: Boolean?,
                    public val timestampTitleText: String?,
                    public val titleText: String?,
                )
            }
        }
    }
}
