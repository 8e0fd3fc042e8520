package com.renmero.mobile.android.feature.ccai

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.ccai.analytics.CcaiEventListener
import com.renmero.mobile.android.feature.ccai.ujet.UjetManager
import com.renmero.mobile.android.lib.config.model.ConfigModel
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** With the support chat flag off, the contact center reports no support and never reaches UJET. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactCenterTest {

    private inline fun <reified T> proxy(crossinline answer: () -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer() } as T

    @Test
    fun `flag off means unsupported and start and stop only log`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val flagsOff = proxy<IsFeatureEnabledUseCase> { false }
        val ujet = UjetManager(CcaiEventListener(proxy<PageViewTracker> { error("UJET reached") }), flagsOff)
        val center = ContactCenter(flagsOff, app.resources, proxy<ConfigModel> { error("config read") }, ujet)

        assertFalse(center.isSupported(app))
        center.start()
        center.stop()
    }
}
