package com.renmero.mobile.android.feature.common.ui.activity

import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.common.performancemonitoring.PerformanceTracer
import com.renmero.mobile.android.lib.mmp.MmpSession
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The deep link entry: with the store selector off, a viewed link is handed to the deep link launcher as external, then the entry closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UriInterceptorActivityTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun aViewedLinkIsLaunchedAsExternalAndTheEntryCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val launched = mutableListOf<Pair<Uri, Map<*, *>>>()
        var released = 0
        app.injectors = listOf(UriInterceptorInjector::class.java)
        app.inject = {
            val activity = it as UriInterceptorActivity
            UriInterceptorInjectors.injectFeatureFlags(activity, IsFeatureEnabledUseCase { false })
            UriInterceptorInjectors.injectNavigator(activity, fake<MainNavigator>())
            UriInterceptorInjectors.injectPerformanceMonitor(activity, fake<PerformanceTracer>())
            UriInterceptorInjectors.injectMmp(activity, fake<MmpSession> { name, _ -> if (name == "release") released++; null })
            UriInterceptorInjectors.injectResourceProvider(
                activity,
                fake<DeepLinkLauncher> { name, args -> if (name == "launchDeepLink") launched += (args!![1] as Uri) to (args[2] as Map<*, *>); null },
            )
        }
        val link = Uri.parse("https://shop.example/products/42")

        val activity = Robolectric.buildActivity(UriInterceptorActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        assertEquals(listOf(link to mapOf("externalLink" to true)), launched)
        assertEquals(1, released)
        assertTrue(activity.isFinishing)
    }
}
