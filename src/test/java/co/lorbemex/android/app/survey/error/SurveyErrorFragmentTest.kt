/*
 * Hosts SurveyErrorFragment in SurveyHost, the activity declared in SurveySuccessFragmentTest,
 * whose calls list the test reads. The test registers that activity with Robolectric's package
 * manager so it can be built, saves a Chat into the rating repository, pushes the fragment, and
 * clicks Skip. It then checks that the stored communication is null and that the host received
 * exactly one exit.
 */
package co.lorbemex.android.app.survey.error

import android.content.ComponentName
import android.view.View
import co.lorbemex.android.R
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.survey.success.SurveySuccessFragmentTest.SurveyHost
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.internal.Configuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The survey's error screen: Skip drops the stored survey and leaves the survey. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class SurveyErrorFragmentTest {

    @Test
    fun skip_dropsTheStoredSurveyAndLeaves() {
        val app = SupportSdkFixture.init()
        // Registers the test-only activity's component so buildActivity can resolve it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, SurveyHost::class.java))
        val host = Robolectric.buildActivity(SurveyHost::class.java).setup().get()
        val rates = LocalRepository.getInstance(app, Configuration.getInstance()).rateRepository
        // A saved chat gives Skip a stored communication to remove.
        rates.saveChat(Chat())
        val fragment = SurveyErrorFragment()
        FragmentHelper.pushFragment(host, fragment, "SurveyErrorFragment")
        SupportSdkFixture.idle()

        fragment.requireView().findViewById<View>(R.id.ujet_survey_skip)!!.performClick()

        assertNull(rates.communication)
        // Exactly one exit is expected; a second call or a different call fails the comparison.
        assertEquals(listOf("exit"), host.calls)
    }
}
