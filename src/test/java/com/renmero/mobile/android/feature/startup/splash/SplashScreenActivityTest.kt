package com.renmero.mobile.android.feature.startup.splash

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.startup.init.AppState
import com.renmero.mobile.android.feature.startup.init.AppState.AppStateStatus
import com.renmero.mobile.android.feature.startup.init.StartupInitController
import com.renmero.mobile.android.feature.startup.prefstore.StartupPrefStore
import com.renmero.mobile.android.feature.startup.splash.performancemonitoring.SplashPerformanceReporter
import com.renmero.mobile.android.lib.mmp.IntentHandler
import com.renmero.mobile.android.lib.mmp.MmpSession
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The launcher's splash screen: a failed first sync shows the retry dialog, and retrying moves the sync on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SplashScreenActivityTest {

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun aFailedSyncShowsTheRetryDialogAndRetrySkipsTheStep() {
        val calls = mutableListOf<String>()
        val loader = object : StartupInitController {
            override fun reset() { calls += "reset" }
            override fun skip() { calls += "skip" }
            override fun getErrors(): Flow<*> = flowOf<Any>()
            override fun getProgress(): Flow<*> = flowOf<Any>()
            override fun getStatus(): Flow<*> = flowOf(AppState(false, AppStateStatus.SUCCESS, AppStateStatus.FAILED))
            override fun authEvents(): Flow<*> = flowOf<Any>()
            override fun start() { calls += "start" }
            override fun stop() {}
            override fun retry() {}
        }
        val reporter = SplashPerformanceReporter(object : Tracing {
            override fun finishSpan(span: SpanReport) {}
            override fun isTracing(span: String) = false
            override fun recordMetric(name: String, event: SpanEvent) {}
            override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
        })
        val scope = CoroutineScope(Dispatchers.Main)
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(SplashActivityInjector::class.java)
        app.inject = {
            val activity = it as SplashScreenActivity
            SplashScreenFieldSetters.setPerformanceTracer(activity, reporter)
            SplashScreenFieldSetters.setMmpEventTracker(activity, fake<MmpSession>())
            SplashScreenFieldSetters.setMmpTracker(activity, fake<IntentHandler>())
            SplashScreenFieldSetters.setSplashRouter(activity, fake<SplashRouter>())
        }
        app.viewModels = mapOf(
            SplashViewModel::class.java to {
                SplashViewModel(
                    { calls += "initialize" }, { error("no container before sync") }, loader,
                    object : StartupPrefStore {
                        override suspend fun loadStartupState() = false
                        override suspend fun saveStartupState() {}
                    },
                    fake<AuthPreferences>(), reporter, AppCoroutinesScope(scope, scope, scope),
                )
            },
        )

        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val retry = activity.supportFragmentManager.findFragmentByTag("data_sync_error") as DialogFragment
        (retry.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("skip"), calls)
        assertNull(activity.supportFragmentManager.findFragmentByTag("data_sync_error"))
    }
}
