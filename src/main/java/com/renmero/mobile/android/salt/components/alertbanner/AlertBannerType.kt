package com.renmero.mobile.android.salt.components.alertbanner

/**
 * The kind of an alert banner: it picks the banner's icon, colors and the prefix of its spoken
 * description (SaltAlertBanner).
 */
enum class AlertBannerType {
    Error,
    Info,
    Success,
    Action,
    Warning
}
