/*
 * Models a placed or cancelled order as an analytics event and turns it into a Firebase "purchase"
 * event with a Bundle payload. toFirebaseEvent writes order-level keys, then builds one nested
 * Bundle per product through productBundle and stores them as a parcelable list under "items". The
 * companion's createCancellation reuses this type with negated money amounts and quantities, so a
 * cancellation is reported as a purchase with negative values. No state is shared between calls;
 * each conversion builds fresh Bundles.
 */
package com.renmero.mobile.android.service.analytics.events

import android.os.Bundle
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReportable
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseReporterServices
import org.joda.money.Money
import org.joda.time.DateTime

/**
 * Every field is nullable, and each order-level key is written only when its field is non-null, so
 * callers may pass partial data.
 */
data class OrderCheckoutEvent(
    val orderId: String?,
    val value: Money?,
    val items: List<AnalyticsProductItem>?,
    val deliveryMethod: DeliveryMethod?,
    val voucherReferences: List<String>?,
    val allCharges: List<Money>?,
    val deliveryCharge: Money?,
    val checkoutType: String?,
    val redeemLoyaltyDelta: Money?,
    val taxDelta: Money?,
    val deliveryStartTime: DateTime?,
    val deliveryEndTime: DateTime?,
    val currentTimeMillis: Long?,
) : Event(),
    FirebaseReportable {
    /**
     * item_id and quantity are always written; every other key appears only when its property is
     * non-null.
     */
    private fun productBundle(product: AnalyticsProductItem): Bundle = Bundle().apply {
        putString("item_id", "${product.productId}")
        product.name?.let {
            putString("item_name", it)
        }
        product.index?.let {
            putLong("index", it.toLong())
        }
        product.brand?.let {
            putString("item_brand", it)
        }
        product.variant?.let {
            putString("item_variant", it)
        }
        // Price and currency come from the same Money, so they are written together or not at all,
        // e.g. 2.50 GBP gives price 2.5 and currency "GBP".
        product.price?.let { price ->
            putDouble("price", price.amount.toDouble())
            putString("currency", price.currencyUnit.code)
        }

        product.rating?.let {
            putFloat("rating", it.toFloat())
        }
        putLong("quantity", product.quantity)
        product.isOnPromotion?.let {
            putBoolean("is_on_promotion", it)
        }

        product.promotionIds?.let {
            // Joined with a bare comma, so ["a", "b"] becomes "a,b", unlike the coupon key's
            // separator.
            putString("promotion_ids", it.joinToString(","))
        }
        product.isFavorite?.let {
            putBoolean("is_favorite", it)
        }
        product.isFeatured?.let {
            putBoolean("is_featured", it)
        }
        product.featuredCampaignId?.let {
            putString("featured_campaign_id", it)
        }
        product.featuredCampaignName?.let {
            putString("featured_campaign_name", it)
        }
        product.hfssDisplayRestrictionGroup?.let {
            putString("hfss_display_restriction_group", it)
        }
    }

    /**
     * The services argument is not read.
     */
    override fun toFirebaseEvent(services: FirebaseReporterServices) = FirebaseAnalyticsEvent(
        eventName = "purchase",
        payload = Bundle().apply {
            orderId?.let {
                putString("osp_transaction_id", it)
            }
            checkoutType?.let {
                putString("transaction_type", it)
            }
            // Unlike osp_transaction_id, this key appends the timestamp through a string template,
            // e.g. order "A1" with 1700 gives "A1_1700"; a null currentTimeMillis gives "A1_null".
            orderId?.let { putString("transaction_id", "${it}_$currentTimeMillis") }
            value?.let {
                putDouble("value", it.amount.toDouble())
                putString("currency", it.currencyUnit.code)
            }
            taxDelta?.let {
                putDouble("tax", it.amount.toDouble())
            }
            deliveryCharge?.let {
                putDouble("shipping", it.amount.toDouble())
            }
            redeemLoyaltyDelta?.let {
                putDouble("loyalty", it.amount.toDouble())
            }
            voucherReferences?.let {
                if (it.isNotEmpty()) {
                    // joinToString() uses its default ", " separator, so ["V1", "V2"] becomes "V1,
                    // V2"; an empty list writes no coupon key.
                    putString("coupon", it.joinToString())
                }
            }
            allCharges?.let {
                // Money.total throws on mixed currencies, so allCharges must be in one currency.
                // An empty list writes no charges key.
                if (it.isNotEmpty()) {
                    putDouble("charges", Money.total(it).amount.toDouble())
                }
            }
            deliveryStartTime?.let {
                // Joda's dayOfWeek is an ISO int (1 is Monday, 7 is Sunday), so slot_day holds
                // text such as "3"; the date and time strings are formatted in the DateTime's own
                // zone.
                putString("slot_day", it.dayOfWeek.toString())
                putString("slot_date", it.toString("yyyy-MM-dd"))
                putString("slot_start_time", it.toString("HH:mm"))
            }
            deliveryEndTime?.let {
                putString("slot_end_time", it.toString("HH:mm"))
            }
            deliveryMethod?.let {
                // Only two methods get fixed names here; any other method falls back to its
                // analyticsName.
                val method = when (it) {
                    DeliveryMethod.HOME_DELIVERY -> "home_delivery"
                    DeliveryMethod.CUSTOMER_COLLECTION -> "click_and_collect"
                    else -> it.analyticsName
                }
                putString("fulfillment_method", method)
            }
            items?.let {
                // An empty items list still writes an empty "items" array, unlike coupon and
                // charges.
                putParcelableArrayList("items", arrayListOf(*it.map { product -> productBundle(product) }.toTypedArray()))
            }
        },
    )

    /**
     * checkoutType is fixed to CANCEL_ORDER's analyticsName, while order id, delivery method,
     * voucher references, slot times and timestamp pass through unchanged; e.g. quantity 2 becomes
     * -2 and value 10.00 becomes -10.00.
     */
    companion object {
        // Builds a cancellation event: amounts and item quantities are negated.
        fun createCancellation(
            orderId: String?,
            orderValue: Money?,
            items: List<AnalyticsProductItem>?,
            deliveryMethod: DeliveryMethod?,
            voucherReferences: List<String>?,
            allCharges: List<Money>?,
            deliveryCharge: Money?,
            redeemLoyalty: Money?,
            tax: Money?,
            deliveryStartTime: DateTime?,
            deliveryEndTime: DateTime?,
            currentTimeMillis: Long?,
        ) = OrderCheckoutEvent(
            orderId = orderId,
            value = orderValue?.negated(),
            items = items?.map { it.copy(quantity = -it.quantity) },
            deliveryMethod = deliveryMethod,
            voucherReferences = voucherReferences,
            allCharges = allCharges?.map(Money::negated),
            deliveryCharge = deliveryCharge?.negated(),
            checkoutType = CheckoutType.CANCEL_ORDER.analyticsName,
            redeemLoyaltyDelta = redeemLoyalty?.negated(),
            taxDelta = tax?.negated(),
            deliveryStartTime = deliveryStartTime,
            deliveryEndTime = deliveryEndTime,
            currentTimeMillis = currentTimeMillis,
        )
    }
}
