/*
 * Boots the SDK without SupportSdkFixture: its own HostApplication supplies the request listener,
 * the config preferences are written by hand, and Ujet.init must report success. The test then
 * builds UjetSurveyActivity, runs the main looper so the fragment transaction completes, and
 * checks that the fragment container holds a SurveyFragment. That fragment's numeric_scale_answer
 * view must be a MaterialButton, which means the button and its colour state lists inflated
 * without error.
 */
package co.lorbemex.android.app.survey.rating

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import co.lorbemex.android.R
import co.lorbemex.android.Ujet
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetTokenCallback
import co.lorbemex.android.app.survey.UjetSurveyActivity
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The survey screen opens with its survey view, whose answer button inflates its colour state lists (lStar). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SurveyFragmentTest.HostApplication::class)
class SurveyFragmentTest {

    /**
     * The application must implement UjetRequestListener; this one returns no push token and never
     * answers a sign request.
     */
    class HostApplication : Application(), UjetRequestListener {
        override fun onRequestPushToken(): String? = null

        override fun onSignPayloadRequest(
            payload: Map<String, Any>,
            payloadType: UjetPayloadType,
            callback: UjetTokenCallback
        ) = Unit
    }

    @Test
    fun surveyScreenShowsTheSurveyView() {
        val app = ApplicationProvider.getApplicationContext<HostApplication>()
        // commit, unlike apply, writes synchronously, so Ujet.init on the next statement reads
        // these values.
        app.getSharedPreferences("co.lorbemex.android.internal.config", Context.MODE_PRIVATE).edit()
            .putString("company_key", "test-company")
            .putString("subdomain", "test")
            .putString("company_name", "Test")
            .putString("endpoint_url", "http://localhost:1/api/v2/")
            .commit()
        assertTrue(Ujet.init(app))

        val activity = Robolectric.buildActivity(UjetSurveyActivity::class.java).setup().get()
        // Runs the queued fragment transaction so findFragmentById can see the fragment.
        shadowOf(activity.mainLooper).idle()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as SurveyFragment
        // Inflating the layout is the point of the test; a colour state list failure would throw
        // before this check.
        assertTrue(fragment.requireView().findViewById<android.view.View>(R.id.numeric_scale_answer) is MaterialButton)
    }
}
