/*
 * Holds the name and parameters shape shared by the older event mappers.
 */
package com.renmero.mobile.android.lib.appsflyer.lib.appsflyer.mapper

@Deprecated(
    message = "use new AppsFlyerReportable instead",
)
interface AppsFlyerEventMapper {
    data class AppsFlyerEvent(
        val eventName: String,
        val eventParams: Map<String, String?>,
    )
}
