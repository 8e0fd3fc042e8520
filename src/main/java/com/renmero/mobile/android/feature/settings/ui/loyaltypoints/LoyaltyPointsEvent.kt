/*
 * Defines one-shot screen events; the only event launches a deep link.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints

import android.net.Uri

sealed interface LoyaltyPointsEvent {
    data class LaunchDeeplink(val uri: Uri, val extraParams: Map<String, Any> = emptyMap()) : LoyaltyPointsEvent
}
