/*
 * Supplies, on each call, the session and timestamp data that events carry.
 */
package com.renmero.mobile.android.service.analytics

fun interface CommonEventDataProvider {
    fun get(): CommonEventData
}
