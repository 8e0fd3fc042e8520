/*
 * Builds UjetErrorHandler directly from an optional listener, an optional callback, the app
 * context and the company data source of the injected handler, then checks where each error code
 * ends up. init sets a fallback number and registers a local receiver that adds each SDK close
 * broadcast to closes. Started activities are read from Robolectric's application shadow, where
 * each started intent is returned once, so a null result means no dialer was opened.
 */
package co.lorbemex.android.clean.presentation.general

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import co.lorbemex.android.UjetErrorCode
import co.lorbemex.android.UjetErrorListener
import co.lorbemex.android.UjetOption
import co.lorbemex.android.internal.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * An SDK error goes to the host's listener, then (unhandled) to its callback, then (still unhandled, a known code) to
 * the dialer with the company's number, or the configured fallback number when no company is stored; the SDK closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetErrorHandlerTest {

    /**
     * One entry per close broadcast received; each test's instance starts empty.
     */
    private val closes = mutableListOf<Intent>()

    private fun init(): Context {
        val app = SupportSdkFixture.init(UjetOption.Builder().setFallbackPhoneNumber("+15550199").build())
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { closes += intent }
        }, IntentFilter("co.lorbemex.broadcast.close_sdk"))
        return app
    }

    /**
     * Wraps the Kotlin lambda as a UjetErrorCallback; a null lambda gives a null callback.
     */
    private fun handler(app: Context, listener: UjetErrorListener?, callback: ((Int) -> Unit)?) =
        UjetErrorHandler(callback?.let { c -> co.lorbemex.android.UjetErrorCallback { c(it) } }, listener, app,
            Injection.provideUjetErrorHandler(app).companyDataSource)

    @Test
    fun listenerThatHandles_keepsTheCallbackAndDialerOut_andClosesTheSdk() {
        val app = init()
        val called = mutableListOf<Int>()
        handler(app, { true }, { called += it }).handleError(UjetErrorCode.NETWORK_ERROR.errorCode)
        // The close broadcast is delivered through the looper, so idling comes before counting
        // closes.
        SupportSdkFixture.idle()

        // A listener returning true ends the chain: no callback and no dialer.
        assertEquals(emptyList<Int>(), called)
        assertNull(shadowOf(app as android.app.Application).nextStartedActivity)
        assertEquals(1, closes.size)
    }

    @Test
    fun unhandledByTheListener_goesToTheCallback() {
        val app = init()
        val called = mutableListOf<Int>()
        handler(app, { false }, { called += it }).handleError(UjetErrorCode.AUTHENTICATION_ERROR.errorCode)

        // The callback receives the numeric code, 100 for AUTHENTICATION_ERROR.
        assertEquals(listOf(100), called)
        assertNull(shadowOf(app as android.app.Application).nextStartedActivity)
    }

    @Test
    fun unhandledKnownError_dialsTheCompanyNumber_elseTheFallback_unknownDialsNothing() {
        val app = init() as android.app.Application
        // No company is stored yet, so the dialer gets the fallback number set in init.
        handler(app, null, null).handleError(UjetErrorCode.VOIP_CONNECTION_ERROR.errorCode)
        assertEquals("tel:+15550199", shadowOf(app).nextStartedActivity.dataString)

        // Stores a company with PSTN fallback enabled and its own number, which replaces the
        // fallback from here on.
        app.getSharedPreferences("co.lorbemex.android.data.company", Context.MODE_PRIVATE).edit()
            .putString("company", """{"pstn_fallback_enabled":true,"phone_number":"+15550100"}""").commit()
        handler(app, null, null).handleError(UjetErrorCode.VOIP_CONNECTION_ERROR.errorCode)
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15550100", dial.dataString)

        // A code outside UjetErrorCode opens no dialer but still closes the SDK.
        handler(app, null, null).handleError(42)
        assertNull(shadowOf(app).nextStartedActivity)
        SupportSdkFixture.idle()
        // Three closes, one per handleError call above, the unknown code included.
        assertEquals(3, closes.size)
    }
}
