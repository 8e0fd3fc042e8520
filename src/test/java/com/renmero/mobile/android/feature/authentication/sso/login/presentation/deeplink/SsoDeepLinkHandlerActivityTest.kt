package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink

import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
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

/** The SSO deep link entry: a link to the community login host switches analytics off and closes at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SsoDeepLinkHandlerActivityTest {

    @Test
    fun aCommunityLoginLinkSwitchesAnalyticsOffAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val analytics = mutableListOf<Boolean>()
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
            if (m.name == "setAnalyticsEnabled") analytics += args!![0] as Boolean
            null
        } as AppPreferences
        app.injectors = listOf(SsoDeepLinkActivityComponent::class.java)
        app.inject = { SsoDeepLinkHandlerActivityInjector.injectPreference(it as SsoDeepLinkHandlerActivity, preferences) }
        val link = Uri.parse("app://" + app.getString(R.string.salt_deeplink_sso_host_community) + "/login")

        val activity = Robolectric.buildActivity(SsoDeepLinkHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

        assertEquals(listOf(false), analytics)
        assertTrue(activity.isFinishing)
    }
}
