/*
 * Selects menu 1 for the company and shows the channel fragment with fetch_menu_details set to
 * false. It waits for rows to appear, then expects exactly two, one for each channel that menu has
 * on the local server.
 */
package co.lorbemex.android.app.channel

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import co.lorbemex.android.internal.Injection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The channel screen lists a row for each channel the chosen menu offers (the stand-in's "Orders": chat and call). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ChannelFragmentTest {

    @Test
    fun listsTheChosenMenusChannels() {
        val app = SupportSdkFixture.init()
        Injection.provideMenuRepository(app).saveSelectedMenuId(1, Injection.provideUjetContext(app).companyKey)
        val fragment = SupportSdkFixture.show(ChannelFragment().apply { arguments = bundleOf("fetch_menu_details" to false) })
        val rows = fragment.requireView().findViewById<LinearLayout>(R.id.channels_container)!!

        // Waits only until the first row is added; the count check below then requires both rows.
        SupportSdkFixture.awaitUntil { rows.childCount > 0 }

        assertEquals(2, rows.childCount)
    }
}
