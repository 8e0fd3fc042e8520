package co.lorbemex.android

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.lorbemex.android.activity.UjetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The host app's calls: init with the company settings, then start opens the support screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UjetStartTest.HostApplication::class)
class UjetStartTest {

    /** Stands for the shop's application, which answers the SDK's requests. */
    class HostApplication : Application(), UjetRequestListener {
        override fun onRequestPushToken(): String? = null

        override fun onSignPayloadRequest(
            payload: Map<String, Any>,
            payloadType: UjetPayloadType,
            callback: UjetTokenCallback
        ) = Unit
    }

    @Test
    fun initThenStart_opensTheSupportScreen() {
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        app.getSharedPreferences("co.lorbemex.android.internal.config", Context.MODE_PRIVATE).edit()
            .putString("company_key", "test-company")
            .putString("subdomain", "test")
            .putString("company_name", "Test")
            .putString("endpoint_url", "http://localhost:1/api/v2/")
            .commit()

        assertTrue(Ujet.init(app))
        Ujet.start(UjetStartOptions.Builder().build())

        val started = shadowOf(app).nextStartedActivity
        assertEquals(UjetActivity::class.java.name, started.component?.className)
    }
}
