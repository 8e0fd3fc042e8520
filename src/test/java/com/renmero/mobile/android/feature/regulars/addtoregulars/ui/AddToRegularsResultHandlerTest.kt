/*
 * Checks AddToRegularsResultHandler.listenForResult against the FragmentManager of a started
 * activity: a bundle whose AddToRegularsResult is the string "other" leaves the receiver
 * untouched, while a Created result is passed on. It then shows the listener for the request key
 * is gone by registering a second listener on that key and setting a result it must not see.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.lib.regulars.ProductPicker
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The add-to-regulars sheet's result: a created regular reaches the opener's receiver, anything else does not; either way the request's listener is dropped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToRegularsResultHandlerTest {

    @Test
    fun onlyACreatedRegularReachesTheReceiverAndTheListenerIsDropped() {
        val zero = Money.zero(CurrencyUnit.EUR)
        // Only the product's identity matters here, since the received Created is compared by
        // equality with the one built from it.
        val product = ProductItem(
            productId = "p1", retailerProductId = "p1", placementTrackId = null, description = "Milk", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null,
            additionalProductCharge = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0,
            isVerifiedPurchase = false, categoryPath = emptyList(),
        )
        // setup() takes the activity through to resumed, so listeners registered on its manager
        // are live.
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val received = mutableListOf<ProductPicker.PickerResult>()
        val receiver: (ProductPicker.PickerResult) -> Unit = { received += it }

        // The string "other" is not a picker result, so nothing reaches the receiver.
        AddToRegularsResultHandler.listenForResult(receiver, fm, "AddToRegularsRequest", bundleOf("AddToRegularsResult" to "other"))
        assertEquals(emptyList<ProductPicker.PickerResult>(), received)

        val created = ProductPicker.PickerResult.Created(product)
        var later = 0
        // Registered on the same key under a second started activity; FragmentManager keeps one
        // listener per key, so this would count the result set below unless listenForResult
        // replaces or clears it.
        fm.setFragmentResultListener("AddToRegularsRequest", Robolectric.buildActivity(FragmentActivity::class.java).setup().get()) { _, _ -> later++ }
        AddToRegularsResultHandler.listenForResult(receiver, fm, "AddToRegularsRequest", bundleOf("AddToRegularsResult" to created))
        assertEquals(listOf(created), received)
        // With no listener left on the key, FragmentManager stores this result instead of
        // delivering it, so later stays 0.
        fm.setFragmentResult("AddToRegularsRequest", bundleOf())
        assertEquals(0, later)
    }
}
