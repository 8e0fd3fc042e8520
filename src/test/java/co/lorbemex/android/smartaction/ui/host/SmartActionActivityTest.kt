package co.lorbemex.android.smartaction.ui.host

import android.view.KeyEvent
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.SmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.text.TextRequestDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The smart action screen: an agent's text request in a chat opens the text request with the hint; back closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class SmartActionActivityTest {

    private class TextRequest : SmartAction() {
        override fun getType() = SmartActionType.TEXT_REQUEST
    }

    @Test
    fun chatTextRequest_opensTheTextRequestWithTheHint_backCloses() {
        val app = SupportSdkFixture.init()
        SmartActionActivity.start(app, CommunicationType.Chat, TextRequest())
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SmartActionActivity::class.java, intent).setup().get()
        SupportSdkFixture.idle()

        val request = activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments + it.parentFragmentManager.fragments }
            .filterIsInstance<TextRequestDialogFragment>().distinct().single()
        assertTrue(request.requireArguments().getBoolean("TextRequestDialogFragmentKey"))

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }
}
