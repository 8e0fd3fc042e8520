package co.lorbemex.android.app.survey

import android.content.Intent
import co.lorbemex.android.app.survey.rating.SurveyFragment
import android.os.Bundle
import co.lorbemex.android.R
import co.lorbemex.android.activity.UjetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The survey screen: it shows the survey; closing it reopens the support screen with the caller's extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetSurveyActivityTest {

    @Test
    fun showsTheSurvey_closeReopensSupportFromTheCallersExtras() {
        val app = SupportSdkFixture.init()
        val extras = Bundle().apply { putBoolean("ivr_mode", true) }
        val intent = Intent(app, UjetSurveyActivity::class.java).putExtra("ujet_activity_extras", extras)
        val activity = Robolectric.buildActivity(UjetSurveyActivity::class.java, intent).setup().get()
        SupportSdkFixture.idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is SurveyFragment)

        activity.closeSurvey()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UjetActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("ivr_mode", false))
    }
}
