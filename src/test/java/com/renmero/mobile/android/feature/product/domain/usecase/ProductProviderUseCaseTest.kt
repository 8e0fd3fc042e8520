/*
 * Wires one BasketEventSource into ProductProviderUseCase against a hand-made screen, pushes a
 * single basket emission through it and returns what the screen's list became. The fake filter
 * marks each item by appending " in basket", so a changed list shows that the emission reached the
 * screen. The screen's selected ids are the only input that differs between the two cases, and
 * they decide whether the list changes.
 */
package com.renmero.mobile.android.feature.product.domain.usecase

import com.renmero.mobile.android.feature.basket.domain.usecase.BasketEventSource
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.IdentityProductMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveTotalUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Product lists follow the basket: each basket emission re-applies the basket's info to the shown products, except on
 * screens that select basket events themselves (a draft basket's alternatives).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProductProviderUseCaseTest {

    /**
     * Returns the screen's list after one basket emission. The selected argument is what the
     * screen reports from getSelectedIds.
     */
    private fun listAfterABasketChange(selected: Set<Class<*>>): List<Any?> {
        // StandardTestDispatcher runs no coroutine until runCurrent is called, so each step below
        // happens only where the test lets it.
        val scope = TestScope(StandardTestDispatcher())
        val totals = MutableSharedFlow<Any>()
        @Suppress("UNCHECKED_CAST")
        val withBasketInfo = object : FilterItemsUseCase { override fun <T> filterItems(list: List<T>): List<T> = list.map { "$it in basket" as T } }
        var shown: List<Any?> = listOf("p1")
        val screen = object : SelectionCallback<List<Any?>> {
            // Applies the change to the current list and stores the result, so shown holds the
            // last change's output, or "p1" if no change came.
            override fun observeChanges(onChange: (List<Any?>) -> List<Any?>) { shown = onChange(shown) }
            override fun getSelectedIds(): Set<*> = selected
        }
        ProductProviderUseCase(setOf(BasketEventSource(ObserveTotalUseCase { totals }, withBasketInfo))).launch(scope, screen)
        // This lets the launched collectors subscribe. A MutableSharedFlow with no replay drops
        // anything emitted while it has no subscribers, so emitting before this point would lose
        // the change.
        scope.runCurrent()
        scope.launch { totals.emit(Unit) }
        // This runs the emit and the collection it triggers, so shown is updated before the scope
        // is cancelled.
        scope.runCurrent()
        // Cancelling stops the collectors so nothing keeps running after the helper returns.
        scope.cancel()
        return shown
    }

    @Test
    fun basketChangesReachTheListUnlessTheScreenSelectsThem() {
        assertEquals(listOf("p1 in basket"), listAfterABasketChange(emptySet()))
        // With IdentityProductMapper's class selected, the list stays "p1": the emission is not
        // applied to it.
        assertEquals(listOf("p1"), listAfterABasketChange(setOf(IdentityProductMapper::class.java)))
    }
}
