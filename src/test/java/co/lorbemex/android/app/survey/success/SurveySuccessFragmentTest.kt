/*
 * Drives the survey thank-you fragment inside a small host activity that records which
 * SurveyListener callback the fragment calls. The test puts the sign-off text in the fragment's
 * "extra_message" argument and pushes the fragment into the host's container. It idles the main
 * looper so the view exists, checks the shown text and clicks Exit. The host's calls list is the
 * only shared state, and the last assertion compares against it.
 */
package co.lorbemex.android.app.survey.success

import android.content.ComponentName
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.survey.SurveyListener
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The survey's thank-you screen shows the sign-off text; Exit closes the survey. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class SurveySuccessFragmentTest {

    /** The survey host's part (UjetSurveyActivity's own screen also opens the rating screen, which is not wanted here). */
    class SurveyHost : UjetBaseActivity(), SurveyListener {
        /**
         * Holds callbacks in the order they arrive, so the final comparison also proves that
         * exitSurvey was not called next to closeSurvey.
         */
        val calls = mutableListOf<String>()
        override fun setupContent() = setTheme(R.style.Ujet)
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The only content view is a frame carrying the fragment_container id, which gives the
            // fragment pushed by FragmentHelper a place to attach.
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }
        override fun exitSurvey() { calls += "exit" }
        override fun closeSurvey() { calls += "close" }
    }

    @Test
    fun showsTheSignOff_exitClosesTheSurvey() {
        val app = SupportSdkFixture.init()
        // The activity class is local to the test, so it is registered with the shadow package
        // manager before Robolectric builds it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, SurveyHost::class.java))
        val host = Robolectric.buildActivity(SurveyHost::class.java).setup().get()
        val fragment = SurveySuccessFragment().apply { arguments = bundleOf("extra_message" to "Thanks for your time!") }
        FragmentHelper.pushFragment(host, fragment, "SurveySuccessFragment")
        // Runs the pending fragment transaction; without it requireView below would throw because
        // the view is not yet created.
        SupportSdkFixture.idle()

        assertEquals("Thanks for your time!", fragment.requireView().findViewById<TextView>(R.id.message)!!.text.toString())
        fragment.requireView().findViewById<View>(R.id.exit_button)!!.performClick()

        // Exit maps to closeSurvey ("close"), not to exitSurvey.
        assertEquals(listOf("close"), host.calls)
    }
}
