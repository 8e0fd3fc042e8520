/*
 * Each test builds a product card model with sampleProductUIModel, passes it to
 * ProductDescriptions.getContentDescription, and checks the returned text. Expected phrases are
 * read from the app's string resources through the Robolectric application context, so the
 * assertions follow the resources and not hard-coded wording.
 */
package com.renmero.mobile.android.lib.product.ui.model

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.CounterState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product card's spoken description: title and price first, the basket line only when in the basket, and an out-of-stock product with no alternatives says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDescriptionsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun outOfStockWithoutAlternatives() {
        val text = ProductDescriptions.getContentDescription(
            sampleProductUIModel("Milk", price = "1.20", counterState = CounterState.OutOfStock),
            context,
        )

        assertTrue(text.startsWith("Milk, 1.20"))
        // The model has the sample's default basket count of 0, so the basket phrase formatted
        // with 0 must be absent.
        assertFalse(text.contains(context.getString(ResourceIds.quantity_in_basket, 0)))
        // The two phrases must come last and in this order, joined by a full stop and a space; the
        // sample sets AlternativesMode.NO_ALTERNATIVES and zero alternatives.
        assertTrue(text.endsWith(context.getString(ResourceIds.out_of_stock) + ". " + context.getString(ResourceIds.no_alternatives)))
    }

    @Test
    fun inBasketIsSpoken() {
        val model = sampleProductUIModel("Bread", inBasket = 2)
        val text = ProductDescriptions.getContentDescription(model, context)

        assertTrue(text.contains(", " + context.getString(ResourceIds.quantity_in_basket, 2)))
        // The same count of 2 also enters the counter model, which the test expects to count as
        // active.
        assertTrue(model.buttonsUIModel.isCounterActive())
    }
}
