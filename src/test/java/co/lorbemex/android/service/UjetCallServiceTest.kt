/*
 * Runs UjetCallService under Robolectric against the fixture's support server. Each test changes a
 * session's status on the server by hand and watches the effect through the local repository and
 * the shadow service. Every test starts the service with menu_id 3 and waits with awaitUntil,
 * since the service's network work finishes off the test thread. A status change reaches the app
 * in one of two ways: the main looper is advanced past a poll, or a push is handed to
 * Ujet.canHandlePush. Started services are collected and destroyed after each test.
 */
package co.lorbemex.android.service

import android.content.Intent
import co.lorbemex.android.Ujet
import localserver.field
import localserver.string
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
import android.os.Looper
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import java.time.Duration
import testing.SupportSdkFixture

/** The call service: started for a menu, it places a call for that menu on the support server; started for a voicemail, the call carries its reason;
 * a call the agent connected is offered for rating; a call the server ends is seen on the next status poll, or at once on its status push, cleared and the service stops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class UjetCallServiceTest {

    /** The services a test started, destroyed after it (a live one keeps taking the process-wide pushes of later tests). */
    private val services = mutableListOf<ServiceController<*>>()

    @After
    fun destroyServices() = services.forEach { it.destroy() }

    @Test
    fun startedForAMenu_placesACallForIt() {
        val app = SupportSdkFixture.init()
        val sessions = SupportSdkFixture.server.state.support.sessions
        // Existing call sessions for menu 3 are counted first, so only a session added by this
        // start makes the check pass.
        val before = sessions.count { it.kind == "call" && it.menuId == 3 }

        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(UjetCallService::class.java, Intent(app, UjetCallService::class.java).putExtra("menu_id", 3))
            .create().startCommand(0, 1).also { services += it }

        assertTrue(SupportSdkFixture.awaitUntil { sessions.count { it.kind == "call" && it.menuId == 3 } > before })
    }

    @Test
    fun startedForAVoicemail_leavesTheReasonWithTheCall() {
        val app = SupportSdkFixture.init()
        val server = SupportSdkFixture.server
        // Recorded requests are cleared, so the first POST to /calls found below comes from this
        // test.
        server.received.clear()

        Robolectric.buildService(UjetCallService::class.java, Intent(app, UjetCallService::class.java)
            .putExtra("menu_id", 3).putExtra("voicemail_reason", "after_hours")).create().startCommand(0, 1).also { services += it }

        assertTrue(SupportSdkFixture.awaitUntil { server.received.any { it.method == "POST" && it.path.endsWith("/calls") } })
        val call = server.received.first { it.method == "POST" && it.path.endsWith("/calls") }.body.field("call")
        // The call object in the request body carries the reason given in the start intent.
        assertEquals("after_hours", call?.string("voicemail_reason"))
        // menu_id is read through the string helper, so the intent's 3 is compared as the string
        // "3".
        assertEquals("3", call?.string("menu_id"))
    }

    @Test
    fun aCallTheServerEnds_isClearedOnTheNextPoll_andTheServiceStops() {
        val app = SupportSdkFixture.init()
        val state = SupportSdkFixture.server.state
        val local = LocalRepository.getInstance(app, Configuration.getInstance())
        val service = Robolectric.buildService(UjetCallService::class.java, Intent(app, UjetCallService::class.java).putExtra("menu_id", 3))
            .create().startCommand(0, 1).also { services += it }.get()
        assertTrue(SupportSdkFixture.awaitUntil { local.call != null })
        val id = local.call!!.id
        // A predicate that is never true makes awaitUntil wait out its full 1_000 timeout. This
        // gives background work time to run before the check that the service has not stopped
        // itself.
        SupportSdkFixture.awaitUntil(1_000) { false }
        assertTrue(!shadowOf(service).isStoppedBySelf)

        // Only the server's record changes; the app can learn of it only through its own status
        // poll.
        synchronized(state) { state.support.sessions.single { it.kind == "call" && it.id == id }.status = "finished" }
        // Moving the main looper's clock on by 5 seconds lets work scheduled on it run, since
        // Robolectric's looper does not advance by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertTrue(SupportSdkFixture.awaitUntil { shadowOf(service).isStoppedBySelf })
        // Besides stopping, the service removes the ended call from the local store.
        assertEquals(null, local.call)
    }

    @Test
    fun aCallTheAgentConnected_isOfferedForRating_whenItEnds() {
        val app = SupportSdkFixture.init()
        val state = SupportSdkFixture.server.state
        val local = LocalRepository.getInstance(app, Configuration.getInstance())
        // Reads the rate flag straight from preferences; false is the default when it was never
        // written.
        val ratePossible = { local.rateRepository.preferences.getBoolean("co.lorbemex.android.rate.possible", false) }
        val service = Robolectric.buildService(UjetCallService::class.java, Intent(app, UjetCallService::class.java).putExtra("menu_id", 3))
            .create().startCommand(0, 1).also { services += it }.get()
        assertTrue(SupportSdkFixture.awaitUntil { local.call != null })
        val id = local.call!!.id
        // A call that has only been placed is not yet offered for rating.
        assertTrue(!ratePossible())

        synchronized(state) { state.support.sessions.single { it.kind == "call" && it.id == id }.status = "connected" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Setting the server status to connected is what makes the call rateable.
        assertTrue(SupportSdkFixture.awaitUntil { ratePossible() })

        synchronized(state) { state.support.sessions.single { it.kind == "call" && it.id == id }.status = "finished" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(SupportSdkFixture.awaitUntil { shadowOf(service).isStoppedBySelf })
        assertTrue(ratePossible())
        // The flag survives the call's end, and the rate repository keeps the ended call, matched
        // by id, as the one to rate.
        assertEquals(id, local.rateRepository.communication?.id)
    }

    @Test
    fun aCallStatusPush_refreshesTheCallAtOnce() {
        val app = SupportSdkFixture.init()
        val state = SupportSdkFixture.server.state
        val local = LocalRepository.getInstance(app, Configuration.getInstance())
        val service = Robolectric.buildService(UjetCallService::class.java, Intent(app, UjetCallService::class.java).putExtra("menu_id", 3))
            .create().startCommand(0, 1).also { services += it }.get()
        assertTrue(SupportSdkFixture.awaitUntil { local.call != null })
        val id = local.call!!.id
        // The server marks the call finished before the push arrives, so the refresh the push
        // triggers reads the ended status.
        synchronized(state) { state.support.sessions.single { it.kind == "call" && it.id == id }.status = "finished" }

        // No looper step is taken here, unlike the poll tests. The stop must come from the push
        // alone, which canHandlePush accepts for type call_finished with the call's id.
        assertTrue(Ujet.canHandlePush(mapOf("ujet_noti_type" to "call_finished", "call_id" to id.toString())))

        assertTrue(SupportSdkFixture.awaitUntil { shadowOf(service).isStoppedBySelf })
        assertEquals(null, local.call)
    }
}
