/*
 * Maps a single removed product to a Firebase event named remove_from_cart. mapEvent calls
 * buildBundle, which wraps one item bundle from buildItemBundle in an "items" list. It then adds
 * screen and removal-type fields. valueProvider is used only to limit the length of the item name.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import android.os.Bundle
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseEventMapper
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseValueProvider

data class RemoveFromBasketEventOld(
    val pageId: PageId,
    val backendGeneratedId: String?,
    val retailerProductId: String,
    val name: String?,
    val quantity: Long,
    val price: org.joda.money.Money?,
    val variant: String?,
    val brand: String?,
    val productIndex: Int,
    val removeFromCartType: AddToCartType,
) : AnalyticsEvent(), FirebaseEventMapper {

    /**
     * Missing brand and variant become empty strings. currency, price and value are written only
     * when price is present, and a negative productIndex leaves index out entirely.
     */
    private fun buildItemBundle(valueProvider: FirebaseValueProvider) = Bundle().apply {
        putString("item_id", retailerProductId)
        // Keeps at most valueProvider.value characters of the name, and a null name is sent as an
        // empty string. take rejects a negative count, so that value must not be negative.
        putString("item_name", name?.let { it.take(valueProvider.value) } ?: "")
        putString("item_brand", brand ?: "")
        putLong("quantity", quantity)
        putString("item_variant", variant ?: "")
        price?.also {
            putString("currency", it.currencyUnit.code)
            putDouble("price", it.amount.toDouble())
            // value is the unit price times quantity in Double; for example, 1.25 with quantity 4
            // gives 5.0.
            putDouble("value", it.amount.toDouble() * quantity)
        }
        if (productIndex >= 0) {
            putInt("index", productIndex)
        }
    }

    fun buildBundle(valueProvider: FirebaseValueProvider): Bundle {
        return Bundle().apply {
            putParcelableArrayList("items", arrayListOf(buildItemBundle(valueProvider)))

            // Only REMOVE_EVERYTHING_FROM_BASKET adds the action key. Every type still sends its
            // value under removeFromCartType.
            if (removeFromCartType == AddToCartType.REMOVE_EVERYTHING_FROM_BASKET) {
                putString("action", "RemoveEverythingFromBasket")
            }
            putString("screen_name", pageId.id)
            // When backendGeneratedId is null, checkout_walk_screen is left out rather than sent
            // empty.
            backendGeneratedId?.let {
                putString("checkout_walk_screen", it)
            }
            putString("removeFromCartType", removeFromCartType.value)
        }
    }

    override fun mapEvent(valueProvider: FirebaseValueProvider): FirebaseAnalyticsEvent {
        return FirebaseAnalyticsEvent(
            eventName = "remove_from_cart",
            payload = buildBundle(valueProvider),
        )
    }
}
