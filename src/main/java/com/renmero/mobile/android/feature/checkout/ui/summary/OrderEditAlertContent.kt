/*
 * Draws the given message as an AlertBanner in Alert status, with the info_warning drawable as its
 * icon; the caller supplies the text.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBannerStatus
import com.ocadoretail.mobile.android.R

@Composable
internal fun OrderEditAlertContent(
    message: String
) {
    AlertBanner(
        message = message,
        status = AlertBannerStatus.Alert,
        icon = R.drawable.info_warning,
    )
}
