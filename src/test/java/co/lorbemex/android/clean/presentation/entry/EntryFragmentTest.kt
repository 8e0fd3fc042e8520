/*
 * Sets a company name on the fixture's support server, shows EntryFragment, and waits until the
 * company_name view shows it. The name arrives asynchronously, so awaitUntil polls first.
 */
package co.lorbemex.android.clean.presentation.entry

import android.widget.TextView
import co.lorbemex.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The SDK's home screen shows the company's name as the support server sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class EntryFragmentTest {

    @Test
    fun showsTheCompanyNameFromTheServer() {
        SupportSdkFixture.init()
        SupportSdkFixture.server.state.support.companyName = "Acme Support"
        val fragment = SupportSdkFixture.show(EntryFragment())
        val name = fragment.requireView().findViewById<TextView>(R.id.company_name)!!

        // The wait's result is not asserted; on timeout, the assertEquals below fails and reports
        // the text actually shown.
        SupportSdkFixture.awaitUntil { name.text.toString() == "Acme Support" }

        assertEquals("Acme Support", name.text.toString())
    }
}
