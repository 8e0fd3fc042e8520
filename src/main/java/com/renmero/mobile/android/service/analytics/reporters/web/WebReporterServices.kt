package com.renmero.mobile.android.service.analytics.reporters.web

import com.renmero.mobile.android.service.analytics.CommonEventData

/**
 * What events need to build their web analytics JSON.
 */
interface WebReporterServices {
    val commonEventData: CommonEventData

    fun toJson(value: Any): String
}
