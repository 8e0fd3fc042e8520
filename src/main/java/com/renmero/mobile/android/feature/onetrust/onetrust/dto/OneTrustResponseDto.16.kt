package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.Serializable

/**
 * Every level down to PreferenceCenterData is non-null with no default, so a response missing any
 * of these keys fails to decode as a whole instead of giving a partial object.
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
            public val banner: MobileDataBanner,
            public val preferenceCenterData: PreferenceCenterData,
        ) {
            @Serializable
            public class PreferenceCenterData(
                public val buttonPositions: ButtonPositions,
                public val buttons2: CookieList,
                public val cookieSettings: CookieSettings,
                public val bannerSettings: BannerSettings,
            ) {
                /**
                 * These nullable fields have no defaults, so under default Json settings each key
                 * must still be present, though an explicit null is accepted.
                 */
                @Serializable
                public data class Summary(
                    public val description: Description?,
                    public val title: Title?,
                ) {
                    /**
                     * Description and Title have identical fields but are separate types, so one
                     * can change without affecting the other.
                     */
                    @Serializable
                    public data class Description(
                        public val fontSize: String?,
                        public val show: Boolean?,
                        public val text: String?,
                        public val textAlign: String?,
                        public val textColor: String?,
                        public val textColorDark: String?,
                    )

                    @Serializable
                    public data class Title(
                        public val fontSize: String?,
                        public val show: Boolean?,
                        public val text: String?,
                        public val textAlign: String?,
                        public val textColor: String?,
                        public val textColorDark: String?,
                    )
                }

                @Serializable
                public data class VendorList(
                    public val general: General?,
                )
            }
        }
    }
}
