package com.renmero.mobile.android.feature.mmp.appsflyer

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.mmp.appsflyer.performancemonitoring.DeepLinkReporter
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The AppsFlyer start opens the deferred deep link span on the app's first launch only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsFlyerTrackerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val values = mutableMapOf<String, Any?>()
    private val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
        val key = m.name.removePrefix("set").removePrefix("is")
        if (m.name.startsWith("set")) { values[key] = args[0]; null } else values[key] ?: false
    } as AppPreferences
    private var spans = 0
    private val tracing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Tracing::class.java)) { _, m, _ ->
        if (m.name == "startSpan") spans++
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as Tracing

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun launch() {
        // The SDK's own start then fails here: its optional licence-check classes are not on the test class path.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, _ -> })
        AppsFlyerTracker(
            context.resources, fake(), context, fake(), fake<ConfigModel> { if (it == "getAppsFlyerDevKey") "dev-key" else null },
            IsFeatureEnabledUseCase { true }, fake(), fake(), AppCoroutinesScope(scope, scope, scope), DeepLinkBuilder(context),
            prefs, DeepLinkReporter(tracing),
        ).start()
    }

    @Test
    fun `only the first launch opens the deferred deep link span`() {
        launch()
        // The start span and the deferred deep link span.
        assertEquals(2, spans)
        launch()
        assertEquals(3, spans)
    }
}
