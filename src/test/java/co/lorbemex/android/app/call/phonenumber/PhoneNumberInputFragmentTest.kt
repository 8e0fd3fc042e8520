package co.lorbemex.android.app.call.phonenumber

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import co.lorbemex.android.R
import co.lorbemex.android.Ujet
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetTokenCallback
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The phone number screen comes up with its number field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneNumberInputFragmentTest.HostApplication::class)
class PhoneNumberInputFragmentTest {

    class HostApplication : Application(), UjetRequestListener {
        override fun onRequestPushToken(): String? = null

        override fun onSignPayloadRequest(
            payload: Map<String, Any>,
            payloadType: UjetPayloadType,
            callback: UjetTokenCallback
        ) = Unit
    }

    class Host : UjetBaseActivity() {
        override fun setupContent() = setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }
    }

    @Test
    fun showsTheNumberField() {
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        app.getSharedPreferences("co.lorbemex.android.internal.config", Context.MODE_PRIVATE).edit()
            .putString("company_key", "test-company")
            .putString("subdomain", "test")
            .putString("company_name", "Test")
            .putString("endpoint_url", "http://localhost:1/api/v2/")
            .commit()
        assertTrue(Ujet.init(app))
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Host::class.java))
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = PhoneNumberInputFragment.newInstance(null, false, null)
        FragmentHelper.pushFragment(activity, fragment, "PhoneNumberInputFragment")
        shadowOf(activity.mainLooper).idle()

        assertTrue(fragment.isResumed)
        assertTrue(fragment.requireView().findViewById<EditText>(R.id.phone_number)!!.isShown)
    }
}
