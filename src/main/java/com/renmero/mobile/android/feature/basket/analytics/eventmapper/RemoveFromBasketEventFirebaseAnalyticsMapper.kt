/*
 * Maps a remove-from-basket analytics event to the Firebase REMOVE_FROM_CART event. map checks the
 * event type, then createEventBundle wraps the single item bundle from createItemBundle in an
 * ITEMS array and adds the event-level fields. Optional item fields become empty strings or are
 * left out, so the bundle never holds nulls for them.
 */
package com.renmero.mobile.android.feature.basket.analytics.eventmapper

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.feature.basket.analytics.event.RemoveFromBasketEventOld
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper

class RemoveFromBasketEventFirebaseAnalyticsMapper(private val config: Config) : FirebaseAnalyticsMapper {
    override fun map(event: Event): FirebaseAnalyticsMapper.FirebaseAnalyticsEvent {
        // Any other Event type makes require throw IllegalArgumentException, so this mapper must
        // only be registered for RemoveFromBasketEventOld.
        require(event is RemoveFromBasketEventOld)

        return FirebaseAnalyticsMapper.FirebaseAnalyticsEvent(
            FirebaseAnalytics.Event.REMOVE_FROM_CART,
            createEventBundle(event)
        )
    }

    private fun createItemBundle(event: RemoveFromBasketEventOld): Bundle =
        Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, event.retailerProductId.toString())
            // The name is cut to the configured Firebase field length before a null name becomes
            // an empty string.
            putString(FirebaseAnalytics.Param.ITEM_NAME, event.name?.take(config.firebaseMaxFieldLength()).orEmpty())
            putString(FirebaseAnalytics.Param.ITEM_BRAND, event.brand.orEmpty())
            putLong(FirebaseAnalytics.Param.QUANTITY, event.quantity)
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, event.variant.orEmpty())

            // With no price, the currency, price and value keys are all left out rather than sent
            // as zero.
            event.price?.also {
                putString(FirebaseAnalytics.Param.CURRENCY, it.currencyUnit.code)
                putDouble(FirebaseAnalytics.Param.PRICE, it.amount.toDouble())
                // Value is the unit price times the removed quantity, for example 2.5 × 3 = 7.5.
                putDouble(FirebaseAnalytics.Param.VALUE, it.amount.toDouble() * event.quantity)
            }

            // A negative productIndex means there is no position, so the INDEX key is left out.
            if (event.productIndex >= 0) {
                putInt(FirebaseAnalytics.Param.INDEX, event.productIndex)
            }
        }

    private fun createEventBundle(event: RemoveFromBasketEventOld): Bundle =
        createItemBundle(event).let { item ->
            Bundle().apply {
                putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item))

                // The extra action key is added only when the whole basket is being emptied.
                if (event.removeFromCartType == AddToCartType.REMOVE_EVERYTHING_FROM_BASKET) {
                    putString("action", "RemoveEverythingFromBasket")
                }

                putString(FirebaseAnalytics.Param.SCREEN_NAME, event.pageId.id)
                // The checkout screen key is sent only when the event carries a backend-generated
                // id.
                event.backendGeneratedId?.also { putString("checkout_walk_screen", it) }
                putString("removeFromCartType", event.removeFromCartType.analyticsName)
            }
        }
}
