/*
 * Keeps one app-wide, non-negative item count in a StateFlow. Mutators change it through atomic
 * update calls, the properties read the current value, asFlow lets callers observe whether it is
 * above zero, and awaitEmpty suspends until the count reaches zero.
 */
package com.renmero.mobile.android.feature.basket.data.repository

import javax.inject.Singleton
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@Singleton
class ItemCounter @Inject constructor() {

    private val counter = MutableStateFlow(0)

    fun increment() {
        // If the count is already Int.MAX_VALUE, adding 1 wraps to a negative value, which the
        // floor resets to 0.
        counter.update { (it + 1).coerceAtLeast(0) }
    }

    fun decrementBy(number: Int) {
        counter.update { (it - (number - 1)).coerceAtLeast(0) }
    }

    fun decrement() {
        counter.update { (it - 1).coerceAtLeast(0) }
    }

    val isEmpty get() = counter.value == 0

    val hasMultiple get() = counter.value > 1

    val hasItems get() = counter.value > 0

    /**
     * The flow emits a Boolean for each new count, so going from 2 to 3 emits true again.
     */
    val asFlow get() = counter.map { it > 0 }

    /**
     * This returns at once when the count is already 0, and otherwise waits for the next update
     * that sets it to 0.
     */
    suspend fun awaitEmpty() {
        counter.first { it == 0 }
    }

    fun reset() {
        counter.update { 0 }
    }

    companion object
}
