/*
 * Pairs a Firebase event name with the Bundle of parameters logged with it.
 */
package com.renmero.mobile.android.service.analytics.reporters.firebase

import android.os.Bundle

data class FirebaseAnalyticsEvent(val eventName: String, val payload: Bundle)
