/*
 * Turns an add-to-basket action into a Firebase "add_to_cart" event. toFirebaseEvent first builds
 * one Bundle per product through buildItemBundles. It then wraps them in a top-level Bundle
 * holding the basket order, the currency and the action type. Optional fields on the event and its
 * items are left out when null rather than written as empty values.
 */
package com.renmero.mobile.android.service.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import org.joda.money.CurrencyUnit

data class AddToBasketEvent(
    val basketOrderId: OrderReference?,
    val addToCartType: AddRemoveProductActionType,
    val currency: CurrencyUnit?,
    val items: List<AnalyticsProductItem>,
) : Event(), FirebaseReportable {

    override fun toFirebaseEvent(services: FirebaseReporterServices): FirebaseAnalyticsEvent {
        val itemBundle = buildItemBundles()

        val properties = bundleOf().apply {
            basketOrderId?.toString()?.let {
                putString("transaction_id", it)
            }
            currency?.code?.let { currency ->
                putString("currency", currency)
            }
            // The action type's value goes under featured_campaign_id at the top level, while each
            // item Bundle may carry its own featured_campaign_id from the product.
            putString("featured_campaign_id", addToCartType.value)

            // Bundle is Parcelable, so the items travel as a Parcelable array; an empty items list
            // gives an empty array, not a missing key.
            putParcelableArray("items", itemBundle.toTypedArray())
        }
        return FirebaseAnalyticsEvent(
            eventName = "add_to_cart",
            payload = properties,
        )
    }

    private fun buildItemBundles(): List<Bundle> {
        return items.mapIndexed { index, item ->
            bundleOf().apply {
                putString("item_id", item.productId.toString())
                putLong("quantity", item.quantity)
                // The index is the zero-based position in items, so three products get 0, 1 and 2.
                putInt("index", index)
                item.name?.let { putString("item_name", it) }
                item.brand?.let { putString("item_brand", it) }
                item.variant?.let { putString("item_variant", it) }
                // The Money amount is sent as a bare Double, so 4.99 goes out as 4.99; the
                // currency appears only once, at the top level.
                item.price?.amount?.let { price ->
                    putDouble("price", price.toDouble())
                }
                item.rating?.let { rating ->
                    putFloat("rating", rating.toFloat())
                }
                item.isOnPromotion?.let { putBoolean("is_on_promotion", it) }
                item.isFavorite?.let { putBoolean("is_favorite", it) }
                item.isFeatured?.let { putBoolean("is_featured", it) }
                item.featuredCampaignId?.let { putString("featured_campaign_id", it) }
                item.featuredCampaignName?.let { putString("featured_campaign_name", it) }
            }
        }
    }
}
