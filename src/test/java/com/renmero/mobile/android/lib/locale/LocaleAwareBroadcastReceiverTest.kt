package com.renmero.mobile.android.lib.locale

import android.app.Application
import android.content.Intent
import android.os.Looper
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The manifest's locale receiver: a device locale change refreshes the app's locale. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LocaleAwareBroadcastReceiverTest.HostApplication::class)
class LocaleAwareBroadcastReceiverTest {

    /** Injects the receiver as the Hilt component does (LocaleAwareBroadcastReceiverMembersInjector). */
    class HostApplication : Application(), GeneratedComponentManager<Any> {
        val localeProvider by lazy { LocaleProvider(resources) }
        override fun generatedComponent(): Any =
            LocaleReceiverInjector { LocaleAwareBroadcastReceiverMembersInjector.injectLocaleUpdater(it, localeProvider) }
    }

    private val savedDefault = Locale.getDefault()

    @After
    fun restoreDefault() = Locale.setDefault(savedDefault)

    @Test
    fun aDeviceLocaleChangeRefreshesTheAppLocale() {
        val app = RuntimeEnvironment.getApplication() as HostApplication
        val changed = if (app.localeProvider.invoke() == Locale.FRANCE) Locale.GERMANY else Locale.FRANCE
        Locale.setDefault(changed)

        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(changed, app.localeProvider.invoke())
    }
}
