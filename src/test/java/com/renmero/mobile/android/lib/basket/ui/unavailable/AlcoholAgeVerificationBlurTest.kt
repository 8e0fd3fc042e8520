package com.renmero.mobile.android.lib.basket.ui.unavailable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The unavailable-items lists (basket and checkout) blur age-restricted items until the customer's age is verified:
 * a verification clears the blur, an unverified age keeps it, and nothing is applied before the items load.
 */
class AlcoholAgeVerificationBlurTest {

    private fun item(id: String, blur: Boolean) = UnavailableItemUIModel(id, id, null, "1.00", UnavailableReasonUIModel("t", "c"), shouldBlur = blur)

    @Test
    fun verificationClearsTheBlurAndAnUnverifiedAgeKeepsIt() = runBlocking {
        val state = MutableStateFlow<ItemsState>(ItemsState.Ready(listOf(item("wine", true), item("bread", false))))
        val collector = AgeVerificationCollector(state)

        collector.emit(false)
        assertEquals(listOf(true, false), (state.value as ItemsState.Ready).unavailableItems.map { it.shouldBlur })

        collector.emit(true)
        assertEquals(listOf(false, false), (state.value as ItemsState.Ready).unavailableItems.map { it.shouldBlur })

        val loading = MutableStateFlow<ItemsState>(ItemsState.Loading)
        AgeVerificationCollector(loading).emit(true)
        assertSame(ItemsState.Loading, loading.value)
    }
}
