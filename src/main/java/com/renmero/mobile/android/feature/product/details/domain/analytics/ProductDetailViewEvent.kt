/*
 * Turns one product page view into payloads for four reporters: an MMP content-view event, a Braze
 * event, a Google Analytics view-item event and a Facebook content-view event. Every payload is
 * built from the same AnalyticsProductItem. Each payload handles a missing price on its own terms,
 * by dropping the currency and price fields, nulling them or emptying them. All of them are
 * recomputed on each call or property read from the immutable constructor values, so reporters may
 * read them in any order.
 */
package com.renmero.mobile.android.feature.product.details.domain.analytics

import android.os.Bundle
import com.facebook.appevents.cloudbridge.CustomEventField
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.braze.BrazeAnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.braze.BrazeCommon
import com.renmero.mobile.android.core.analytics.reporters.braze.BrazeEventSource
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEvent
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventMapper
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventNameProvider
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEvent
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventSource
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventType
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpParam
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.toAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewItemEventV4

data class ProductDetailViewEvent(
    private val analyticsProductItem: AnalyticsProductItem,
    private val customerId: String?,
    private val emptyBasket: Boolean,
    private val recentOrdersCount: Int?,
    private val hasActiveSubscription: Boolean,
    private val imageCount: Int,
    private val productUrl: String,
    private val imageId: String?,
) : AnalyticsEvent(), BrazeEventSource, FirebaseReporterConfig, FacebookEventMapper, MmpEventSource {
    /**
     * With a price, the currency is the price's currency code, which may itself be null, and the
     * price is the amount's toString. Without a price, the currency is null and the price is the
     * text "null", because null.toString() returns that string.
     */
    override fun getEvents(): MmpEvent = analyticsProductItem.price?.let { price ->
            MmpEvent(
                eventType = MmpEventType.CONTENT_VIEW,
                eventAttributes = mapOf(
                    MmpParam.CONTENT_ID to analyticsProductItem.retailerProductId,
                    MmpParam.CONTENT_TYPE to "product",
                    MmpParam.CURRENCY to price.currencyUnit?.code,
                    MmpParam.PRICE to price.amount.toString()
                )
            )
        } ?: MmpEvent(
            eventType = MmpEventType.CONTENT_VIEW,
            eventAttributes = mapOf(
                MmpParam.CONTENT_ID to analyticsProductItem.retailerProductId,
                MmpParam.CONTENT_TYPE to "product",
                MmpParam.CURRENCY to null,
                MmpParam.PRICE to null.toString()
            )
        )

    /**
     * Starts from the shared Braze product event named ecommerce.product_viewed and adds the
     * product URL. The chain then continues with whatever addProperties returns.
     */
    override val events2: BrazeAnalyticsEvent
        get() = BrazeCommon(
            eventName = "ecommerce.product_viewed",
            product = analyticsProductItem,
            imageId = imageId
        ).events2
            .addProperties("product_url" to productUrl)
            .run {
                // Adds a currency property only when both the price and its currency code exist.
                // Otherwise run returns the event unchanged.
                analyticsProductItem.price?.currencyUnit?.code
                    ?.let { addProperties("currency" to it) }
                    ?: this
            }

    /**
     * A missing price or currency code becomes an empty currency string here. The single item is
     * reported with quantity 1 along with the image count.
     */
    override val config: GoogleAnalyticsEvent
        get() = ViewItemEventV4(
            currency = analyticsProductItem.price?.currencyUnit?.code.orEmpty(),
            items = listOf(
                analyticsProductItem.toAnalyticsEvent(
                    quantity = 1,
                    imageCount = imageCount,
                )
            )
        )

    /**
     * Builds a fixed fb_mobile_content_view event whose Bundle holds the standard content fields
     * plus short custom keys.
     */
    override fun mapEvent(eventNameProvider: FacebookEventNameProvider): FacebookEvent {
        val facebookEventName = "fb_mobile_content_view"
        val extras = Bundle().apply {
            putString(CustomEventField.CONTENT_IDS.rawValue, analyticsProductItem.retailerProductId)
            putString(CustomEventField.CONTENT_TYPE.rawValue, "product")
            // Currency and value to sum are written only when a price exists, with the amount
            // narrowed to Float.
            analyticsProductItem.price?.let {
                putString(CustomEventField.CURRENCY.rawValue, it.currencyUnit.code)
                putFloat(CustomEventField.VALUE_TO_SUM.rawValue, it.amount.toFloat())
            }
            // DUC comes from the provider passed in, so the caller decides this value.
            putString("DUC", eventNameProvider.getEventName())
            // Booleans are stored as the strings "true" or "false", not as Bundle booleans.
            putString("EB", emptyBasket.toString())
            customerId?.let { customerId ->
                putString("CI", customerId)
                // LD is the customer id's final character, so an id ending in 7 gives "7". last()
                // throws on an empty id.
                putString("LD", customerId.last().toString())
            }
            putString("ODP", hasActiveSubscription.toString())
            // POC is left out entirely when the count is unknown, rather than written as zero.
            recentOrdersCount?.let { putInt("POC", it) }
        }

        return FacebookEvent(
            type = FacebookEvent.FacebookEventType.Event,
            eventName = facebookEventName,
            params = extras,
        )
    }
}
