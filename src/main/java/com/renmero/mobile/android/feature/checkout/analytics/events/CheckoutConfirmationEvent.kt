/*
 * Defines the checkout confirmation event, reported to Salesforce and Firebase; its Firebase form
 * is a "checkout_progress" event at step 6 with the checkout type's analyticsName as the option.
 */
package com.renmero.mobile.android.feature.checkout.analytics.events

import androidx.core.os.bundleOf
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.CheckoutType
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import com.renmero.mobile.android.service.analytics.reporters.salesforce.SalesforceReportable

internal data class CheckoutConfirmationEvent(val checkoutType: CheckoutType) : Event(), SalesforceReportable, FirebaseReportable {

    /**
     * Builds the Bundle inline with bundleOf but reuses the keys of buildStepBundle; 6L stays a
     * Long so checkout_step has the same type as steps 3 and 5.
     */
    override fun toFirebaseEvent(services: FirebaseReporterServices): FirebaseAnalyticsEvent =
        FirebaseAnalyticsEvent(
            eventName = "checkout_progress",
            payload = bundleOf(
                "checkout_step" to 6L,
                "eventCategory" to "order",
                "eventAction" to "checkout_confirmation",
                "checkout_option" to checkoutType.analyticsName,
            ),
        )
}
