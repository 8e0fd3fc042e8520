/*
 * A single-method contract that builds a page view event on demand.
 */
package com.renmero.mobile.android.service.analytics.pagevieeventutil

import com.renmero.mobile.android.service.analytics.events.PageViewEvent

fun interface PageViewEventProvider {
    fun createPageViewEvent(): PageViewEvent
}
