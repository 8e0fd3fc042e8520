/*
 * Checks the removal use case against two recording fakes that write the method names they receive
 * into one shared list. That list shows the order of calls between the repository and analytics.
 * The same use case is run first with the repository succeeding and then with it throwing. A
 * second check covers the returned product: it must equal the input with only the last-bought date
 * cleared.
 */
package com.renmero.mobile.android.feature.regulars.removefromregulars.usecase

import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import com.renmero.mobile.android.testing.fake
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Removing a product from the regulars: removed first, then the removal is tracked, and the product comes back without its last-bought date; a failed removal tracks nothing. */
class RemoveFromRegularsUseCaseTest {

    private val zero = Money.zero(CurrencyUnit.EUR)
    /**
     * The product is built with a non-null lastBoughtDate so that clearing it is visible. Every
     * other field is a fixed value, which lets copy() give the exact expected result.
     */
    private val product = ProductItem(
        productId = "p1", retailerProductId = "p1", placementTrackId = null, description = "Milk", productSize = "",
        isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
        isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
        inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
        basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null,
        additionalProductCharge = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0,
        isVerifiedPurchase = false, categoryPath = emptyList(), lastBoughtDate = OffsetDateTime.parse("2026-01-02T10:00:00Z"),
    )

    @Test
    fun theRemovalIsTrackedAfterItAndTheDateCleared() = runBlocking {
        val calls = mutableListOf<String>()
        var fail = false
        // When fail is set the fake throws before it records the name. A failed removal therefore
        // adds nothing to calls, and any name that appears later must come from analytics.
        val repository = fake<RegularsRepository> { name, _ -> if (fail) throw IllegalStateException("offline"); calls += name; Unit }
        // The analytics fake records every call and returns null as its answer.
        val analytics = fake<RegularsAnalytics> { name, _ -> calls += name; null }
        val useCase = RemoveFromRegularsUseCase(repository, analytics)

        val result = useCase.syncRegular(product, UUID.randomUUID(), null)
        // The order in the list shows that the removal finished before the tracking call was made.
        assertEquals(listOf("removeRegular", "trackRemoveFromRegulars"), calls)
        assertNull(result.lastBoughtDate)
        // Comparing the result with a copy that has only lastBoughtDate set to null proves that no
        // other field changed.
        assertEquals(product.copy(lastBoughtDate = null), result)

        calls.clear()
        fail = true
        // The repository's exception message "offline" comes out of syncRegular unchanged. Because
        // analytics records every call, the empty list that follows shows it was never reached.
        assertEquals("offline", runCatching { useCase.syncRegular(product, UUID.randomUUID(), null) }.exceptionOrNull()?.message)
        assertEquals(emptyList<String>(), calls)
    }
}
