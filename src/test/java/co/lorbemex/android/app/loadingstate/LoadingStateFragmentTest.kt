/*
 * Shows a LoadingStateFragment whose channel_type argument is "ChannelEmail" and compares its
 * title view with the email loading string. The string is read from the app's resources, so the
 * check does not depend on its wording.
 */
package co.lorbemex.android.app.loadingstate

import android.widget.TextView
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The loading screen titles itself by the channel being opened (email here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class LoadingStateFragmentTest {

    @Test
    fun emailChannel_showsTheEmailLoadingTitle() {
        val app = SupportSdkFixture.init()

        val view = SupportSdkFixture.show(LoadingStateFragment().apply { arguments = bundleOf("channel_type" to "ChannelEmail") }).requireView()

        assertEquals(app.getString(R.string.ujet_loading_state_email), view.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
