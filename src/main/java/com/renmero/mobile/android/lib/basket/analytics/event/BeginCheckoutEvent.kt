/*
 * Carries the data for a begin-checkout analytics event. For the Firebase reporter, it turns that
 * data into a BeginCheckoutEventV4.
 */
package com.renmero.mobile.android.lib.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.toAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.BeginCheckoutEventV4
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import org.joda.money.Money

data class BeginCheckoutEvent(
    val transactionId: String,
    val finalPrice: Money,
    val items: List<AnalyticsProductItem>,
    val eventLink: String? = null,
    val groupId: String? = null
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * Built anew on each read, so a blank eventLink gets a fresh timestamp every time. Currency is
     * the money's code and value its amount as a Double; 12.50 GBP gives "GBP" and 12.5.
     */
    override val config: GoogleAnalyticsEvent
        get() = BeginCheckoutEventV4(
            currency = finalPrice.currencyUnit.code,
            eventLink = eventLink.takeUnless { it.isNullOrBlank() } ?: System.currentTimeMillis().toString(),
            groupID = groupId,
            items = items.map { it.toAnalyticsEvent() },
            ospTransactionID = transactionId,
            value = finalPrice.amount.toDouble()
        )
}
