package com.renmero.mobile.android.feature.onetrust.onetrust.dto

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the culture.mobileData path is mapped. No property in this tree has a default, so a missing
 * key fails decoding of the whole response. So does a JSON null for any non-null type.
 */
@Serializable
internal class OneTrustResponseDto(val culture: Culture) {

    @Serializable
    class Culture(val mobileData: MobileData) {

        @Serializable
        class MobileData(
            val googleConsentMode: GoogleConsentModeDataDto,

            val consentSettings: GppData,

            val preferenceCenterData: PreferenceCenterData,

            val banner: BannerData,
        ) {
            /**
             * The banner and the preference center each declare their own ButtonPositions,
             * Buttons, BannerSettings, CloseButton, RejectAll and SavePreferencesButton. The names
             * match but the key sets differ, and Kotlin resolves each by nesting. Check which one
             * a field refers to before editing it.
             */
            @Serializable
            class BannerData(
                val bannerButtonColor: String?,

                val bannerLinksTextColor: String?,

                val bannerMPButtonColor: String?,

                val bannerMPButtonTextColor: String?,

                val bannerMPButtonTextColorDark: String?,

                val bannerTextColorDark: String?,

                val buttonPositions: ButtonPositions,

                val buttons: Buttons,

                val bannerSettings: BannerSettings,

                val closeButton: SavePreferencesButton,

                val vendorListUrl: String,
            ) {
                @Serializable
                class ButtonPositions(val pc: String, val pop: String?) {
                    /**
                     * This allows `val (pc) = buttonPositions`. The class is not a data class and
                     * defines no component2, so pop cannot be destructured.
                     */
                    operator fun component1(): String = pc
                }

                @Serializable
                class Buttons(
                    val closeButton: CloseButton,

                    val rejectAll: RejectAll?,
                ) {

                    @Serializable
                    class CloseButton(
                        val backgroundColor: String,
                    )

                    @Serializable
                    class RejectAll(
                        val backgroundColor: String,
                    )
                }

                /**
                 * These MP button keys are separate from the same-named keys directly on
                 * BannerData. Each is read from its own level of the JSON, and either may be
                 * absent independently.
                 */
                @Serializable
                class BannerSettings(
                    val bannerBackgroundColor: String,

                    val bannerMPButtonColor: String?,

                    val bannerMPButtonTextColor: String?,

                    val bannerMPButtonTextColorDark: String?,

                    val isOverridden: Boolean,

                    val isPCTabsOverridden: Boolean,
                )

                @Serializable
                class SavePreferencesButton(
                    val color: String,
                )
            }

            @Serializable
            class PreferenceCenterData(
                val buttonPositions: ButtonPositions,

                val buttons: Buttons,

                val buttons2: CookieList,

                val bannerSettings: BannerSettings,

                val style: Logo,
            ) {
                /**
                 * Positions here decode as JSON numbers, while the banner's ButtonPositions holds
                 * strings.
                 */
                @Serializable
                class ButtonPositions(
                    val rejectAllPosition: Int?,

                    val acceptAllPosition: Int?,

                    val showbtnsbelow: Boolean?,
                )

                @Serializable
                class Buttons(
                    val acceptAll: AcceptAll?,

                    val closeButton: CloseButton?,

                    val rejectAll: RejectAll?,

                    val savePreferencesButton: SavePreferencesButton?,
                ) {
                    @Serializable
                    data class AcceptAll(
                        val borderRadius: String?,

                        val color: String?,

                        val colorDark: String?,

                        val fontSize: String?,

                        val positionAfterPurpose: Int?,

                        val positionBeforePurpose: Int?,

                        val show: Boolean?,

                        val text: String?,

                        val textColor: String?,

                        val textColorDark: String?,
                    )

                    @Serializable
                    class CloseButton(
                        val borderColor: String,
                    )

                    /**
                     * In the payload the colour and text keys start with a capital letter, while
                     * borderRadius, fontSize and the position keys do not. The SerialName values
                     * are what must match the JSON. Renaming one of these properties leaves its
                     * key unchanged.
                     */
                    @Serializable
                    class RejectAll(
                        val borderRadius: String,

                        @SerialName("BackgroundColor")
                        val color: String,

                        @SerialName("BackgroundColorDark")
                        val colorDark: String,

                        val fontSize: String,

                        val positionAfterPurpose: Int?,

                        val positionBeforePurpose: Int?,

                        @SerialName("Text")
                        val text: String,

                        @SerialName("TextColor")
                        val textColor: String,

                        @SerialName("TextColorDark")
                        val textColorDark: String,
                    )

                    @Serializable
                    class SavePreferencesButton(
                        val color: String,

                        val colorDark: String?,

                        val fontSize: String,

                        val positionAfterPurpose: Int?,

                        val positionBeforePurpose: Int?,

                        val text: String,

                        val textColor: String,

                        val textColorDark: String?,
                    )
                }

                /**
                 * Property names without SerialName are the JSON keys, so isOverriden must keep
                 * this exact spelling. BannerData.BannerSettings reads a different key,
                 * isOverridden.
                 */
                @Serializable
                class BannerSettings(
                    val isOverriden: Boolean,

                    val darkMode: DarkMode,

                    val language: StyledText,

                    val logo: StyledImage,

                    val rejectButton: StyledButton,

                    val savePreferencesButton: StyledButton,

                    val secondaryColor: String?,

                    val titleText: StyledText,
                ) {
                    @Serializable
                    class DarkMode(
                        val description: StyledText,

                        val header: Header,

                        val logo: StyledImage?,

                        val mainText: StyledText,

                        val separationLine: DividerLine,

                        val title: StyledText,

                        val tabs: Buttons,
                    ) {
                        @Serializable
                        data class Header(
                            val backgroundColor: String,
                        )

                        @Serializable
                        class Buttons(
                            val button1: Button,
                        ) {
                            @Serializable
                            class Button(
                                val style: Style,

                                val text: String,
                            ) {
                                @Serializable
                                class Style(
                                    val active: State,

                                    val inactive: State,
                                ) {
                                    @Serializable
                                    class State(
                                        val fontColor: String,

                                        val tabColor: String,
                                    )
                                }
                            }
                        }
                    }

                    @Serializable
                    class DividerLine(
                        val color: String?,
                    )

                    @Serializable
                    data class StyledButton(
                        val backgroundColor: String,

                        val text: String,

                        val textColor: String,
                    )

                    @Serializable
                    class StyledImage(
                        val image: String?,

                        val textColor: String,
                    )

                    @Serializable
                    class StyledText(
                        val text: String,

                        val textColor: String,
                    )
                }

                @Serializable
                class CookieList(
                    val vendorListUrl: String,

                    val cookieListText: String,
                )

                /**
                 * This object carries no fields, so nothing under the style key is kept. The key
                 * still has to be present because style has no default.
                 */
                @Serializable
                object Logo
            }
        }
    }
}
