/*
 * Checks how BasketUseCases.createBasketState chooses between the active basket and a draft. Every
 * collaborator is a proxy from stub(), so the test compares only identities. A null id must hand
 * back the shared filter, create, refresh and reset instances untouched. A draft id must go once
 * through the data source factory, and each use case factory must receive that draft's data
 * source, which the factory lambdas assert. The draft result is compared with equals against a
 * Draft built from the draft stubs plus the shared sync source.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase

import com.renmero.mobile.android.lib.basket.data.BasketDataSource
import com.renmero.mobile.android.lib.basket.data.BasketDataSourceFactory
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Which basket a screen edits (alternatives, slot confirmation): no draft id gives the active basket with the shared
 * use cases; a draft id gives a draft whose use cases are built on that draft's own data source and which syncs
 * instead of refreshing.
 */
class BasketUseCasesTest {

    /**
     * Builds a JDK dynamic proxy for interface T whose methods all return null, except equals,
     * hashCode and toString. Those follow identity, so stubs can be told apart in assertSame and
     * in the data-class equality of BasketState.Draft. A member with a primitive return type would
     * throw when its null is unboxed.
     */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "stub"
                else -> null
            }
        } as T

    private val filter = stub<FilterItemsUseCase>()
    private val create = stub<BasketItemUseCase>()
    private val refresh = stub<ItemPriceSource>()
    private val sync = stub<ItemPriceSource>()
    private val reset = stub<BasketResetUseCase>()
    private val draftSource = stub<BasketDataSource>()
    private val draftFilter = stub<FilterItemsUseCase>()
    private val draftCreate = stub<BasketItemUseCase>()
    private val draftReset = stub<BasketResetUseCase>()
    /**
     * Collects every id given to the data source factory, so the test can show that only the draft
     * call builds a source, and that it does so once.
     */
    private val asked = mutableListOf<String>()

    /**
     * The arguments are positional and sync comes after reset. Each draft factory asserts that it
     * received draftSource, so being fed any other source fails the test from inside
     * createBasketState.
     */
    private val useCases = BasketUseCases(
        filter, create, refresh, reset, sync,
        BasketDataSourceFactory { id -> asked += id; draftSource },
        FilterUseCaseFactory { source -> assertSame(draftSource, source); draftFilter },
        CoreBasketUseCaseFactory { source -> assertSame(draftSource, source); draftCreate },
        ResetUseCaseFactory { source -> assertSame(draftSource, source); draftReset },
    )

    @Test
    fun noIdGivesTheActiveBasketAndAnIdItsOwnDraft() {
        val active = useCases.createBasketState(null)
        assertTrue(active is BasketState.Active)
        assertSame(filter, active.assignBasketInfoForItems)
        assertSame(create, active.editBasketQuantity)
        assertSame(refresh, active.getCurrentContribution)
        assertSame(reset, active.refreshBasket)

        val draft = useCases.createBasketState("draft-7")
        assertEquals(BasketState.Draft("draft-7", draftFilter, draftCreate, sync, draftReset), draft)
        // Holding "draft-7" only once shows that the earlier null call never reached the factory.
        assertEquals(listOf("draft-7"), asked)
    }
}
