package com.renmero.mobile.android.core.ui.salt.legacy

import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType

/** The status of a legacy alert banner; it picks the banner's colours and icon ([type]). */
public enum class AlertBannerStatus(public val type: AlertBannerType) {
    Info(AlertBannerType.Info),
    Success(AlertBannerType.Success),
    Alert(AlertBannerType.Warning),
    Error(AlertBannerType.Error)
}

/**
 * What a legacy alert banner shows: its [message], an optional [actionText], its [status] and an
 * optional leading [icon] (a drawable resource).
 */
public data class AlertBannerState(
    val message: String,
    val actionText: String? = null,
    val status: AlertBannerStatus,
    val icon: Int? = null,
)
