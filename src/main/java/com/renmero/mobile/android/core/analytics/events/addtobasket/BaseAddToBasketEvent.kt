package com.renmero.mobile.android.core.analytics.events.addtobasket

import android.os.Bundle
import com.facebook.appevents.cloudbridge.CustomEventField
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEvent
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventMapper
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventNameProvider
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEvent
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventSource
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventType
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpParam
import org.joda.money.Money

/**
 * What every add-to-basket event carries: the page it happened on, the product, how many and at
 * what price, and who added it. It reports to MMP and Facebook from these values (the members of
 * its compiled form, AddToBasketEvent2).
 */
abstract class BaseAddToBasketEvent(
    open val pageId: PageId,
    open val retailerProductId: String,
    open val quantity: Long,
    open val price: Money?,
    open val customerId: String?,
    open val hasActiveSubscription: Boolean,
) : AnalyticsEvent(), FacebookEventMapper, MmpEventSource {

    override fun getEvents(): MmpEvent = MmpEvent(MmpEventType.ADD_TO_CART, createMmpParameters())

    /**
     * With no price, CURRENCY is null and PRICE is the text "null". Quantity is sent as a decimal
     * string, e.g. 2 becomes "2".
     */
    fun createMmpParameters(): Map<MmpParam, String?> = mapOf(
        MmpParam.CONTENT_ID to retailerProductId,
        MmpParam.CONTENT_TYPE to "product",
        MmpParam.CURRENCY to price?.currencyUnit?.code,
        MmpParam.PRICE to price?.amount.toString(),
        MmpParam.QUANTITY to quantity.toString(),
    )

    override fun mapEvent(eventProvider: FacebookEventNameProvider): FacebookEvent =
        FacebookEvent(FacebookEvent.FacebookEventType.Event, "fb_mobile_add_to_cart", createFacebookBundle(eventProvider))

    fun createFacebookBundle(eventNameProvider: FacebookEventNameProvider): Bundle {
        val params = Bundle()
        params.putString(CustomEventField.CONTENT_IDS.rawValue, retailerProductId)
        params.putString(CustomEventField.CONTENT_TYPE.rawValue, "product")
        // Currency and value are set only together, when a price exists. The amount is narrowed to
        // float, so large or very precise amounts can lose digits.
        price?.let {
            params.putString(CustomEventField.CURRENCY.rawValue, it.currencyUnit.code)
            params.putFloat(CustomEventField.VALUE_TO_SUM.rawValue, it.amount.toFloat())
        }
        // CI and LD are left out when there is no customer id.
        customerId?.let {
            params.putString("CI", it)
            params.putString("LD", it.last().toString())
        }
        params.putString("DUC", eventNameProvider.eventName)
        // "false" here, against "true" in RegistrationEvent's bundle.
        params.putString("EB", "false")
        params.putString("ODP", hasActiveSubscription.toString())
        // Stored as a long here, while the MMP parameters carry it as a string.
        params.putLong("Quantity", quantity)
        return params
    }
}
