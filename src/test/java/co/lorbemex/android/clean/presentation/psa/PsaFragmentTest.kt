package co.lorbemex.android.clean.presentation.psa

import android.widget.LinearLayout
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.data.SmartActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The pre-session smart actions screen lists a row for each enabled smart action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class PsaFragmentTest {

    /** The enabled actions are process-wide: later tests (a chat started from a menu) must not see a PSA. */
    @After
    fun clearEnabledActions() {
        SmartActionManager.enabledActions = ArrayList()
    }

    @Test
    fun listsTheEnabledSmartActions() {
        SupportSdkFixture.init()
        SmartActionManager.enabledActions = arrayListOf(SmartActionType.PHOTO, SmartActionType.TEXT)

        val view = SupportSdkFixture.show(PsaFragment().apply { arguments = bundleOf("psa_channel_type" to "ChannelChat") }).requireView()

        val rows = view.findViewById<LinearLayout>(R.id.smart_actions_container)!!
        assertNotNull(rows.findViewById(R.id.ujet_psa_photo_layout))
        assertNotNull(rows.findViewById(R.id.ujet_psa_text_layout))
        assertEquals(3, rows.childCount) // two rows and the divider between them
    }

    /** Without skip, Next opens only once every listed action is done; the listed actions stay listed. */
    @Test
    fun nextWaitsForEveryActionToBeDone() {
        SupportSdkFixture.init()
        SmartActionManager.dialogShowing = false
        SmartActionManager.enabledActionSet.clear()
        SmartActionManager.enabledActions = arrayListOf(SmartActionType.PHOTO, SmartActionType.TEXT)

        val view = SupportSdkFixture.show(PsaFragment().apply { arguments = bundleOf("psa_channel_type" to "ChannelChat") }).requireView()
        val next = view.findViewById<android.view.View>(R.id.next_button)!!
        assertFalse(next.isEnabled)
        assertEquals(listOf(SmartActionType.PHOTO, SmartActionType.TEXT), SmartActionManager.enabledActions)

        SmartActionManager.smartActionResultCallback!!.onSmartActionSelected(SmartActionType.PHOTO, true)
        assertFalse(next.isEnabled)
        SmartActionManager.smartActionResultCallback!!.onSmartActionSelected(SmartActionType.TEXT, true)
        assertTrue(next.isEnabled)
    }
}
