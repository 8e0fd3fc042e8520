package co.lorbemex.android.app.call.incall

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.widget.Button
import co.lorbemex.android.R
import co.lorbemex.android.service.UjetCallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ServiceController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWebView
import testing.SupportSdkFixture

/** The in-call screen bound to a placed call: the end button ends that call on the support server; mute shows the call's mute state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class InCallFragmentTest {

    private lateinit var service: UjetCallService
    private var started: ServiceController<UjetCallService>? = null

    /** The call service is destroyed after each test (a live one takes later tests' process-wide pushes). */
    @After
    fun destroyService() {
        started?.destroy()
    }

    private fun inCall(): InCallFragment {
        val app = SupportSdkFixture.init()
        val intent = Intent(app, UjetCallService::class.java).putExtra("menu_id", 3)
        started = Robolectric.buildService(UjetCallService::class.java, intent).create().startCommand(0, 1)
        service = started!!.get()
        assertTrue(SupportSdkFixture.awaitUntil { service.callManager?.currentCall != null })
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UjetCallService::class.java), service.onBind(intent))
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        val activity = Robolectric.buildActivity(UjetCallActivity::class.java, Intent(app, UjetCallActivity::class.java)).setup().get()
        SupportSdkFixture.idle()
        return activity.supportFragmentManager.findFragmentByTag("InCallFragment") as InCallFragment
    }

    @Test
    fun endButton_endsTheCall() {
        val call = inCall()
        val session = SupportSdkFixture.server.state.support.sessions.single { it.kind == "call" && it.id == service.callManager!!.currentCall!!.id }

        call.requireView().findViewById<Button>(R.id.ujet_in_call_end)!!.performClick()

        // A call still queued ends as abandoned by the end user.
        assertTrue(SupportSdkFixture.awaitUntil { session.status == "failed" })
    }

    @Test
    fun muteButton_showsTheCallsMuteState() {
        val mute = inCall().requireView().findViewById<Button>(R.id.ujet_in_call_mute)!!
        // The agent answers: the call's next poll finds it connected.
        SupportSdkFixture.server.state.support.sessions.single { it.kind == "call" && it.id == service.callManager!!.currentCall!!.id }.status = "connected"
        assertTrue(SupportSdkFixture.awaitUntil { mute.isEnabled })

        mute.performClick()
        assertEquals(listOf(true, true), listOf(service.inCallState.muted, mute.isSelected))
        mute.performClick()
        assertEquals(listOf(false, false), listOf(service.inCallState.muted, mute.isSelected))
    }
}
