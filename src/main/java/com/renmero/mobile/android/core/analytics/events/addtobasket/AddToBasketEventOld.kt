/*
 * Builds a Firebase add_to_cart event for one product from the flat fields of a basket event.
 * mapEvent calls createEventBundle, which nests a single item bundle from createItemBundle under
 * "items". It then adds the screen, list, checkout and cart-type keys. The FirebaseValueProvider
 * passed to mapEvent flows down to the item bundle, where it limits the name length.
 */
package com.renmero.mobile.android.core.analytics.events.addtobasket

import android.os.Bundle
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventMapper
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseEventMapper
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseValueProvider
import org.joda.money.Money

data class AddToBasketEventOld constructor(
    override val pageId: PageId,
    val backendGeneratedId: String? = null,
    override val retailerProductId: String,
    val name: String?,
    override val quantity: Long,
    override val price: Money?,
    val variant: String?,
    val brand: String?,
    val productListName: String? = null,
    override val customerId: String?,
    val productIndex: Int,
    override val hasActiveSubscription: Boolean,
    val addToCartType: AddToCartType,
) : BaseAddToBasketEvent(pageId, retailerProductId, quantity, price, customerId, hasActiveSubscription), FirebaseEventMapper, FacebookEventMapper {

    /**
     * A missing name, brand or variant becomes an empty string rather than an absent key, while
     * the price-related keys appear only when a price exists.
     */
    fun createItemBundle(valueProvider: FirebaseValueProvider): Bundle {
        val bundle = Bundle()
        bundle.putString("item_id", retailerProductId.toString())
        // Product name is truncated to the length allowed by the provider
        bundle.putString("item_name", name?.take(valueProvider.value) ?: "")
        bundle.putString("item_brand", brand ?: "")
        bundle.putLong("quantity", quantity)
        bundle.putString("item_variant", variant ?: "")
        // value is unit price times quantity as a double, and currency comes from the Money unit;
        // for example, a price of 3.20 with quantity 2 gives 6.4.
        price?.let {
            bundle.putString("currency", it.currencyUnit.code)
            bundle.putDouble("price", it.amount.toDouble())
            bundle.putDouble("value", it.amount.toDouble() * quantity)
        }
        // A negative productIndex leaves out the index key, while zero is still written.
        if (productIndex >= 0) {
            bundle.putInt("index", productIndex)
        }
        return bundle
    }

    fun createEventBundle(valueProvider: FirebaseValueProvider): Bundle {
        val bundle = Bundle()
        bundle.putParcelableArrayList("items", arrayListOf(createItemBundle(valueProvider)))
        // Only the bulk add from order details gets an extra action key; every cart type still
        // gets addToCartType below.
        if (addToCartType == AddToCartType.ADD_EVERYTHING_FROM_ORDER_DETAILS) {
            bundle.putString("action", "AddEverythingFromOrderDetail")
        }
        bundle.putString("screen_name", pageId.id)
        productListName?.let { bundle.putString("item_list_name", it) }
        backendGeneratedId?.let { bundle.putString("checkout_walk_screen", it) }
        bundle.putString("addToCartType", addToCartType.analyticsName)
        return bundle
    }

    /**
     * The Firebase event name is fixed, so all variation between these events lives in the bundle.
     */
    override fun mapEvent(valueProvider: FirebaseValueProvider): FirebaseAnalyticsEvent =
        FirebaseAnalyticsEvent("add_to_cart", createEventBundle(valueProvider))

    override fun toString() = "AddToBasketEventOld(" +
        "pageId=$pageId, " +
        "backendGeneratedId=$backendGeneratedId, " +
        "retailerProductId=$retailerProductId, " +
        "name=$name, " +
        "quantity=$quantity, " +
        "price=$price, " +
        "variant=$variant, " +
        "brand=$brand, " +
        "productListName=$productListName, " +
        "customerId=$customerId, " +
        "productIndex=$productIndex, " +
        "hasActiveSubscription=$hasActiveSubscription, " +
        "addToCartType=$addToCartType" +
        ")"
}
