/*
 * Runs OrderPromotionsUseCase over PromoSelectorRepository and a Retrofit PromoSelectorApi aimed
 * at a LocalServer, first while the server is up and then after it is stopped, so that the second
 * submission fails on the network.
 */
package com.renmero.mobile.android.feature.promoselector.domain.usecase

import android.app.Application
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.promoselector.data.PromoSelectorApi
import com.renmero.mobile.android.feature.promoselector.data.PromoSelectorRepository
import com.renmero.mobile.android.lib.promoselector.model.PromotionError
import com.renmero.mobile.android.lib.promoselector.model.PromotionSelection
import java.util.UUID
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Submitting the order promotions the selector picked, over the app's Retrofit: a failure always reaches the selector as a PromotionError holding its cause, as the selector's view model requires. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderPromotionsUseCaseTest {

    @Test
    fun aSubmissionSucceedsAndAFailedOneIsAPromotionErrorWithItsCause() = runBlocking {
        val server = LocalServer().start()
        val useCase = OrderPromotionsUseCase(PromoSelectorRepository(standInRetrofit(server).create(PromoSelectorApi::class.java)))
        // A single pick of promo-1 marked true, reused for both submissions.
        val picks = listOf(PromotionSelection("promo-1", true))

        // While the server runs, the selection yields a plain success carrying Unit.
        assertEquals(Result.Success(Unit), useCase.submitPromotions(UUID.randomUUID(), picks, null, false))

        // Stopping the server makes the next request fail without a response.
        server.stop()
        val failed = useCase.submitPromotions(UUID.randomUUID(), picks, null, false)
        assertTrue(failed is Result.Failure)
        val error = (failed as Result.Failure).error
        assertTrue(error is PromotionError)
        assertNotNull((error as PromotionError).throwable)
        // The cause is the underlying failure, not one PromotionError nested inside another.
        assertTrue(error.throwable !is PromotionError)
    }
}
