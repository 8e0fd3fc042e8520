package co.lorbemex.android.app.call.incall

import android.app.Application
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import co.lorbemex.android.R
import co.lorbemex.android.Ujet
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetTokenCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The call screen comes up with its in-call screen in the fragment container. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UjetCallActivityTest.HostApplication::class)
class UjetCallActivityTest {

    class HostApplication : Application(), UjetRequestListener {
        override fun onRequestPushToken(): String? = null

        override fun onSignPayloadRequest(
            payload: Map<String, Any>,
            payloadType: UjetPayloadType,
            callback: UjetTokenCallback
        ) = Unit
    }

    @Test
    fun showsTheInCallScreenInItsContainer() {
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        app.getSharedPreferences("co.lorbemex.android.internal.config", Context.MODE_PRIVATE).edit()
            .putString("company_key", "test-company")
            .putString("subdomain", "test")
            .putString("company_name", "Test")
            .putString("endpoint_url", "http://localhost:1/api/v2/")
            .commit()
        assertTrue(Ujet.init(app))

        val activity = Robolectric.buildActivity(UjetCallActivity::class.java).setup().get()
        shadowOf(activity.mainLooper).idle()

        val inCall = activity.supportFragmentManager.findFragmentByTag("InCallFragment")!!
        assertEquals(R.id.fragment_container, (inCall.requireView().parent as View).id)
    }
}
