package com.renmero.mobile.android.lib.checkout.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.CheckoutWalkEventV1
import com.renmero.mobile.android.googleanalytics.CheckoutWalkPage

class CheckoutWalkEventOld(
    val pageKey: String?,
    val index: Long?,
    val name: String?,
    val currency: String?,
    val value: Double?,
    val transactionId: String?
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * Rebuilt on every read. When the lookup finds no entry whose key matches, or the input is
     * null, page is null. The Long index becomes a Double, exact only up to 2^53.
     */
    override val config: CheckoutWalkEventV1
        get() = CheckoutWalkEventV1(
            page = currency?.uppercase()
                ?.let { CheckoutWalkPage.entries.find { type -> type.key == it } },
            index = index?.toDouble(),
            name = name,
            transaction_id = transactionId,
            value = value
        )

    /**
     * All six constructor values take part in equality and the hash, pageKey included, so events
     * that differ only in pageKey are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutWalkEventOld) return false

        if (pageKey != other.pageKey) return false
        if (index != other.index) return false
        if (name != other.name) return false
        if (currency != other.currency) return false
        if (value != other.value) return false
        if (transactionId != other.transactionId) return false

        return true
    }

    /**
     * Keep this in step with equals. Every nullable field adds 0 when null.
     */
    override fun hashCode(): Int {
        var result = pageKey?.hashCode() ?: 0
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckoutWalkEventOld(pageKey=$pageKey, index=$index, " +
            "name=$name, currency=$currency, value=$value, transactionId=$transactionId)"
    }
}
