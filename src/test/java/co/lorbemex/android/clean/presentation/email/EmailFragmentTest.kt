/*
 * Shows EmailFragment in a test-local activity and checks that the send button is enabled only
 * once both fields hold input. It does not use the shared fixture: it writes the SDK's config
 * preferences itself, calls Ujet.init, registers and starts Host, pushes the fragment and idles
 * the looper before touching any view. HostApplication is the application @Config installs, and it
 * answers the SDK's request listener methods with nothing.
 */
package co.lorbemex.android.clean.presentation.email

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import co.lorbemex.android.R
import co.lorbemex.android.Ujet
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetTokenCallback
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.app.FragmentHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The email screen: a valid email and a message typed by the user enable the send button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EmailFragmentTest.HostApplication::class)
class EmailFragmentTest {

    class HostApplication : Application(), UjetRequestListener {
        /**
         * No push token is offered, and signing requests are ignored, which is enough for a screen
         * that only enables a button.
         */
        override fun onRequestPushToken(): String? = null

        override fun onSignPayloadRequest(
            payload: Map<String, Any>,
            payloadType: UjetPayloadType,
            callback: UjetTokenCallback
        ) = Unit
    }

    /** A host screen of the SDK's own base (UjetActivity's layout is not needed for this screen). */
    class Host : UjetBaseActivity() {
        /**
         * Uses a stock AppCompat theme in place of the SDK theme other hosts set.
         */
        override fun setupContent() = setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }
    }

    @Test
    fun validEmailAndMessageEnableSend() {
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        // commit() writes synchronously, so the values are stored by the time Ujet.init runs on
        // the next line.
        app.getSharedPreferences("co.lorbemex.android.internal.config", Context.MODE_PRIVATE).edit()
            .putString("company_key", "test-company")
            .putString("subdomain", "test")
            .putString("company_name", "Test")
            .putString("endpoint_url", "http://localhost:1/api/v2/")
            .commit()
        // init reports success as a boolean; the test stops here if the configuration was refused.
        assertTrue(Ujet.init(app))
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Host::class.java))
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = EmailFragment()
        FragmentHelper.pushFragment(activity, fragment, "EmailFragment")
        // Runs the pending fragment transaction so requireView returns the created view.
        shadowOf(activity.mainLooper).idle()
        val email = fragment.requireView().findViewById<EditText>(R.id.email_edit_text)!!
        val message = fragment.requireView().findViewById<EditText>(R.id.message_edit_text)!!
        val send = fragment.requireView().findViewById<View>(R.id.send_button)!!

        // Focus moves from field to field as a user's would; with only the email filled, send must
        // still be disabled.
        email.requestFocus()
        email.setText("user@example.com")
        message.requestFocus()
        assertFalse(send.isEnabled)
        message.setText("Where is my order?")
        // Lets anything posted by the text change run before the final check.
        shadowOf(activity.mainLooper).idle()

        assertTrue(send.isEnabled)
    }
}
