/*
 * Tests DeliveryChannelUseCase over DeliveryRepository and DeliveryChannelRepository. Two tests
 * give it a fake API that answers from a queue and a subscription view with a fixed result, so the
 * pass and the fallback path can be checked apart. The third reads channels through Retrofit from
 * a LocalServer, using the slot channel mapper. Unconfined dispatchers keep all the work inside
 * runBlocking.
 */
package com.renmero.mobile.android.feature.delivery.usecase

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.delivery.data.DeliveryChannelRepository
import com.renmero.mobile.android.feature.delivery.repository.DeliveryRepository
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDeliveryChannelMapper
import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.DeliveryChannelApi
import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.dto.DeliveryChannelDto
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannel
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannels
import com.renmero.mobile.android.lib.slot.deliverychannel.usecase.GetDeliveryChannelUseCase
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.Assert.assertEquals
import org.junit.Test

/** The delivery methods screen's load: methods with the delivery pass, and a retry without it when the load fails. */
class DeliveryChannelUseCaseTest {

    /**
     * Each fetch removes and returns the next queued result in order, and calls counts the
     * fetches. A fetch past the end throws, as removeAt on an empty list does.
     */
    private class FakeApi(vararg results: Result<List<DeliveryChannelDto>, Throwable>) : DeliveryChannelApi {
        private val queue = results.toMutableList()
        var calls = 0
        override suspend fun fetchDeliveryChannels(shouldFilter: Boolean): Result<List<DeliveryChannelDto>, Throwable> {
            calls++
            return queue.removeAt(0)
        }
    }

    /**
     * Every load returns the given pass result, dismiss does nothing, and refresh always reports
     * false.
     */
    private class FakeSubscription(private val pass: kotlin.Result<SubscriptionPass>) : SubscriptionView {
        override suspend fun loadState(): kotlin.Result<SubscriptionPass> = pass
        override fun dismiss() = Unit
        override suspend fun refresh(): Boolean = false
    }

    /**
     * The DTO and the overview carry the same method, title and subtext, so the mapper given in
     * useCase turns one into a value equal to the other. That mapper turns a null title or subtext
     * into an empty string.
     */
    private val dto = DeliveryChannelDto(DeliveryMethod.HOME_DELIVERY, "Delivery", "From 1.00")
    private val overview = DeliveryChannelOverview(DeliveryMethod.HOME_DELIVERY, "Delivery", "From 1.00")
    private val pass = SubscriptionPass.NoPass("ad", "marketing", "link", isEligible = true, hasAddress = true)
    private val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    private fun useCase(api: FakeApi, subscription: kotlin.Result<SubscriptionPass>) = DeliveryChannelUseCase(
        DeliveryRepository(DeliveryChannelRepository(api) { DeliveryChannelOverview(it.deliveryMethod, it.title.orEmpty(), it.subtext.orEmpty()) }),
        FakeSubscription(subscription),
        dispatchers,
    )

    @Test
    fun `methods come with the pass, and a failed pass load leaves it out`() = runBlocking {
        val withPass = useCase(FakeApi(Result.Success(listOf(dto))), kotlin.Result.success(pass)).loadChannelsWithFallback()
        // A failed pass load does not fail the whole result: the channels still come back, with a
        // null pass.
        val withoutPass = useCase(FakeApi(Result.Success(listOf(dto))), kotlin.Result.failure(IllegalStateException())).loadChannelsWithFallback()

        assertEquals(Result.Success(DeliveryChannels(listOf(overview), pass)), withPass)
        assertEquals(Result.Success(DeliveryChannels(listOf(overview), null)), withoutPass)
    }

    @Test
    fun `a failed load is fetched once more without the pass`() = runBlocking {
        // The first fetch fails and the second succeeds.
        val api = FakeApi(Result.Failure(IllegalStateException("offline")), Result.Success(listOf(dto)))

        val result = useCase(api, kotlin.Result.success(pass)).loadChannelsWithFallback()

        // The retry's result carries a null pass even though the pass itself loaded.
        assertEquals(Result.Success(DeliveryChannels(listOf(overview), null)), result)
        assertEquals(2, api.calls)
    }

    @Test
    fun `the carriers' slot screen gets the channels from the server`() = runBlocking {
        val server = LocalServer().start()
        try {
            val api = standInRetrofit(server).create(DeliveryChannelApi::class.java)
            // Typed as GetDeliveryChannelUseCase, the same class is called through that
            // interface's invoke. The failing pass result does not matter here, as only the
            // overviews are checked.
            val getDeliveryChannel: GetDeliveryChannelUseCase = DeliveryChannelUseCase(
                DeliveryRepository(DeliveryChannelRepository(api, SlotDeliveryChannelMapper())),
                FakeSubscription(kotlin.Result.failure(IllegalStateException("not asked"))),
                dispatchers,
            )

            // The cast throws a ClassCastException if the result is not a success, which fails the
            // test.
            val methods = (getDeliveryChannel() as Result.Success<DeliveryChannel>).data.overviews.map { it.deliveryMethod }

            assertEquals(listOf(DeliveryMethod.HOME_DELIVERY, DeliveryMethod.CUSTOMER_COLLECTION), methods)
        } finally {
            // Stopping in finally shuts the server down even when an assertion fails.
            server.stop()
        }
    }
}
