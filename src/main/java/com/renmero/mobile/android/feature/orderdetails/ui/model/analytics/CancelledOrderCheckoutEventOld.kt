/*
 * Carries the data for a cancelled-order checkout analytics event: an item list plus an optional
 * order reference, value, carrier bag charge and loyalty discount, each as nullable Money.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.model.analytics

import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem
import com.renmero.mobile.android.service.analytics.Event
import org.joda.money.Money

/**
 * The deprecation is at warning level, so existing uses still compile but are flagged.
 */
@Deprecated(level = DeprecationLevel.WARNING, message = "Legacy analytics event")
class CancelledOrderCheckoutEventOld(
    val orderId: OrderReference?,
    val value: Money?,
    val carrierBagCharge: Money?,
    val items: List<AnalyticsProductItem>,
    val loyaltyDiscount: Money?,
) : Event()
