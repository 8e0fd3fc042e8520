/*
 * Each test starts SmartActionActivity through its static start method, takes the intent that
 * start recorded on the application shadow, and builds the activity from that intent with
 * Robolectric. This way the activity receives the extras start puts in. Device capabilities are
 * set beforehand through the Robolectric shadows of BiometricManager and KeyguardManager. The two
 * private SmartAction subclasses only supply a type, which decides the flow the screen opens.
 */
package co.lorbemex.android.smartaction.ui.host

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.KeyEvent
import co.lorbemex.android.R
import co.lorbemex.android.data.constant.CommunicationType
import co.lorbemex.android.smartaction.SmartAction
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.ui.text.TextRequestDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowKeyguardManager
import android.app.KeyguardManager
import org.robolectric.shadows.ShadowToast
import testing.SupportSdkFixture

/**
 * The smart action screen: an agent's text request in a chat opens the text request with the hint; back closes. A
 * verification request on a device with neither biometrics nor a lock screen says that no verification method is set;
 * with biometrics it asks through the biometric prompt, and a success closes the screen; a second failed try moves on to
 * the device's lock screen. Opened with no smart action, the screen comes up and shows nothing to do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class SmartActionActivityTest {

    /**
     * A smart action that overrides only its type; used to open the text request flow.
     */
    private class TextRequest : SmartAction() {
        override fun getType() = SmartActionType.TEXT_REQUEST
    }

    private class Verify : SmartAction() {
        override fun getType() = SmartActionType.VERIFY_BIOMETRICS
    }

    @Test
    fun verifyRequest_withNoBiometricsOrLockScreen_saysNoVerificationMethod() {
        val app = SupportSdkFixture.init()
        // Biometric authentication is reported as unavailable, and the keyguard is not made secure
        // in this test, so the device has neither method.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        SmartActionActivity.start(app, CommunicationType.Chat, Verify())
        // start only records the intent; the activity is built from it here, and setup takes it
        // through create, start and resume.
        Robolectric.buildActivity(SmartActionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        SupportSdkFixture.idle()

        // The missing method is reported as a toast, read as the latest toast shown.
        assertEquals(app.getString(R.string.ujet_verification_no_verification_method_android), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun verifyRequest_withBiometrics_asksThroughThePrompt_successCloses() {
        val app = SupportSdkFixture.init()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        SmartActionActivity.start(app, CommunicationType.Chat, Verify())
        val activity = Robolectric.buildActivity(SmartActionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        SupportSdkFixture.idle()

        assertEquals(app.getString(R.string.ujet_verification_title), ShadowBiometricPrompt.getCurrentPrompt()?.title)
        // The current biometric session is completed successfully; after the looper runs, the
        // activity is expected to be finishing.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        SupportSdkFixture.idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun verifyRequest_secondFailedBiometricTry_asksForTheLockScreen() {
        val app = SupportSdkFixture.init()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        Shadow.extract<ShadowKeyguardManager>(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        SmartActionActivity.start(app, CommunicationType.Chat, Verify())
        val activity = Robolectric.buildActivity(SmartActionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        SupportSdkFixture.idle()

        // generateSequence stops at the first null request, so each call drains the queue and
        // returns only the actions of requests started since the previous call.
        fun startedForResult() = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent.action }.toList()
        // This first call empties the queue of anything started during setup, so the later checks
        // see only requests caused by the failures.
        startedForResult()
        ShadowBiometricPrompt.failCurrentSessionOnce()
        SupportSdkFixture.idle()
        // After one failed try, nothing has been started yet.
        assertEquals(emptyList<String>(), startedForResult())
        ShadowBiometricPrompt.failCurrentSessionOnce()
        SupportSdkFixture.idle()
        // After the second failed try, exactly one request has been started, and it confirms the
        // device credential.
        assertEquals(listOf(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL), startedForResult())
    }

    @Test
    fun chatTextRequest_opensTheTextRequestWithTheHint_backCloses() {
        val app = SupportSdkFixture.init()
        SmartActionActivity.start(app, CommunicationType.Chat, TextRequest())
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SmartActionActivity::class.java, intent).setup().get()
        SupportSdkFixture.idle()

        // The text request may sit under a fragment's child manager or beside it, so both managers
        // are searched and duplicates are dropped; single fails on none or more than one.
        val request = activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments + it.parentFragmentManager.fragments }
            .filterIsInstance<TextRequestDialogFragment>().distinct().single()
        // The boolean argument under this key is expected to be true for a text request opened
        // from a chat.
        assertTrue(request.requireArguments().getBoolean("TextRequestDialogFragmentKey"))

        // The back key goes straight to onKeyDown, with no dispatch through the window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openedWithNoSmartAction_comesUpWithNothingToDo() {
        val app = SupportSdkFixture.init()
        // The intent is built directly with no extras, rather than through start, so no smart
        // action reaches the activity.
        val activity = Robolectric.buildActivity(SmartActionActivity::class.java, Intent(app, SmartActionActivity::class.java)).setup().get()
        SupportSdkFixture.idle()

        // The fragment is still in place under its tag, and the activity does not finish.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SmartActionFragment") is SmartActionFragment)
        assertFalse(activity.isFinishing)
    }
}
