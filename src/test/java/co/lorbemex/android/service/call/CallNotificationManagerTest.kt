/*
 * Starts UjetCallService for menu 3 and waits until the local store holds its call. It then finds
 * the mute action on the latest foreground notification by its title and fires its PendingIntent.
 * Finally it checks that the service's inCallState records the call as muted.
 */
package co.lorbemex.android.service.call

import android.content.Intent
import co.lorbemex.android.R
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.service.UjetCallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The call's ongoing notification: its mute action mutes the call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class CallNotificationManagerTest {

    @Test
    fun muteAction_mutesTheCall() {
        val app = SupportSdkFixture.init()
        val local = LocalRepository.getInstance(app, Configuration.getInstance())
        val controller = Robolectric.buildService(UjetCallService::class.java, Intent(app, UjetCallService::class.java).putExtra("menu_id", 3))
            .create().startCommand(0, 1)
        val service = controller.get()
        assertTrue(SupportSdkFixture.awaitUntil { local.call != null })
        // single fails the test if the notification has no mute action or more than one. The title
        // is matched against the string resource, not a literal.
        val mute = shadowOf(service).lastForegroundNotification.actions.single { it.title == app.getString(R.string.ujet_incall_mute) }

        mute.actionIntent.send()
        // Delivery of the sent intent is not immediate, so the fixture's idle runs before the
        // state is read.
        SupportSdkFixture.idle()

        assertEquals(true, service.inCallState.muted)
        // This test has no @After list, so the service is destroyed by hand here and does not keep
        // running into later tests.
        controller.destroy()
    }
}
