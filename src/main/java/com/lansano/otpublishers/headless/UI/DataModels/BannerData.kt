/*
 * Holds the banner's texts, colours and flags, and derives show or hide decisions from them. c
 * only delegates to e. v builds on w, so the IAB check gates the DPD title check.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.u
import com.lansano.otpublishers.headless.UI.UIProperty.v

data class BannerData(
    val alertMoreInfoText: String,
    val alertAllowCookiesText: String?,
    val bannerShowRejectAllButton: Boolean,
    val bannerRejectAllButtonText: String,
    val bannerSettingButtonDisplayLink: Boolean,
    val bannerMPButtonColor: String?,
    val bannerMPButtonTextColor: String?,
    val textColor: String?,
    val buttonColor: String?,
    val buttonTextColor: String?,
    val backgroundColor: String?,
    val bannerLinksTextColor: String?,
    val showBannerAcceptButton: Boolean,
    val showBannerCookieSetting: Boolean,
    val bannerAdditionalDescPlacement: String,
    val isIABEnabled: Boolean,
    val iABType: String?,
    val bannerDPDTitle: String,
    val bannerDPDDescription: String,
    val otBannerUIProperty: u,
    val otGlobalUIProperty: v?,
) {
    // Strips JSON array brackets, quotes and backslashes.
    fun String.b(): String = this
        .replace("[", "")
        .replace("]", "")
        .replace("\"", "")
        .replace("\\", "")


    fun c(bannerMode: Int) = e(bannerMode)

    /**
     * Mode 0 needs the cookie-setting flag with bannerSettingButtonDisplayLink set, and mode 1
     * needs it with that flag cleared. For example, with both flags true, mode 0 gives true and
     * mode 1 gives false. Any other mode gives false.
     */
    fun e(bannerMode: Int) =
        when (bannerMode) {
            0 ->
                showBannerCookieSetting && bannerSettingButtonDisplayLink
            1 ->
                showBannerCookieSetting && !bannerSettingButtonDisplayLink

            else -> false
        }

    /**
     * This stays false when alertAllowCookiesText is null or empty, even if showBannerAcceptButton
     * is true.
     */
    fun t() = showBannerAcceptButton && !alertAllowCookiesText.isNullOrEmpty()

    /**
     * toBoolean gives true only for the text true, in any letter case; any other value gives
     * false.
     */
    fun u(): Boolean = otBannerUIProperty.w()
        .g().toBoolean()

    /**
     * An empty bannerDPDTitle makes this false even when IAB is enabled with a type.
     */
    fun v(): Boolean = w() && bannerDPDTitle.isNotEmpty()

    /**
     * A null or empty iABType counts as not enabled.
     */
    fun w() = isIABEnabled && !iABType.isNullOrEmpty()
}
