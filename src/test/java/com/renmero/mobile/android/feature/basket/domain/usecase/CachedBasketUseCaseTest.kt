/*
 * Checks that CachedBasketUseCase.fetch(refresh = true) hands back the service's failure unchanged
 * when BasketRepository2's load fails. The service fails every call with one IOException. The DTO
 * mapper and item repository are proxies that throw on any call, so a pass also shows the failed
 * load reached neither mapping nor item lookup.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.util.TickerFactory
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStore
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketService
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.lib.basket.data.mapper.BasketDtoMapper
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CachedBasketUseCaseTest {

    /** A refresh goes to the repository's scheduled basket load; a failed load comes back as that failure. */
    @Test
    fun aRefreshWhoseBasketLoadFailsAnswersWithTheLoadsFailure() = runBlocking {
        val failure = IOException("offline")
        // Every endpoint returns the same Result.Failure, so whichever one the refresh uses, the
        // failure is the expected one.
        val service = object : BasketService {
            override suspend fun loadBasket(): Any = Result.Failure(failure)
            override suspend fun clearBasket(): Any = Result.Failure(failure)
            override suspend fun updateSelection(p0: Boolean): Any = Result.Failure(failure)
            override suspend fun updateItems(p0: UUID, p1: MutableList<Any?>): Any = Result.Failure(failure)
        }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // Any method call throws IllegalStateException with the method's name, so an unexpected
        // mapping call shows up as that error instead of as a wrong value.
        val noMapping = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BasketDtoMapper::class.java)) { _, m, _ -> error(m.name) } as BasketDtoMapper
        val noItems = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BasketRepository::class.java)) { _, m, _ -> error(m.name) } as BasketRepository
        val repository = BasketRepository2(
            service, BasketStateStore(), noMapping, BasketErrorMapper(BasketCollectionMapper()), noItems,
            BasketCollectionMapper(), TickerFactory(), AppCoroutinesScope(scope, scope, scope),
        )
        try {
            // Expects a Failure holding this very IOException, not a wrapped or replaced error.
            assertEquals(Result.Failure(failure), CachedBasketUseCase(repository) { null }.fetch(refresh = true))
        } finally {
            // Cancelling ends any Dispatchers.Default coroutine the repository started.
            scope.cancel()
        }
    }
}
