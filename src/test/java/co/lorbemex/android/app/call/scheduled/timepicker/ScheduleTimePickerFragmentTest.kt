package co.lorbemex.android.app.call.scheduled.timepicker

import android.view.View
import android.widget.TextView
import co.lorbemex.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The scheduled-call time picker: with no menu chosen there are no slots to ask for, and it shows the error state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ScheduleTimePickerFragmentTest {

    @Test
    fun noMenuChosen_showsTheErrorState() {
        val app = SupportSdkFixture.init()
        val view = SupportSdkFixture.show(ScheduleTimePickerFragment()).requireView()
        val state = view.findViewById<TextView>(R.id.state)!!

        SupportSdkFixture.awaitUntil { state.text.toString() == app.getString(R.string.ujet_common_error) }

        assertEquals(app.getString(R.string.ujet_common_error), state.text.toString())
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.picker)!!.visibility)
    }
}
