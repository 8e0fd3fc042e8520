/*
 * Saves a company that offers one unsupported and one supported language, and shows
 * LanguageFragment in a fixture host. After the list adapter fills, the test clicks next and
 * checks that the host finishes and that the supported code becomes the user's preferred language.
 * supported is the first entry of the SDK's language code array, so the test follows whatever that
 * resource holds.
 */
package co.lorbemex.android.clean.presentation.language

import android.view.View
import android.widget.ListView
import co.lorbemex.android.R
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.internal.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The language screen offers the company's enabled languages that the SDK supports; next saves the one shown and restarts the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class LanguageFragmentTest {

    @Test
    fun next_savesTheOfferedLanguageAndRestarts() {
        val app = SupportSdkFixture.init()
        val supported = app.resources.getStringArray(R.array.ujet_language_codes).first()
        val company = Uson.getInstance().deserialize(
            """{"display_name":"Acme","languages":[{"lang":"xx-unsupported","enabled":true},{"lang":"$supported","enabled":true}]}""",
            Company::class.java)
        // The company is stored locally before the screen is shown, so the screen starts with it
        // available.
        Injection.provideCompanyRepository(app).localSource.saveCompany(company)
        val host = SupportSdkFixture.host()
        val view = SupportSdkFixture.show(LanguageFragment(), host = host).requireView()
        val list = view.findViewById<ListView>(R.id.picker_ui_listview)!!
        // Next is clicked only after the list has rows, so there is a shown language for it to
        // save.
        assertTrue(SupportSdkFixture.awaitUntil { (list.adapter?.count ?: 0) > 0 })

        view.findViewById<View>(R.id.next_button)!!.performClick()

        assertTrue(SupportSdkFixture.awaitUntil { host.isFinishing })
        // The only code that can match is the supported one, since the "xx-unsupported" entry is
        // not offered.
        assertEquals(supported, Injection.provideLocalRepository(app).userPreferredLanguage)
    }
}
