/*
 * Starts UjetScheduleTimePickerActivity through its static start method with the deflection type
 * over_capacity. It then checks the action bar title and the arguments of the picker fragment the
 * activity adds.
 */
package co.lorbemex.android.activity.incomingcall

import co.lorbemex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The schedule time picker screen: titled Support, it hosts the picker with the deflection type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetScheduleTimePickerActivityTest {

    @Test
    fun hostsThePickerWithTheDeflectionType() {
        val app = SupportSdkFixture.init()
        UjetScheduleTimePickerActivity.start(app, "over_capacity")
        // start only queues the intent; the activity is built from it.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(UjetScheduleTimePickerActivity::class.java, intent).setup().get()
        SupportSdkFixture.idle()

        // The title is the SDK's common support string in upper case.
        assertEquals(app.getString(R.string.ujet_common_support).uppercase(), activity.supportActionBar?.title)
        val picker = activity.supportFragmentManager.findFragmentByTag("ScheduleTimePickerFragment")!!
        // The type given to start reaches the fragment as its schedule_call_deflection_type
        // argument.
        assertEquals("over_capacity", picker.requireArguments().getString("schedule_call_deflection_type"))
    }
}
