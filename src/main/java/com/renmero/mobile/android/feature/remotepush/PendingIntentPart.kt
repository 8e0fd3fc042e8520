package com.renmero.mobile.android.feature.remotepush

import android.app.PendingIntent

/**
 * Gets each push notification's PendingIntent once DeepLinkPendingIntentFactory has built it.
 */
interface PendingIntentPart {
    fun process(pendingIntent: PendingIntent)
}
