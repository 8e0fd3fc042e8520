package co.lorbemex.android.app.call.phonenumber

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The phone number screen of a scheduled call: the device's region gives the calling code; a valid number enables Next. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class PhoneNumberInputFragmentTest {

    @Test
    fun validNumberEnablesNext() {
        SupportSdkFixture.init()
        val fragment = SupportSdkFixture.show(PhoneNumberInputFragment().apply { arguments = bundleOf("call_create_type" to "Scheduled") })
        val view = fragment.requireView()
        val code = view.findViewById<TextView>(R.id.country_code)!!
        SupportSdkFixture.awaitUntil { code.text.toString() == "+1" }
        val next = view.findViewById<View>(R.id.next_button)!!
        assertFalse(next.isEnabled)

        view.findViewById<EditText>(R.id.phone_number)!!.setText("6502530000")
        SupportSdkFixture.idle()

        assertEquals("+1", code.text.toString())
        assertTrue(next.isEnabled)
    }
}
