/*
 * Registers, once per process, a PUT route for call ratings on SupportSdkFixture.server that
 * queues "callId body" strings and replies with an object holding id 42. Each test offers a rating
 * for call 42 with CSAT enabled and clears the queue, opens UjetCsatActivity with new_comm_state,
 * then works one dialog. awaitRating waits for a queued request, and the test splits it at the
 * first space into the call id and a JSON body that it parses with Gson.
 */
package co.lorbemex.android.app.csat

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import co.lorbemex.android.R
import co.lorbemex.android.activity.UjetActivity
import co.lorbemex.android.app.csat.rating.CsatRatingDialogFragment
import co.lorbemex.android.app.csat.retry.CsatRetryDialogFragment
import co.lorbemex.android.app.csat.sucess.CsatSuccessDialogFragment
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.CsatSetting
import co.lorbemex.android.internal.Configuration
import localserver.Reply
import localserver.obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SupportSdkFixture
import java.util.concurrent.LinkedBlockingQueue

/** The rating dialogs of the CSAT screen, which hosts them: rate, resend a rating that failed, success. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class CsatDialogsTest {

    companion object {
        /** "callId body" of each rating the stand-in received; its route is added once, as the server lives for the process. */
        private val ratings = LinkedBlockingQueue<String>()
        /**
         * Reading ratingRoute in offerRatingOfCall42 triggers the registration on first use; later
         * reads only return the stored route.
         */
        private val ratingRoute by lazy {
            SupportSdkFixture.server.put("support/calls/{callId}/rating") { c ->
                ratings += c.pathParams["callId"] + " " + c.rawBody
                // Every rating request gets the same successful reply, so the failure path is
                // never taken here.
                Reply.ok(obj("id" to 42))
            }
        }
    }

    /** A finished call whose rating the end user is offered, and the stand-in's rating endpoint. */
    private fun offerRatingOfCall42(): LocalRepository {
        val app = SupportSdkFixture.init()
        ratingRoute
        // The queue outlives each test, so requests left from an earlier test are dropped here.
        ratings.clear()
        val repository = LocalRepository.getInstance(app, Configuration.getInstance())
        // Id 42 is the callId the tests expect in the request path.
        repository.rateRepository.offerCallRating(Call().apply { id = 42; csatSetting = CsatSetting(true) })
        return repository
    }

    private fun csatScreen(): UjetCsatActivity {
        val intent = Intent(SupportSdkFixture.app, UjetCsatActivity::class.java).putExtra("new_comm_state", true)
        return Robolectric.buildActivity(UjetCsatActivity::class.java, intent).setup().get()
    }

    private fun awaitRating(): String {
        // Fails with this message if no request arrives within awaitUntil's wait; poll then takes
        // the oldest queued one.
        assertTrue("no rating reached the stand-in", SupportSdkFixture.awaitUntil { ratings.isNotEmpty() })
        return ratings.poll()
    }

    @Test
    fun rating_fourStarsSubmitted_reachTheServer() {
        offerRatingOfCall42()
        val activity = csatScreen()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CsatRatingDialogFragment") as CsatRatingDialogFragment

        // Setting the bar in code and then idling lets any rating-change handling run before the
        // button is pressed.
        dialog.requireDialog().findViewById<RatingBar>(R.id.ujet_session_rate_bar)!!.rating = 4f
        SupportSdkFixture.idle()
        dialog.requireDialog().findViewById<View>(R.id.ujet_rate_button)!!.performClick()

        val sent = awaitRating()
        // A request such as "42 {"rating":4}" passes: the path id before the space is 42, and the
        // body's rating is the 4 stars set above.
        assertEquals("42", sent.substringBefore(' '))
        assertEquals(4, com.google.gson.JsonParser.parseString(sent.substringAfter(' ')).asJsonObject["rating"].asInt)
    }

    @Test
    fun retry_resendsTheStoredRating_thenShowsSuccess() {
        val repository = offerRatingOfCall42()
        // The stored rating and feedback are what the retry dialog is expected to resend, rather
        // than anything typed into a dialog.
        repository.rateRepository.setRating(3)
        repository.rateRepository.setFeedback("Too slow")
        val activity = csatScreen()
        val dialog = CsatRetryDialogFragment()
        dialog.show(activity.supportFragmentManager, "CsatRetryDialogFragment")
        SupportSdkFixture.idle()

        dialog.requireDialog().findViewById<View>(R.id.ujet_rating_resend)!!.performClick()

        val body = com.google.gson.JsonParser.parseString(awaitRating().substringAfter(' ')).asJsonObject
        assertEquals(3, body["rating"].asInt)
        assertEquals("Too slow", body["feedback"].asString)
        // The success dialog appears only after the server's reply is handled, so the test waits
        // for it instead of checking at once.
        assertTrue(SupportSdkFixture.awaitUntil { activity.supportFragmentManager.findFragmentByTag("CsatSuccessDialogFragment") != null })
    }

    @Test
    fun success_closeReturnsToTheSupportScreen() {
        offerRatingOfCall42()
        val activity = csatScreen()
        val dialog = CsatSuccessDialogFragment()
        dialog.show(activity.supportFragmentManager, "CsatSuccessDialogFragment")
        SupportSdkFixture.idle()

        dialog.requireDialog().findViewById<View>(R.id.ujet_rate_close_button)!!.performClick()

        // Close is expected to start UjetActivity, read from the shadow's record of started
        // intents.
        assertEquals(UjetActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
