/*
 * Robolectric tests that show the call deflection dialog inside a minimal host activity and check
 * what it draws and how it closes. Each test writes the SDK's private config preferences,
 * initialises the SDK on the test application and registers Host with the shadow package manager.
 * It then builds the activity and shows the dialog, passing a menu id and a deflection read from a
 * parcel as arguments. The main looper is idled after show so the fragment transaction and dialog
 * creation run before any view is looked up. @Config makes HostApplication the test application,
 * so ApplicationProvider returns it.
 */
package co.lorbemex.android.app.call.deflection

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import co.lorbemex.android.R
import co.lorbemex.android.Ujet
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetTokenCallback
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.data.model.CallDeflection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The call deflection dialog shows the channels the deflection enables and hides the others. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CallDeflectionDialogFragmentTest.HostApplication::class)
class CallDeflectionDialogFragmentTest {

    /**
     * Test application that implements the request listener with empty answers: it returns no push
     * token and never invokes the signing callback.
     */
    class HostApplication : Application(), UjetRequestListener {
        override fun onRequestPushToken(): String? = null

        /**
         * Ignores the payload and never calls back, so any signing request stays unanswered during
         * these tests.
         */
        override fun onSignPayloadRequest(
            payload: Map<String, Any>,
            payloadType: UjetPayloadType,
            callback: UjetTokenCallback
        ) = Unit
    }

    /**
     * Bare host activity: setupContent only sets an AppCompat light theme, and onCreate gives the
     * dialog an empty container.
     */
    class Host : UjetBaseActivity() {
        override fun setupContent() = setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Runs after super.onCreate, so the lone FrameLayout with the fragment_container id
            // replaces whatever content the base class set.
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }
    }

    /** A deflection with only email on, read back the way it travels in the dialog's arguments. */
    private fun emailOnly(): CallDeflection {
        // Writes raw fields and reads them back through CREATOR, the same route a Parcelable
        // argument takes. The write order must match the order CREATOR reads: four flag bytes,
        // then a null string.
        val parcel = Parcel.obtain()
        listOf(0, 1, 0, 0).forEach { parcel.writeByte(it.toByte()) } // scheduled call, email, voicemail, phone
        parcel.writeString(null)
        // Rewinds to the start; without this, createFromParcel would begin reading after the
        // written data.
        parcel.setDataPosition(0)
        // also recycles the parcel only after the deflection has been created from it.
        return CallDeflection.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun showsTheEnabledChannelOnly() {
        // ApplicationProvider hands back the @Config application, so the cast to HostApplication
        // holds.
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        // Writes the config read at SDK init. commit writes synchronously, so the values are
        // stored before init runs. The endpoint points at a local port.
        app.getSharedPreferences("co.lorbemex.android.internal.config", Context.MODE_PRIVATE).edit()
            .putString("company_key", "test-company")
            .putString("subdomain", "test")
            .putString("company_name", "Test")
            .putString("endpoint_url", "http://localhost:1/api/v2/")
            .commit()
        // Init must succeed before the activity is built; the assertion stops the test at this
        // point if the config was rejected.
        assertTrue(Ujet.init(app))
        // Registers the test-only activity so the shadow package manager can resolve it when
        // Robolectric launches it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Host::class.java))
        // setup drives the activity through create, start, postCreate and resume, so its fragment
        // manager can commit the dialog.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = CallDeflectionDialogFragment().apply {
            arguments = bundleOf(
                CallDeflectionDialogFragment.ARG_MENU_ID to CallDeflectionDialogFragment.DEFAULT_MENU_ID,
                CallDeflectionDialogFragment.ARG_DEFLECTIONS to emailOnly()
            )
        }
        // show commits the fragment asynchronously; nothing exists yet to look up.
        dialog.show(activity.supportFragmentManager, "CallDeflectionDialogFragment")
        // Running the pending transaction here makes requireDialog and the channel views
        // available.
        shadowOf(activity.mainLooper).idle()

        val shown = dialog.requireDialog()
        val email = shown.findViewById<View>(R.id.channel_email)!!
        assertEquals(View.VISIBLE, email.visibility)
        // The row label is the email menu string in upper case.
        assertEquals(app.getString(R.string.ujet_channel_menu_email).uppercase(), email.findViewById<TextView>(R.id.channel_name)!!.text.toString())
        // Phone was written as 0, so its row is GONE, not merely invisible.
        assertEquals(View.GONE, shown.findViewById<View>(R.id.channel_phone)!!.visibility)
    }

    @Test
    fun stayOnHold_closesTheDialog() {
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
        val dialog = CallDeflectionDialogFragment().apply {
            arguments = bundleOf(
                CallDeflectionDialogFragment.ARG_MENU_ID to CallDeflectionDialogFragment.DEFAULT_MENU_ID,
                CallDeflectionDialogFragment.ARG_DEFLECTIONS to emailOnly()
            )
        }
        dialog.show(activity.supportFragmentManager, "CallDeflectionDialogFragment")
        shadowOf(activity.mainLooper).idle()

        // The dialog cannot be cancelled: staying on hold is a way out of it.
        dialog.requireDialog().findViewById<View>(R.id.stay_on_hold)!!.performClick()
        // The dismissal caused by the click is posted too; idling again lets it complete.
        shadowOf(activity.mainLooper).idle()

        // isAdded is false only once the fragment has been removed from the manager.
        assertFalse(dialog.isAdded)
    }
}
