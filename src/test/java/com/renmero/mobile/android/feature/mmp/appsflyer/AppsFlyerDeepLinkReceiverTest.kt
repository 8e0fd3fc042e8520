package com.renmero.mobile.android.feature.mmp.appsflyer

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.mmp.appsflyer.performancemonitoring.DeepLinkReporter
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** AppsFlyer deep links: each incoming intent waits until the SDK reports itself started, and is then handed over once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsFlyerDeepLinkReceiverTest {

    @Test
    fun intentsWaitForTheStartedSdkAndAreHandedOverOnce() {
        val resolved = mutableListOf<SpanReport>()
        val tracing = object : Tracing {
            override fun finishSpan(span: SpanReport) {}
            override fun isTracing(span: String) = false
            override fun recordMetric(name: String, event: SpanEvent) {}
            override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) { resolved += span }
        }
        val started = MutableStateFlow(false)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val app = RuntimeEnvironment.getApplication()
        val receiver = AppsFlyerDeepLinkReceiver(started, AppCoroutinesScope(scope, scope, scope), app, DeepLinkReporter(tracing))

        receiver.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/a")), app)
        receiver.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/b")), app)
        assertEquals(0, resolved.size)

        started.value = true
        assertEquals(2, resolved.size)

        started.value = false
        started.value = true
        assertEquals(2, resolved.size)
    }
}
