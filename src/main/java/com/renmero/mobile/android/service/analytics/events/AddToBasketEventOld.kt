/*
 * Older add-to-basket event describing a single product, implementing four reportable interfaces;
 * SalesforceReportable has no override here. Firebase, Facebook and AppsFlyer each get a payload
 * built from the same fields. Firebase nests one item Bundle inside a wrapper that holds screen
 * and action details. Facebook gets a flat Bundle keyed by CustomEventField names plus short
 * custom keys, and AppsFlyer gets a String map. Unlike AddToBasketEvent, a missing name, brand or
 * variant is sent as an empty string rather than left out.
 */
package com.renmero.mobile.android.service.analytics.events

import android.os.Bundle
import com.facebook.appevents.cloudbridge.CustomEventField
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.reporters.appsflyer.AppsFlyerAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.appsflyer.AppsFlyerReportable
import com.renmero.mobile.android.service.analytics.reporters.appsflyer.AppsFlyerReporterService
import com.renmero.mobile.android.service.analytics.reporters.facebook.FacebookAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.facebook.FacebookReportable
import com.renmero.mobile.android.service.analytics.reporters.facebook.FacebookReporterServices
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import com.renmero.mobile.android.service.analytics.reporters.salesforce.SalesforceReportable
import org.joda.money.Money

@Deprecated("")
data class AddToBasketEventOld(
    val pageId: PageId,
    val backendGeneratedId: String? = null,
    val retailerProductId: RetailerProductReference,
    val name: String?,
    val quantity: Long,
    val price: Money?,
    val variant: String?,
    val brand: String?,
    val productListName: String? = null,
    val customerId: String?,
    val productIndex: Int,
    val ordersCountForLast90Days: Int?,
    val hasActiveSubscription: Boolean,
    val addToCartType: AddRemoveProductActionType,
) : Event(), SalesforceReportable, FirebaseReportable, FacebookReportable, AppsFlyerReportable {

    override fun toAppsFlyerEvent(service: AppsFlyerReporterService): AppsFlyerAnalyticsEvent {
        return AppsFlyerAnalyticsEvent(
            eventName = "af_add_to_cart",
            eventParams = toAppsFlyerParams(),
        )
    }

    override fun toFirebaseEvent(services: FirebaseReporterServices): FirebaseAnalyticsEvent {
        return FirebaseAnalyticsEvent(
            eventName = "add_to_cart",
            payload = buildFirebaseParams(services),
        )
    }

    override fun toFacebookEvent(services: FacebookReporterServices): FacebookAnalyticsEvent {
        return FacebookAnalyticsEvent(
            type = FacebookAnalyticsEvent.Type.Event,
            eventName = "fb_mobile_add_to_cart",
            parameters = buildFacebookParams(services),
        )
    }

    fun buildItemBundle(services: FirebaseReporterServices): Bundle {
        return Bundle().apply {
            putString("item_id", retailerProductId.toString())
            // The name is cut to its first services.getConfigValue() characters, so with a limit
            // of 5 a 12-character name keeps 5. A negative limit makes take throw
            // IllegalArgumentException.
            putString("item_name", name?.take(services.getConfigValue()) ?: "")
            putString("item_brand", brand ?: "")
            putLong("quantity", quantity)
            putString("item_variant", variant ?: "")
            // Currency, price and value are skipped together when price is null.
            if (price != null) {
                putString("currency", price.currencyUnit.code)
                putDouble("price", price.amount.toDouble())
                // Line total: a price.amount figure of 2.5 with quantity 3 gives 7.5.
                putDouble("value", price.amount.toDouble() * quantity)
            }
            // A negative productIndex, such as -1, leaves the index key out entirely.
            if (productIndex >= 0) {
                putInt("index", productIndex)
            }
        }
    }

    /**
     * A null price still writes the af_currency and af_price keys, with null values. A non-null
     * amount goes out as its decimal string.
     */
    fun toAppsFlyerParams(): Map<String, String?> {
        return mapOf(
            "af_content_id" to retailerProductId.toString(),
            "af_content_type" to "product",
            "af_currency" to price?.currencyUnit?.code,
            "af_price" to price?.amount?.toString(),
            "af_quantity" to quantity.toString(),
        )
    }

    fun buildFacebookParams(services: FacebookReporterServices): Bundle {
        val data = Bundle()
        data.putString(CustomEventField.CONTENT_IDS.rawValue, retailerProductId.toString())
        data.putString(CustomEventField.CONTENT_TYPE.rawValue, "product")
        // Unlike the Firebase value, VALUE_TO_SUM carries the unit amount as a Float, not
        // multiplied by quantity.
        if (price != null) {
            data.putString(CustomEventField.CURRENCY.rawValue, price.currencyUnit.code)
            data.putFloat(CustomEventField.VALUE_TO_SUM.rawValue, price.amount.toFloat())
        }
        // LD holds the customer id with its characters reversed, so "abc" becomes "cba". Both keys
        // are absent when customerId is null.
        if (customerId != null) {
            data.putString("CI", customerId)
            data.putString("LD", customerId.reversed())
        }
        data.putString("DUC", services.getDeviceType())
        // These values are written as strings; EB is always "false", and ODP comes from
        // hasActiveSubscription.
        data.putString("EB", "false")
        data.putString("ODP", hasActiveSubscription.toString())
        if (ordersCountForLast90Days != null) {
            data.putInt("POC", ordersCountForLast90Days)
        }
        data.putLong("Quantity", quantity)
        return data
    }

    fun buildFirebaseParams(services: FirebaseReporterServices): Bundle {
        val item = buildItemBundle(services)
        return Bundle().apply {
            // The items array always holds exactly this one product Bundle.
            putParcelableArray("items", arrayOf(item))
            // The action key appears only for ADD_EVERYTHING_FROM_ORDER_DETAILS.
            // addToCartType.value is still sent for every type, under the addToCartType key.
            addToCartType.takeIf { it == AddRemoveProductActionType.ADD_EVERYTHING_FROM_ORDER_DETAILS }
                ?.let {
                    putString("action", "AddEverythingFromOrderDetail")
                }
            putString("screen_name", pageId.id)
            if (productListName != null) {
                putString("item_list_name", productListName)
            }
            if (backendGeneratedId != null) {
                putString("checkout_walk_screen", backendGeneratedId)
            }
            putString("addToCartType", addToCartType.value)
        }
    }
}
