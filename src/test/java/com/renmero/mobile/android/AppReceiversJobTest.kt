package com.renmero.mobile.android

import android.content.Intent
import android.os.Looper
import com.renmero.mobile.android.feature.abandonedbasket.NotificationDismissedReceiver as AbandonedBasketDismissedReceiver
import com.renmero.mobile.android.feature.localpush.NotificationDismissedReceiver as LocalPushDismissedReceiver
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The manifest's broadcast receivers in the started app, reached by broadcasts as Android sends them and injected by
 * the app's own component: a device locale change refreshes the app's locale; the local push's and the abandoned
 * basket's dismissals are taken by their receivers (their events go to the app's analytics, which the user's consent
 * choice keeps back).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class AppReceiversJobTest {

    @get:Rule
    val app = StartedApp()

    private val savedDefault = Locale.getDefault()

    @After
    fun restoreDefault() = Locale.setDefault(savedDefault)

    @Test
    fun aDeviceLocaleChangeRefreshesTheAppLocale() {
        val context = RuntimeEnvironment.getApplication() as ShoppingApplication
        val locale = context.diFactory.appDependencies.localeProvider
        val changed = if (locale() == Locale.FRANCE) Locale.GERMANY else Locale.FRANCE
        Locale.setDefault(changed)

        context.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(changed, locale())
    }

    @Test
    fun notificationDismissalsReachTheirReceivers() {
        val context = RuntimeEnvironment.getApplication()

        // The local push's delete intent (BasketPendingIntents') and the abandoned basket's receiver by name, as Android
        // delivers them; a receiver that the app's component did not inject throws.
        context.sendBroadcast(Intent(context, LocalPushDismissedReceiver::class.java))
        context.sendBroadcast(Intent(context, AbandonedBasketDismissedReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
