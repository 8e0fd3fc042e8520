package co.lorbemex.android

import android.Manifest
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.internal.UjetInternal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/**
 * The host's error listener and (deprecated) error callback: when the host hands back a token that is no JWT, the
 * support screen's requests fail, the host is told AUTHENTICATION_JWT_ERROR and the screen closes. Each is set before
 * init, as the SDK's request runner keeps the error handler it is built with at init.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UjetErrorListenerTest.BadTokenHost::class)
class UjetErrorListenerTest {

    class BadTokenHost : SupportSdkFixture.HostApplication() {
        override fun onSignPayloadRequest(payload: Map<String, Any>, payloadType: UjetPayloadType, callback: UjetTokenCallback) =
            callback.onToken("not-a-jwt")
    }

    /** The SDK keeps both for the process; later tests start without them. */
    @After
    fun forget() {
        for (name in listOf("ujetErrorListener", "ujetErrorCallback")) {
            UjetInternal::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun openSupport(): UjetActivity {
        val app = SupportSdkFixture.init()
        Ujet.start(UjetStartOptions.Builder().build())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(UjetActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun listener_isToldOfTheFailedSignIn_andTheScreenCloses() {
        val errors = mutableListOf<Int>()
        Ujet.setUjetErrorListener { errors += it; true }
        val screen = openSupport()

        assertTrue(SupportSdkFixture.awaitUntil { errors.isNotEmpty() && screen.isFinishing })
        assertEquals(UjetErrorCode.AUTHENTICATION_JWT_ERROR.errorCode, errors.first())
    }

    @Test
    @Suppress("DEPRECATION")
    fun callback_isToldOfTheFailedSignIn() {
        val errors = mutableListOf<Int>()
        Ujet.setUjetErrorCallback { errors += it }
        openSupport()

        assertTrue(SupportSdkFixture.awaitUntil { errors.isNotEmpty() })
        assertEquals(UjetErrorCode.AUTHENTICATION_JWT_ERROR.errorCode, errors.first())
    }
}
