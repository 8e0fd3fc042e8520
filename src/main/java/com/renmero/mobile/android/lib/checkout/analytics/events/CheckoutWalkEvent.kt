/*
 * Analytics event for one step of the checkout walk. It holds the step index, name, currency,
 * value, transaction id and group id, all nullable. A Firebase reporter reads config to get a
 * CheckoutWalkEventV3 built from these fields. Equals and hashCode both cover the same six fields,
 * so equal events hash alike.
 */
package com.renmero.mobile.android.lib.checkout.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.CheckoutWalkEventV3

class CheckoutWalkEvent(
    val index: Long?,
    val name: String?,
    val currency: String?,
    val value: Double?,
    val transactionId: String?,
    val groupId: String?
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * Rebuilt on every read, with nulls passed through unchanged. The Long index becomes a Double,
     * so 3 is sent as 3.0, and transactionId fills the ospTransactionID field.
     */
    override val config: CheckoutWalkEventV3
        get() = CheckoutWalkEventV3(
            currency = currency,
            groupID = groupId,
            index = index?.toDouble(),
            name = name,
            ospTransactionID = transactionId,
            value = value
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutWalkEvent) return false

        if (index != other.index) return false
        if (name != other.name) return false
        if (currency != other.currency) return false
        if (value != other.value) return false
        if (transactionId != other.transactionId) return false
        if (groupId != other.groupId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 at its step of the 31-based mix.
        var result = index?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckoutWalkEvent(index=$index, name=$name, currency=$currency, value=$value, " +
            "transactionId=$transactionId, groupId=$groupId)"
    }
}
