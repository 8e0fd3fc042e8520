package com.renmero.mobile.android.work

import android.app.Application
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.product.data.mapper.ProductDetailsMapper
import com.renmero.mobile.android.lib.product.data.ProductUIConfigsRepositoryImpl
import com.renmero.mobile.android.lib.product.data.ProductUiConfigsRestClient
import com.renmero.mobile.android.lib.product.data.dto.FopConfigurationDto
import com.renmero.mobile.android.lib.product.data.dto.FopItemDto
import com.renmero.mobile.android.lib.product.domain.usecase.UpdateProductUIConfigsUseCase
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The worker fetches the product card configuration through the product UI configs repository, which every screen
 * observes; a failed fetch (no configuration from the stand-in) asks WorkManager to retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateProductUIConfigsWorkerTest {

    /**
     * WorkerParameters requires a WorkerFactory, but the worker is constructed directly, so this
     * one creates nothing.
     */
    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    /**
     * Two of the three dispatchers are Unconfined, so work sent to them starts at once in the
     * calling thread.
     */
    private val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.IO)

    private fun repository(client: ProductUiConfigsRestClient) = ProductUIConfigsRepositoryImpl(dispatchers, client, ProductDetailsMapper())

    private fun worker(repository: ProductUIConfigsRepositoryImpl): UpdateProductUIConfigsWorker {
        // The params carry a random id, empty input, no tags, attempt and generation zero, and
        // executors that run tasks inline. The progress and foreground updaters complete
        // immediately, so nothing waits on a real WorkManager.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            NoWorkers, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        return UpdateProductUIConfigsWorker(RuntimeEnvironment.getApplication(), params, UpdateProductUIConfigsUseCase(repository))
    }

    @Test
    fun aRunFetchesTheConfigurationThatEveryScreenObserves() = runBlocking {
        var fetches = 0
        // Every field of the landscape item is null. The test compares only what the mapper makes
        // of it, whatever that is.
        val landscape = FopItemDto(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        )
        val repository = repository(object : ProductUiConfigsRestClient {
            override suspend fun fetchProductUiConfigs(device: String): FopConfigurationDto {
                fetches++
                return FopConfigurationDto(portrait = null, landscape = landscape)
            }
        })

        assertEquals(ListenableWorker.Result.success(), worker(repository).doWork())
        assertEquals(1, fetches)
        // The observed value is read once, right after doWork. It must equal a fresh mapping of
        // the same landscape item.
        assertEquals(ProductDetailsMapper().mapProduct(landscape), repository.observeConfigs().value)
    }

    @Test
    fun aFetchWithoutAConfigurationIsRetried() = runBlocking {
        // the stand-in's product card configuration holds no orientation
        val server = LocalServer().start()
        try {
            val repository = repository(standInRetrofit(server).create(ProductUiConfigsRestClient::class.java))
            assertEquals(ListenableWorker.Result.retry(), worker(repository).doWork())
            assertNull(repository.observeConfigs().value)
        } finally {
            server.stop()
        }
    }
}
