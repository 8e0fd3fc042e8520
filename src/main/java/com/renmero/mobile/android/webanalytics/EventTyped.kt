/*
 * Implementers expose their web analytics event type as a string.
 */
package com.renmero.mobile.android.webanalytics

interface EventTyped {
    val eventType: String
}
