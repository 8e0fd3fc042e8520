package com.renmero.mobile.android.feature.ccai

import android.Manifest
import android.content.ComponentName
import android.content.pm.PackageInfo
import android.view.View
import android.widget.ListView
import android.widget.TextView
import co.lorbemex.android.R
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.call.incall.UjetCallActivity
import co.lorbemex.android.clean.presentation.menu.MenuFragment
import co.lorbemex.android.service.UjetCallService
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowWebView

/**
 * The support SDK's call from the app: on the SDK's menu screen, reached by the More page's "Chat with us"
 * as in SupportChatJobTest, a tap on a menu that offers only a call, then Next, starts its call (the app prefers chat,
 * which that menu lacks, so its one channel is routed): the call service runs as the system runs it, the support
 * server records a call of that menu, and the call screen opens. The stand-in has no agent side: the call stays queued
 * until the user ends it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class SupportCallJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aTappedCallOnlyMenuStartsItsCallOnNext() {
        app.server.state.features += "google_ccai_support_chat"
        val main = openSettings(app)
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A device with a WebView provider: without one the SDK's screen closes itself at its start (its VoIP check).
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        main.tapWhenShown(app, main.getString(ResourceIds.chatWithUsTitle))

        val sdk = app.follow() as UjetActivity
        val menu = app.await("the menu picker") {
            (sdk.supportFragmentManager.findFragmentByTag(MenuFragment.getFragmentTag(0)) as? MenuFragment)
                ?.takeIf { it.menus.isNotEmpty() && it.view?.findViewById<View>(R.id.picker)?.isShown == true }
        }
        val list = sdk.findViewById<ListView>(R.id.picker_ui_listview)
        val account = app.await("the Account row") {
            (0 until list.childCount).map { list.getChildAt(it) as TextView }.firstOrNull { it.text == "Account" }
        }
        list.performItemClick(account, list.getPositionForView(account), 0)
        menu.requireView().findViewById<View>(R.id.next_button).performClick()

        val started = app.await("the call service to be started") {
            generateSequence { shadowOf(main.application).nextStartedService }.firstOrNull { it.component?.className == UjetCallService::class.java.name }
        }
        assertEquals(3, started.getIntExtra("menu_id", 0))
        val service = Robolectric.buildService(UjetCallService::class.java, started).create().startCommand(0, 1).get()
        shadowOf(main.application).setComponentNameAndServiceForBindService(ComponentName(main, UjetCallService::class.java), service.onBind(started))
        val call = app.await("a call of Account") { app.server.state.support.sessions.firstOrNull { it.kind == "call" && it.menuId == 3 } }
        assertEquals("queued", call.status)
        val callScreen = app.follow() as UjetCallActivity
        val inCall = app.await("the in-call screen") { callScreen.supportFragmentManager.findFragmentByTag("InCallFragment")?.takeIf { it.isResumed } }

        // The in-call screen's end: the support server's call ends as the user's cancel, and the screen finishes.
        inCall.requireView().findViewById<View>(R.id.ujet_in_call_end).performClick()
        app.await("the call ended on the support server") { call.status.takeIf { it != "queued" } }
        assertEquals("failed", call.status)
        app.await("the in-call screen to finish") { callScreen.isFinishing.takeIf { it } }
    }
}
