package com.renmero.mobile.android.feature.basket

import com.renmero.mobile.android.feature.basket.data.repository.ItemCounter
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder
import com.renmero.mobile.android.feature.basket.domain.usecase.LoadingScope
import com.renmero.mobile.android.feature.basket.domain.usecase.LoadingStateUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * Basket actions run inside LoadingScope: the loading flag is up while the action runs and is
 * cleared afterwards, also when the action fails; the screen's loading state is up while either
 * the scope or a pending item update is loading.
 */
class BasketLoadingTest {

    @Test
    fun loadingFlagIsUpOnlyWhileTheActionRuns() = runBlocking {
        val holder = LoadingStateHolder()
        val scope = LoadingScope(holder)

        val result = scope.runAction { holder.loading.value }

        assertEquals(true, result)
        assertEquals(false, holder.loading.value)
    }

    @Test
    fun loadingFlagIsClearedWhenTheActionFails() = runBlocking {
        val holder = LoadingStateHolder()
        try {
            LoadingScope(holder).runAction<Unit> { throw IllegalStateException("boom") }
            fail("the action's exception must reach the caller")
        } catch (expected: IllegalStateException) {
        }
        assertEquals(false, holder.loading.value)
    }

    @Test
    fun screenIsLoadingWhileEitherSourceIs() = runBlocking {
        val holder = LoadingStateHolder()
        val counter = ItemCounter()
        val useCase = LoadingStateUseCase(holder, counter)

        assertFalse(useCase().first() as Boolean)
        counter.increment()
        assertTrue(useCase().first() as Boolean)
        counter.decrement()
        holder.setLoading(true)
        assertTrue(useCase().first() as Boolean)
    }
}
