package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility
import com.renmero.mobile.android.feature.basket.ui.dialog.basketchange.mapper.BasketChangeMapper
import com.renmero.mobile.android.lib.basket.domain.model.Basket
import com.renmero.mobile.android.lib.basket.domain.model.BasketGroup
import com.renmero.mobile.android.lib.basket.domain.model.BasketProduct
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.core.basket.domain.model.BasketItem
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The basket-change sheet's state: a move to a proposition with another icon, from a basket with no cart, outside the
 * delivery destination selector: the changed texts and no way back to the selector; the origin has no cart; the
 * destination's products the proposition cannot hold are listed apart, and an age-restricted one is blurred until age
 * is verified.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketChangeMapperTest {

    @Test
    fun aMoveToAnotherPropositionOutsideTheSelectorGivesTheChangedTextsAndTheUnavailableProductsApart() {
        val mapper = BasketChangeMapper(
            RuntimeEnvironment.getApplication().resources, UrlBuilder { path, _ -> "https://images/$path" },
            fake<FlowUseCase> { _, _ -> MutableStateFlow(false) },
        )
        val wine = BasketProduct("p-2", "Red wine", "img-2", 1, RestrictedVisibility.BLURRED_FOP)
        val change = Basket(
            BasketItem("Home delivery", "1", "Home", null, "delivery", "https://icons/van"),
            BasketItem("Click and collect", "2", "Store", null, "collection", "https://icons/store"),
            null,
            BasketGroup("cart@2", listOf(BasketProduct("p-1", "Bread", "img-1", 2, null)), listOf(wine)),
        )

        val state = mapper.mapChange(change, false)

        assertEquals("basket_change_title_changed", state.primaryButtonText)
        assertNull(state.secondaryButtonText)
        assertNull(state.originProposition.cartProposition)
        val destination = state.destinationProposition.cartProposition
        assertEquals("cart@2", destination.cartPropositionId)
        assertEquals(listOf("Bread" to 2), destination.cartItems.allItems.map { it.itemTitle to it.itemQuantity })
        val unavailable = destination.unavailableCartItems!!.allItems.single()
        assertEquals("Red wine", unavailable.itemTitle)
        assertEquals(true to true, unavailable.requiresAgeVerification to unavailable.blurImage)
        assertEquals("https://icons/store", state.destinationProposition.iconUrl)
    }
}
