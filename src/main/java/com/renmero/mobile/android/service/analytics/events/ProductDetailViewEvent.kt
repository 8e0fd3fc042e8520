/*
 * Describes one product-detail view and turns it into the payload that each analytics backend
 * expects. One immutable instance holds the product, price, promotion and shopper context. Each
 * reporter calls its own conversion method with its service object. These methods share no state,
 * so they may run in any order or more than once. AppsFlyer and Facebook get flat key/value sets,
 * while Firebase gets one nested item bundle.
 */
package com.renmero.mobile.android.service.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.cloudbridge.CustomEventField
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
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

data class ProductDetailViewEvent(
    val retailerProductId: RetailerProductReference,
    val name: String?,
    val price: Money?,
    val variant: String?,
    val brand: String?,
    val customerId: String?, // For Facebook
    val emptyBasket: Boolean,
    val ordersCountForLast90Days: Int?,
    val hasActiveSubscription: Boolean,
    val isFavorite: Boolean,
    val isFeatured: Boolean,
    val isOnPromotion: Boolean,
    val promotionIds: String?,
    val hfssDisplayRestrictionGroup: String?,
    val campaign: PromotedCampaign?,
    val canAddToCart: Boolean,
    val imageCount: String,
    val index: Int?,
    val itemListName: String?,
    val rating: Float?,
    val categoryPath: List<String?>
) : Event(), FirebaseReportable, FacebookReportable, AppsFlyerReportable, SalesforceReportable {

    /**
     * A missing price leaves null values in the map rather than dropping the keys. A price of 2.50
     * GBP gives currency "GBP" and price "2.50", since the BigDecimal string keeps its scale.
     */
    override fun toAppsFlyerEvent(service: AppsFlyerReporterService) = AppsFlyerAnalyticsEvent(
        eventName = "af_content_view",
        eventParams = mapOf(
            "af_content_id" to retailerProductId.toString(),
            "af_content_type" to "product",
            "af_currency" to price?.currencyUnit?.code,
            "af_price" to price?.amount?.toString()
        )
    )

    override fun toFirebaseEvent(services: FirebaseReporterServices): FirebaseAnalyticsEvent {
        val productBundle = Bundle().apply {
            putString("item_id", retailerProductId.toString())
            // Name, brand and variant are always written, as empty strings when null, while the
            // optional fields below are written only when present.
            putString("item_name", name ?: "")
            putString("item_brand", brand ?: "")
            putInt("quantity", 1)
            putString("item_variant", variant ?: "")
            hfssDisplayRestrictionGroup?.let {
                putString("hfss_display_restriction_group", hfssDisplayRestrictionGroup)
            }
            putBoolean("is_on_promotion", isOnPromotion)
            promotionIds?.let { putString("promotion_ids", promotionIds) }
            putBoolean("is_favorite", isFavorite)
            putBoolean("is_featured", isFeatured)

            campaign?.let {
                putString("featured_campaign_id", it.id)
                putString("featured_campaign_name", it.name)
            }

            putBoolean("can_add_to_cart", canAddToCart)
            putString("image_count", imageCount)
            // The index is widened to a Long, so position 3 is stored as 3L.
            index?.let { putLong("index", it.toLong()) }
            itemListName?.let { putString("item_list_name", itemListName) }
            // A price of 2.50 becomes the double 2.5 next to its currency code; with no price,
            // neither key is written.
            price?.let { price ->
                putString("currency", price.currencyUnit.code)
                putDouble("price", price.amount.toDouble())
            }
            rating?.let { putFloat("rating", it) }

            // Each key/value pair built from the category path is stored as a string, and a
            // repeated key overwrites the earlier value.
            FirebaseItemCategoryMapper.map(categoryPath).forEach {
                putString(it.first, it.second)
            }
        }

        // The item bundle is nested as the value of the items key, so the event carries exactly
        // one product.
        return FirebaseAnalyticsEvent(
            eventName = "view_item",
            payload = bundleOf("items" to productBundle)
        )
    }

    override fun toFacebookEvent(services: FacebookReporterServices) = FacebookAnalyticsEvent(
        eventName = "fb_mobile_content_view",
        parameters = Bundle().apply {
            putString(CustomEventField.CONTENT_IDS.rawValue, retailerProductId.toString())
            putString(CustomEventField.CONTENT_TYPE.rawValue, "product")
            // Currency and value are sent together or not at all, and the float conversion can
            // round amounts with many digits.
            if (price != null) {
                putString(CustomEventField.CURRENCY.rawValue, price.currencyUnit.code)
                putFloat(CustomEventField.VALUE_TO_SUM.rawValue, price.amount.toFloat())
            }
            // Flags go out as the strings "true" or "false" rather than booleans, and the device
            // type comes from the reporter's services.
            putString("DUC", services.getDeviceType())
            putString("EB", emptyBasket.toString())
            customerId?.let {
                putString("CI", customerId)
                // Sends the customer id and its last character, so "abc123" gives "3"; the id must
                // be non-empty, because last() throws on an empty string.
                putString("LD", it.last().toString())
            }
            putString("ODP", hasActiveSubscription.toString())
            // When the order count is unknown it is left out rather than sent as zero.
            ordersCountForLast90Days?.let {
                putInt("POC", it)
            }
        },
        type = FacebookAnalyticsEvent.Type.Event
    )
}
