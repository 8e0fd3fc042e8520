package co.lorbemex.android.app.chat

import android.text.Spanned
import android.text.style.ClickableSpan
import co.lorbemex.android.internal.Injection
import cx.ujet.android.markdown.widgets.MarkdownTextView
import localserver.Reply
import localserver.obj
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture
import java.util.concurrent.LinkedBlockingQueue

/**
 * The after-hours message with a customizable link and a plain one: a tap on the plain link sends the after-hours
 * deflected event, as a tap on a link of a message without customizable links does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class MarkdownAfterHoursLinkTest {

    companion object {
        /** Bodies of the client events the stand-in received; its route is added once, as the server lives for the process. */
        private val events = LinkedBlockingQueue<String>()
        private val eventsRoute by lazy {
            SupportSdkFixture.server.post("support/client_events") { c -> events += c.rawBody; Reply.ok(obj()) }
        }
    }

    @Test
    fun plainLinkTap_sendsTheAfterHoursEvent() {
        val app = SupportSdkFixture.init()
        eventsRoute
        events.clear()
        val manager = Injection.provideDeflectedEventManager(app)
        assertTrue(SupportSdkFixture.awaitUntil { manager.deflectionEnabled })
        val view = MarkdownTextView(SupportSdkFixture.host())
        MarkdownUtil.setMarkdownText(app, view, "See {{https://a.example/x | our hours}} or https://b.example/y", "after_hours")

        val text = view.text as Spanned
        val start = text.indexOf("https://b.example/y")
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(view)

        assertTrue("no event reached the stand-in", SupportSdkFixture.awaitUntil { events.isNotEmpty() })
        val body = events.poll()
        assertTrue(body, body.contains("deflected") && body.contains("after_hours"))
    }
}
