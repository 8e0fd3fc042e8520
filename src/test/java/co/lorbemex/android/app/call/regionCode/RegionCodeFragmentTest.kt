/*
 * Checks the region picker's result path. The host listens for a fragment result under the key
 * passed as args_request_key, and search text filters the country list. A tap on the first
 * remaining row then delivers a bundle holding that country's region_code.
 */
package co.lorbemex.android.app.call.regionCode

import android.os.Bundle
import android.widget.EditText
import android.widget.ListView
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The region picker: typing filters the countries by name; tapping one hands its region code back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class RegionCodeFragmentTest {

    @Test
    fun searchThenTap_returnsTheRegionCode() {
        val app = SupportSdkFixture.init()
        // English is the preferred language, so the country names match the English search text
        // "New Zea".
        LocalRepository.getInstance(app, Configuration.getInstance()).setUserPreferredLanguage("en")
        val host = SupportSdkFixture.host()
        var result: Bundle? = null
        // The result arrives on the key given in the fragment's arguments; the lambda keeps the
        // bundle for the final assertion.
        host.supportFragmentManager.setFragmentResultListener("region", host) { _, bundle -> result = bundle }
        val fragment = RegionCodeFragment().apply { arguments = bundleOf("args_request_key" to "region") }
        SupportSdkFixture.show(fragment, host = host)

        fragment.requireView().findViewById<EditText>(R.id.country_search)!!.setText("New Zea")
        // Idling lets the filter apply before the adapter is read.
        SupportSdkFixture.idle()
        val list = fragment.requireView().findViewById<ListView>(R.id.country_list_view)!!
        val shown = (0 until list.adapter.count).map { (list.adapter.getItem(it) as Country).regionCode }
        assertEquals(listOf("NZ"), shown)

        // Clicks position 0 with no view; after filtering, that position is the only row, NZ.
        list.performItemClick(null, 0, 0)
        SupportSdkFixture.idle()

        assertEquals("NZ", result?.getString("region_code"))
    }
}
