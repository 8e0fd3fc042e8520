/*
 * Checks CheckoutBlockersProvider.load with two fakes: a feature flag that answers every flag
 * alike, and a saved-cards use case that counts its calls and returns a fixed Result. The flag
 * decides whether the card lookup runs at all. When it runs, its success becomes the failed
 * payment ids and message, and its failure is returned as is.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import android.app.Application
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.payment.usecase.ClearSavedCardsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The basket's checkout blockers: none while failed payments do not prevent checkout; otherwise the
 * failed card lookup decides, with a message for one card or for several.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutBlockersProviderTest {

    /**
     * Counts invocations in calls so a test can show the lookup never ran.
     */
    private class Cards(private val result: Result<List<String>, Throwable>) : ClearSavedCardsUseCase {
        var calls = 0
        override suspend fun invoke(): Any? {
            calls++
            return result
        }
    }

    private fun provider(enabled: Boolean, cards: Cards) = CheckoutBlockersProvider(
        object : IsFeatureEnabledUseCase {
            override fun isEnabled(vararg featureFlags: FeatureFlag) = enabled
        },
        cards,
        RuntimeEnvironment.getApplication().resources,
    )

    @Test
    fun flagOffGivesNoBlockersWithoutLookingUpCards() {
        val cards = Cards(Result.Success(listOf("card-1")))

        val result = runBlocking { provider(enabled = false, cards).load() }

        // With the flag off, the result has empty ids and an empty message, and the card fake is
        // never invoked.
        assertEquals(Result.Success(BasketBlockers(emptyList(), "")), result)
        assertEquals(0, cards.calls)
    }

    @Test
    fun oneFailedCardBlocksWithTheSingleMessage() {
        val result = runBlocking { provider(enabled = true, Cards(Result.Success(listOf("card-1")))).load() }

        val blockers = (result as Result.Success).data
        assertEquals(listOf("card-1"), blockers.failedPaymentIds)
        // The text the test environment's resources give for the single-card message with its
        // argument.
        assertEquals("FAILED_PAYMENT_MESSAGE_SINGLE FAILED_PAYMENT_MESSAGE_ARGUMENT", blockers.message.toString())
    }

    @Test
    fun failedLookupIsReturnedAsTheFailure() {
        val error = IllegalStateException("offline")

        val result = runBlocking { provider(enabled = true, Cards(Result.Failure(error))).load() }

        // The Throwable comes back unchanged inside a Failure.
        assertEquals(Result.Failure(error), result)
    }
}
