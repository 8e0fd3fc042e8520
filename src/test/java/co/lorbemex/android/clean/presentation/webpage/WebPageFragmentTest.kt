package co.lorbemex.android.clean.presentation.webpage

import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import co.lorbemex.android.R
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.internal.Injection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import testing.SupportSdkFixture

/** The FAQ screen opens the company's FAQ address and offers the contact-support footer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class WebPageFragmentTest {

    @Test
    fun loadsTheCompanysFaqPage() {
        val app = SupportSdkFixture.init()
        val company = Uson.getInstance().deserialize(
            """{"name":"Acme","faq_settings":{"enabled":true,"url":" help.example.com/faq "}}""", Company::class.java)
        Injection.provideCompanyRepository(app).localSource.saveCompany(company)
        // Gives Robolectric's WebView a current package before the screen creates its WebView.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })

        val view = SupportSdkFixture.show(WebPageFragment()).requireView()

        assertEquals("http://help.example.com/faq", shadowOf(view.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ujet_contact_support_footer)!!.visibility)
    }
}
