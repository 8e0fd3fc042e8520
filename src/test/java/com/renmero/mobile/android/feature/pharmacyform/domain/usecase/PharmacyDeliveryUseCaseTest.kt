/*
 * Drives PharmacyDeliveryUseCase with two hand-written use cases, each returning the Result a test
 * chooses. The basket one records the items it is sent, and the checkout one counts its calls.
 * Tests run the suspend invoke under runBlocking and check both the RemovalResult and which steps
 * ran.
 */
package com.renmero.mobile.android.feature.pharmacyform.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.basket.domain.usecase.AddItemsToSlotUseCase
import com.renmero.mobile.android.lib.checkout.usecase.RemoveItemUseCase
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.RemovalResult
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID

/**
 * Removing a pharmacy product: the basket gets a negative delta of the product's quantity; a basket
 * failure is returned as is and the checkout is not reloaded; a checkout failure is returned as is.
 */
class PharmacyDeliveryUseCaseTest {

    /**
     * Every item list the basket use case receives, in order.
     */
    private val sent = mutableListOf<BasketUpdateDto>()
    /**
     * How many times the checkout removal was reached.
     */
    private var checkoutCalls = 0

    private fun useCase(basketResult: Result<Any, Throwable>, checkoutResult: Result<Any, Throwable>) = PharmacyDeliveryUseCase(
        object : AddItemsToSlotUseCase {
            // Returns the chosen Result typed as Any, leaving the use case under test to tell
            // success from failure.
            override suspend fun addItemsToSlot(basketId: UUID, items: List<BasketUpdateDto>): Any {
                sent += items
                return basketResult
            }
        },
        object : RemoveItemUseCase {
            override suspend fun removeItem(itemId: UUID, text: String?, flag: Boolean): Any {
                checkoutCalls++
                return checkoutResult
            }
        },
    )

    @Test
    fun basketFailureStopsBeforeTheCheckout() = runBlocking {
        val error = IllegalStateException("basket")
        // Quantity 2 with a basket id, and the basket answers with a failure.
        val result = useCase(Result.Failure(error), Result.Success(Unit)).invoke("rp-1", 2, UUID.randomUUID())
        assertEquals(RemovalResult.Error(error), result)
        assertEquals(0, checkoutCalls)
        assertEquals("rp-1", sent.single().retailerProductId)
        // The delta is the negated quantity, 2 becoming -2, so the product is taken out rather
        // than added.
        assertEquals(-2, sent.single().delta)
    }

    @Test
    fun checkoutFailureIsReturned() = runBlocking {
        val error = IllegalStateException("checkout")
        // A null third argument still lets the removal reach the checkout once.
        val result = useCase(Result.Success(Unit), Result.Failure(error)).invoke("rp-1", 1, null)
        assertTrue(result is RemovalResult.Error)
        // The checkout's throwable comes back as the same object.
        assertEquals(error, (result as RemovalResult.Error).throwable)
        assertEquals(1, checkoutCalls)
    }
}
