package com.renmero.mobile.android.lib.remotepush

import android.app.Application
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmissionWorker
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmitter
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenFetcher
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenSubmitter
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerPushTokenSubmissionWorkerTest {

    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    private inline fun <reified T> fake(values: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> values[method.name] } as T

    private fun run(enabled: Set<FeatureFlag>): ListenableWorker.Result {
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            NoWorkers, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        val servers = listOf(fake<ServerConfig>(mapOf("isDefault" to false, "isProduction" to false, "getName" to "test")))
        val tokens = fake<CustomerPushTokenSubmitter>()
        val submitter = PushTokenSubmitter(
            tokens,
            fake<AuthPreferences>(mapOf("isLoggedIn" to true)),
            fake<AppPreferences>(),
            ServerSelector(fake<AppPreferences>(), servers),
            IsFeatureEnabledUseCase { flags -> flags.all { it in enabled } },
            PushTokenFetcher(tokens),
        )
        return runBlocking { CustomerPushTokenSubmissionWorker(RuntimeEnvironment.getApplication(), params, submitter).doWork() }
    }

    @Test
    fun `with push notifications off the run ends without a retry`() {
        assertTrue(run(emptySet()) is ListenableWorker.Result.Success)
    }

    @Test
    fun `a server other than the default one is retried later`() {
        assertTrue(run(setOf(FeatureFlag.PUSH_NOTIFICATIONS)) is ListenableWorker.Result.Retry)
    }
}
