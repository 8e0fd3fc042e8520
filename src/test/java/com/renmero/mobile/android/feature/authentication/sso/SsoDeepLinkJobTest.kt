package com.renmero.mobile.android.feature.authentication.sso

import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.SsoDeepLinkHandlerActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The SSO link handed to the started app from outside: a link to the community login host switches the app's
 * analytics off and closes at once.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class SsoDeepLinkJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aCommunityLoginLinkSwitchesAnalyticsOffAndCloses() {
        val main = app.start()
        val link = Uri.parse("app://" + main.getString(R.string.salt_deeplink_sso_host_community) + "/login")

        fun open() = app.open(Intent(Intent.ACTION_VIEW, link).setClassName(main, SsoDeepLinkHandlerActivity::class.java.name)) as SsoDeepLinkHandlerActivity
        // Analytics on (as after a login in the browser), in the app's preferences that the activity is handed.
        open().preferenceStore.setAnalyticsEnabled(true)

        val activity = open()

        assertFalse(activity.preferenceStore.isAnalyticsEnabled)
        assertTrue(activity.isFinishing)
    }
}
