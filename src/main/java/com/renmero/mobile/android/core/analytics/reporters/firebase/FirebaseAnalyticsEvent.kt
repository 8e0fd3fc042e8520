/*
 * Firebase event made of a name, a parameter bundle and a version defaulting to "v1".
 */
package com.renmero.mobile.android.core.analytics.reporters.firebase

import android.os.Bundle

data class FirebaseAnalyticsEvent(
    val eventName: String,
    val payload: Bundle,
    val eventVersion: String = "v1",
)
