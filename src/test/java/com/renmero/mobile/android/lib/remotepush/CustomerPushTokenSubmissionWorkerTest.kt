/*
 * Tests the push token path at three depths: the worker run directly with hand-built
 * WorkerParameters, a PushTokenSubmitter called twice on its own, and PushTokenManagerImpl
 * scheduling through a WorkManager the test owns. Collaborators are java.lang.reflect.Proxy
 * instances that answer each call by its method name. With fake the answers come from a fixed map.
 * With store, setters write a mutable map that getters then read. Each test builds its own
 * submitter, so no state carries over between tests.
 */
package com.renmero.mobile.android.lib.remotepush

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.lib.remotepush.internal.PushTokenManagerImpl
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmissionRequestFactory
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmissionWorker
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmitter
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenFetcher
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenSubmissionScheduler
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenSubmitter
import com.renmero.mobile.android.testing.unused
import dagger.Lazy
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Robolectric creates a bare android.app.Application, so no custom application class runs at
 * start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerPushTokenSubmissionWorkerTest {

    /**
     * Only fills the factory slot of WorkerParameters: createWorker returns null for every class
     * name, because the tests construct the worker themselves.
     */
    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    /**
     * Every call on the proxy returns values[method.name] and ignores arguments, so overloads
     * share one entry and an absent name returns null. Keys are Java method names: a Kotlin
     * property name is read as "getName", while a Boolean isDefault stays "isDefault". An absent
     * method with a primitive return type throws NullPointerException when that null is unboxed.
     */
    private inline fun <reified T> fake(values: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> values[method.name] } as T

    /**
     * Runs the worker once with a logged-in user, one non-default, non-production server and only
     * the flags in enabled switched on, and returns what doWork returned.
     */
    private fun run(enabled: Set<FeatureFlag>): ListenableWorker.Result {
        // Both executors run each task inline on the calling thread, and both updaters return
        // completed futures, so doWork needs no running WorkManager.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            NoWorkers, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        val servers = listOf(fake<ServerConfig>(mapOf("isDefault" to false, "isProduction" to false, "getName" to "test")))
        // With an empty map every call on this proxy returns null; the same proxy backs both the
        // submitter and the fetcher.
        val tokens = fake<CustomerPushTokenSubmitter>()
        // The feature use case reports enabled only when every flag asked for is in enabled; a
        // query naming no flags reports true, because all on an empty list is true.
        val submitter = PushTokenSubmitter(
            tokens,
            fake<AuthPreferences>(mapOf("isLoggedIn" to true)),
            fake<AppPreferences>(),
            ServerSelector(fake<AppPreferences>(), servers),
            IsFeatureEnabledUseCase { flags -> flags.all { it in enabled } },
            PushTokenFetcher(tokens),
        )
        // The worker is built directly around the submitter, so nothing is enqueued and the result
        // comes straight from doWork.
        return runBlocking { CustomerPushTokenSubmissionWorker(RuntimeEnvironment.getApplication(), params, submitter).doWork() }
    }

    /** Preferences held in a map: setX stores what getX/isX then read. */
    private inline fun <reified T> store(values: MutableMap<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val name = method.name.removePrefix("get").removePrefix("is").removePrefix("set")
            // Stripping get, is and set, in that order, makes a setter and its getter share one
            // key: setRefreshToken("a") stores "a" under RefreshToken, and getRefreshToken() then
            // returns it. Setters read args[0], so only one-argument setters work, and an unset
            // key reads as null.
            if (method.name.startsWith("set")) values[name] = args[0] else values[name]
        } as T

    @Test
    fun `a submitted token is kept apart from the auth tokens and not sent again for the same user state`() {
        val auth = mutableMapOf<String, Any?>("LoggedIn" to true)
        var sent = 0
        // Every call except submitPendingToken returns Result.Success and bumps sent, whether the
        // submitter or the fetcher makes it. So sent counts all such calls across both rounds.
        val tokens = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CustomerPushTokenSubmitter::class.java)) { _, method, _ ->
            if (method.name == "submitPendingToken") "fcm-token" else Result.Success(Unit).also { sent++ }
        } as CustomerPushTokenSubmitter
        val servers = listOf(fake<ServerConfig>(mapOf("isDefault" to true, "isProduction" to true, "getName" to "live")))
        // Here a query counts as enabled only when it names PUSH_NOTIFICATIONS alone or no flags
        // at all.
        val submitter = PushTokenSubmitter(
            tokens,
            store<AuthPreferences>(auth),
            store<AppPreferences>(mutableMapOf("Anonymous" to false)),
            ServerSelector(fake<AppPreferences>(), servers),
            IsFeatureEnabledUseCase { flags -> flags.all { it == FeatureFlag.PUSH_NOTIFICATIONS } },
            PushTokenFetcher(tokens),
        )
        // Both calls go to the same submitter with unchanged preferences, so the second call sees
        // the state the first left behind.
        runBlocking {
            submitter.submitToken()
            submitter.submitToken()
        }
        assertEquals(1, sent)
        // The auth map gains RefreshToken only through a setRefreshToken call, so null means
        // nothing was written under that key.
        assertNull(auth["RefreshToken"])
    }

    @Test
    fun `with push notifications off the run ends without a retry`() {
        // With the empty set, every query that names a flag reads as disabled.
        assertTrue(run(emptySet()) is ListenableWorker.Result.Success)
    }

    @Test
    fun `a server other than the default one is retried later`() {
        // The flag is on here, and the worker meets the non-default server set up in run.
        assertTrue(run(setOf(FeatureFlag.PUSH_NOTIFICATIONS)) is ListenableWorker.Result.Retry)
    }

    @Test
    fun `a token submission schedules one network-bound run of the worker`() {
        val thread = Executors.newSingleThreadExecutor()
        // A WorkManager of this test's own (one thread keeps its tasks in order): the process-wide one may be set up by another test.
        val workManager = WorkManagerImpl(RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(thread).setTaskExecutor(thread).build())
        val manager = PushTokenManagerImpl(
            Lazy { PushTokenSubmissionScheduler(workManager, CustomerPushTokenSubmissionRequestFactory()) }, unused(), unused(), unused(),
        )

        try {
            // The second call must not add a second entry: single below throws if the unique work
            // name has zero work infos or several.
            manager.submitToken()
            manager.submitToken()

            // The name must match the unique work name the scheduler enqueues under; get waits at
            // most 30 seconds and then throws TimeoutException.
            val work = workManager.getWorkInfosForUniqueWork("WORK_NAME_PUSH_TOKEN_SUBMISSION").get(30, TimeUnit.SECONDS).single()
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            // WorkManager tags each request with its worker class name, so this ties the enqueued
            // work to CustomerPushTokenSubmissionWorker.
            assertTrue(CustomerPushTokenSubmissionWorker::class.java.name in work.tags)
            assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        } finally {
            // The shutdown sits in finally so the executor thread stops even when an assertion
            // fails.
            thread.shutdown()
        }
    }
}
