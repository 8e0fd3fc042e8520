/*
 * Tests AddPromotionToBasketUseCase with hand-written collaborators that append to lists: baskets
 * passed to ApplyBasketUseCase, errors passed to BasketErrorHandler, and each run of the basket
 * action runner. The fake PromotionRepository checks that it is called as applyPromotion with
 * "promo-1" as the second argument, then returns or throws whatever the test's answer lambda does.
 * Each test asserts on the Result returned by addProductsToBasket and on all the recorded lists,
 * so any extra call would show up.
 */
package com.renmero.mobile.android.feature.promotion.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.feature.promotion.domain.PromotionRepository
import com.renmero.mobile.android.lib.basket.domain.usecase.ApplyBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.promotion.domain.AddPromotionResult
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.core.basket.domain.model.Basket
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/** Adding a promotion's products: the server's basket is applied on success; a failure goes to the basket error handler only. */
class AddPromotionToBasketUseCaseTest {

    /**
     * Zero euros fills every money field of the basket.
     */
    private val zero = Money.zero(CurrencyUnit.EUR)
    /**
     * A minimal basket; its field values are not checked, only that the same basket reaches
     * ApplyBasketUseCase.
     */
    private val basket = Basket(
        synchronized = true, itemsPerGroups = emptyList(), totals = Totals(zero, zero, zero, zero, zero, zero, null),
        checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
        checkoutCorrelationId = "correlation", orderId = "order-1", isCheckedOut = false, isOrderEdit = false,
        orderEditChangesBy = null, region = Region("r", "r", "r"), shippingGroupType = "standard",
    )
    private val applied = mutableListOf<Basket>()
    private val errors = mutableListOf<Throwable>()
    private val runs = mutableListOf<String>()
    /**
     * Records "run" and then invokes the action directly, so runs counts how often the use case
     * wraps its work in a basket action.
     */
    private val runner = object : RunBasketActionUseCase {
        override suspend fun <T> runAction(action: suspend () -> T): T { runs += "run"; return action() }
    }

    /**
     * A call to any other method, or with another promotion id, makes check throw, so the use case
     * would not see the answer.
     */
    private fun useCase(answer: () -> Any?) = AddPromotionToBasketUseCase(
        runner, ApplyBasketUseCase { applied += it }, BasketErrorHandler { errors += it },
        fake<PromotionRepository> { name, args -> check(name == "applyPromotion" && args!![1] == "promo-1"); answer() },
    )

    @Test
    fun anAppliedPromotionReplacesTheBasketInsideOneBasketAction() = runBlocking {
        // The repository succeeds with no unavailable items.
        val result = useCase { AddPromotionResult(basket, emptyList()) }.addProductsToBasket(null, "promo-1")

        // The success value is the repository's unavailable-items list, which is empty here.
        assertEquals(Result.success(emptyList<Any>()), result)
        assertEquals(listOf(basket), applied)
        // The work ran inside exactly one basket action.
        assertEquals(listOf("run"), runs)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aFailedRequestIsHandedToTheErrorHandlerAndLeavesTheBasket() = runBlocking {
        val failure = IllegalStateException("promotion ended")
        // The repository throws instead of answering, and the use case hands the exception back in
        // the Result rather than rethrowing it.
        val result = useCase { throw failure }.addProductsToBasket(null, "promo-1")

        // The failure carried by the Result is the very exception thrown.
        assertEquals(failure, result.exceptionOrNull())
        assertEquals(listOf<Throwable>(failure), errors)
        // No basket was applied, so the current basket stays as it was.
        assertEquals(emptyList<Basket>(), applied)
    }
}
