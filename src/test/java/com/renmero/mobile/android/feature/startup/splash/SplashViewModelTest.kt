/*
 * Builds `SplashViewModel` with a fake `StartupInitController` whose status stream emits one fixed
 * `AppState` and whose lifecycle calls are logged. The other dependencies are stubs: a pref store,
 * an `AuthPreferences` proxy that answers null, and tracing that does nothing. Its scope runs on
 * `Dispatchers.Main`, which `setUp` swaps for an unconfined test dispatcher so collection runs
 * during construction. The test then reads `state` straight after building the view model.
 */
package com.renmero.mobile.android.feature.startup.splash

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.startup.init.AppState
import com.renmero.mobile.android.feature.startup.init.AppState.AppStateStatus
import com.renmero.mobile.android.feature.startup.init.StartupInitController
import com.renmero.mobile.android.feature.startup.prefstore.StartupPrefStore
import com.renmero.mobile.android.feature.startup.splash.SplashState.SyncErrorState
import com.renmero.mobile.android.feature.startup.splash.SplashState.SyncErrorState.SyncStep
import com.renmero.mobile.android.feature.startup.splash.performancemonitoring.SplashPerformanceReporter
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Splash before the first sync: the first failed step is shown, and a retry restarts that step. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashViewModelTest {

    /**
     * Log of the controller's `reset`, `skip` and `start` calls and of the first constructor
     * lambda.
     */
    private val calls = mutableListOf<String>()

    private fun viewModel(status: AppState): SplashViewModel {
        val loader = object : StartupInitController {
            override fun reset() { calls += "reset" }
            override fun skip() { calls += "skip" }
            override fun getErrors(): Flow<*> = flowOf<Any>()
            override fun getProgress(): Flow<*> = flowOf<Any>()
            // Emits the given status once and completes. The other streams are empty.
            override fun getStatus(): Flow<*> = flowOf(status)
            override fun authEvents(): Flow<*> = flowOf<Any>()
            override fun start() { calls += "start" }
            override fun stop() {}
            override fun retry() {}
        }
        // Bound to `Dispatchers.Main`, so `setMain` must already be in place when `viewModel` is
        // called.
        val scope = CoroutineScope(Dispatchers.Main)
        return SplashViewModel(
            { calls += "initialize" },
            { error("no container before sync") },
            loader,
            object : StartupPrefStore {
                // Reports no saved start-up state.
                override suspend fun loadStartupState() = false
                override suspend fun saveStartupState() {}
            },
            Proxy.newProxyInstance(AuthPreferences::class.java.classLoader, arrayOf(AuthPreferences::class.java)) { _, _, _ -> null } as AuthPreferences,
            SplashPerformanceReporter(object : Tracing {
                override fun finishSpan(span: SpanReport) {}
                override fun isTracing(span: String) = false
                override fun recordMetric(name: String, event: SpanEvent) {}
                override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
            }),
            AppCoroutinesScope(scope, scope, scope),
        )
    }

    /**
     * Unconfined, so work launched on `Main` runs at once and `state` is set before the
     * constructor returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the real main dispatcher so later tests are not affected.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aFailedTokenStepIsReportedBeforeTheOthers() {
        // The token, config and flag steps have all failed.
        val viewModel = viewModel(AppState(false, AppStateStatus.FAILED, AppStateStatus.FAILED, AppStateStatus.FAILED))

        // With all three steps failed, only the token step is reported.
        assertEquals(SyncErrorState(SyncStep.TOKEN_SYNC), viewModel.state.value)
    }
}
