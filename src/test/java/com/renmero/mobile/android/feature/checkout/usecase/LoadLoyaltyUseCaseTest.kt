/*
 * Runs LoadLoyaltyUseCase against a real LoyaltyRepository over a recording fake API, in which
 * every call records its name and fails with the same error. The converter and the checkout
 * repository throw if they are reached, so only the API path is exercised. The basket action
 * runner calls the action inline, and failures go to a lambda that collects them in handled. Each
 * test checks three things: the ordered list of API call names, that the returned Failure is
 * unchanged, and that the error was handled exactly once.
 */
package com.renmero.mobile.android.feature.checkout.usecase

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.CartApplicableLoyaltyDto
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.model.loyalty.CartLoyaltyApi
import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyRepository
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryDto
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.loyalty.data.converter.LoyaltyConverter
import com.renmero.mobile.android.lib.loyalty.data.dto.ApplyLoyaltyDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

/**
 * Applying loyalty at checkout: with the summary rearchitecture on, the card is selected for the
 * checkout (v2, scoped by the source id); with it off, the cart's loyalty state is refreshed (v1).
 * A failure goes to the basket error handler and is returned unchanged.
 */
class LoadLoyaltyUseCaseTest {

    /**
     * One shared instance, because IllegalStateException does not override equals. Failure(error)
     * and the handled list can only compare equal when they hold this same object.
     */
    private val error = IllegalStateException("offline")

    /**
     * Declared inner so that fail() can reach the outer error. The calls list keeps every API call
     * in order, which lets a test prove that exactly one endpoint was hit.
     */
    private inner class Api : CartLoyaltyApi {
        val calls = mutableListOf<String>()
        override suspend fun getApplicableLoyalty(): Result<CartApplicableLoyaltyDto, Throwable> = fail("applicable")
        override suspend fun removeCartLoyalty(fetchPaymentSelectorInfo: Boolean): Result<CartCheckoutSummaryDto, Throwable> = fail("remove")
        override suspend fun removeCartLoyaltyV2(analyticsSourceId: UUID?, fetchPaymentSelectorInfo: Boolean): Result<CartCheckoutSummaryV2Dto, Throwable> = fail("removeV2")
        override suspend fun applyCartLoyalty(fetchPaymentSelectorInfo: Boolean): Result<CartCheckoutSummaryDto, Throwable> = fail("apply")
        override suspend fun applyCartLoyalty(fetchPaymentSelectorInfo: Boolean, applyLoyalty: ApplyLoyaltyDto): Result<CartCheckoutSummaryDto, Throwable> = fail("apply card")
        // The name includes the source id, so the test can check that the id given to
        // loadLoyaltyAndReport reached the v2 call.
        override suspend fun applyCartLoyaltyV2(analyticsSourceId: UUID?, fetchPaymentSelectorInfo: Boolean): Result<CartCheckoutSummaryV2Dto, Throwable> = fail("applyV2 $analyticsSourceId")
        override suspend fun applyCartLoyaltyV2(analyticsSourceId: UUID?, fetchPaymentSelectorInfo: Boolean, applyLoyalty: ApplyLoyaltyDto): Result<CartCheckoutSummaryV2Dto, Throwable> = fail("applyV2 card")

        // Records the call name and then fails with the shared error. Every overridden method
        // funnels through here.
        private fun fail(call: String): Result<Nothing, Throwable> {
            calls += call
            return Result.Failure(error)
        }
    }

    /**
     * The rearchitecture flag decides the v1 or v2 path. Every error passed to the use case's
     * handler lambda lands in handled.
     */
    private fun useCase(api: Api, rearchitecture: Boolean, handled: MutableList<Throwable>): LoadLoyaltyUseCase {
        val checkoutRepository = object : CheckoutRepository {
            override suspend fun updateCheckout(checkout: CartCheckoutSummaryV2Dto): Any? = error("not reached")
            override suspend fun placeOrder(checkout: CartCheckoutSummaryDto): Any? = error("not reached")
        }
        val converter = object : LoyaltyConverter {
            override fun mapLoyaltyInfo(loyaltyDto: com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto?) = error("not reached")
            override fun mapLoyaltyPoints(cartApplicableLoyaltyDto: CartApplicableLoyaltyDto?) = error("not reached")
            override fun mapLoyaltyCard(cartApplicableLoyaltyDto: CartApplicableLoyaltyDto?) = error("not reached")
        }
        // Runs the action directly and returns its result, so the basket runner adds nothing
        // around the loyalty call.
        val basket = object : RunBasketActionUseCase {
            override suspend fun <T> runAction(action: suspend () -> T): T = action()
        }
        // Enabled only when rearchitecture is true and every requested flag is
        // CHECKOUT_SUMMARY_REARCHITECTURE. For example, isEnabled(CHECKOUT_SUMMARY_REARCHITECTURE)
        // gives false when rearchitecture is false. An empty vararg makes all() true, so the
        // result is then rearchitecture itself.
        val flags = object : IsFeatureEnabledUseCase {
            override fun isEnabled(vararg featureFlags: FeatureFlag): Boolean =
                rearchitecture && featureFlags.all { it == FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE }
        }
        return LoadLoyaltyUseCase(basket, { handled += it }, LoyaltyRepository(api, converter, checkoutRepository), flags)
    }

    @Test
    fun rearchitectureSelectsTheCardForTheSource() = runBlocking {
        val api = Api()
        val handled = mutableListOf<Throwable>()
        // A fixed id, so the expected call name "applyV2 <id>" can be written out in the
        // assertion.
        val source = UUID.fromString("00000000-0000-0000-0000-000000000001")

        val result = useCase(api, rearchitecture = true, handled = handled).loadLoyaltyAndReport(source)

        // Exactly one call: the v2 apply without a card body. No v1 call and no remove call was
        // made.
        assertEquals(listOf("applyV2 $source"), api.calls)
        assertEquals(Result.Failure(error), result)
        assertEquals(listOf<Throwable>(error), handled)
    }

    @Test
    fun withoutRearchitectureTheCartLoyaltyIsRefreshed() = runBlocking {
        val api = Api()
        val handled = mutableListOf<Throwable>()

        // A random source is enough here, because the v1 call takes no source id and its recorded
        // name is just "apply".
        val result = useCase(api, rearchitecture = false, handled = handled).loadLoyaltyAndReport(UUID.randomUUID())

        assertEquals(listOf("apply"), api.calls)
        assertEquals(Result.Failure(error), result)
        assertEquals(listOf<Throwable>(error), handled)
    }
}
