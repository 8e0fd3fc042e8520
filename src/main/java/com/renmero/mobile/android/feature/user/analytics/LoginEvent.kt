/*
 * Describes a login analytics event that carries the retailer customer ID and can be reported to
 * Salesforce and Firebase; for Firebase it becomes an event named "login".
 */
package com.renmero.mobile.android.feature.user.analytics

import androidx.core.os.bundleOf
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import com.renmero.mobile.android.service.analytics.reporters.salesforce.SalesforceReportable

class LoginEvent(
    val customerRetailerId: String,
) : Event(), SalesforceReportable, FirebaseReportable {
    override fun toFirebaseEvent(
        services: FirebaseReporterServices
    ): FirebaseAnalyticsEvent {
        // The registration mapper uses the same "customer_id" key, so both events report the ID
        // under one name.
        val bundle = bundleOf("customer_id" to customerRetailerId)
        return FirebaseAnalyticsEvent("login", bundle)
    }

    companion object
}
