package com.renmero.mobile.android.lib.checkout.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent

/**
 * The step event built when the GA4 checkout walk event is off. Its Firebase config (the
 * CheckoutWalkEventV1 of another version, with CheckoutWalkPage) has no source, so the event has
 * no name of its own and no reporter serializes it.
 */
class CheckoutWalkEventOld(
    val pageKey: String?,
    val index: Long?,
    val name: String?,
    val currency: String?,
    val value: Double?,
    val transactionId: String?
) : AnalyticsEvent() {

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
