package com.renmero.mobile.android.work

import android.app.Application
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.domain.repository.ProductUIConfigsRepository
import com.renmero.mobile.android.lib.product.domain.usecase.UpdateProductUIConfigsUseCase
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The worker fetches the product card configuration; a failed fetch asks WorkManager to retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateProductUIConfigsWorkerTest {

    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    private var fetches = 0
    private var down = false
    private val repository = object : ProductUIConfigsRepository {
        override suspend fun updateProductUIConfigs() {
            fetches++
            if (down) throw IOException("offline")
        }
        override fun observeConfigs(): StateFlow<ProductUIConfigs?> = MutableStateFlow(null)
    }

    private fun worker(): UpdateProductUIConfigsWorker {
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            NoWorkers, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        return UpdateProductUIConfigsWorker(RuntimeEnvironment.getApplication(), params, UpdateProductUIConfigsUseCase(repository))
    }

    @Test
    fun aRunFetchesTheConfiguration() = runBlocking {
        assertEquals(ListenableWorker.Result.success(), worker().doWork())
        assertEquals(1, fetches)
    }

    @Test
    fun aFailedFetchIsRetried() = runBlocking {
        down = true
        assertEquals(ListenableWorker.Result.retry(), worker().doWork())
    }
}
