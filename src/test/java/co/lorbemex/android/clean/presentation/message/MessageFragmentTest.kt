/*
 * Shows MessageFragment with title and message arguments and checks the text in the message view.
 * The second test puts one URL in the message twice and an email address once. It expects a
 * clickable span at each of the three starts, so a repeated link is linked at every copy.
 */
package co.lorbemex.android.clean.presentation.message

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** The message screen shows the message it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class MessageFragmentTest {

    @Test
    fun showsTheGivenMessage() {
        SupportSdkFixture.init()
        val fragment = MessageFragment().apply {
            arguments = bundleOf("title" to "Support", "message" to "We are closed for the holidays.")
        }

        SupportSdkFixture.show(fragment)

        val text = fragment.requireView().findViewById<TextView>(R.id.message)!!
        assertEquals("We are closed for the holidays.", text.text.toString())
    }

    @Test
    fun aLinkGivenTwice_isClickableAtEachCopy() {
        SupportSdkFixture.init()
        val message = "Read https://help.example/faq or write to help@example.com, then read https://help.example/faq again."
        val fragment = MessageFragment().apply {
            arguments = bundleOf("title" to "Support", "message" to message)
        }

        SupportSdkFixture.show(fragment)

        val text = fragment.requireView().findViewById<TextView>(R.id.message)!!.text as Spanned
        // Sorting the span starts puts them in text order: the first URL, the email address, then
        // the second URL, matching the indexOf and lastIndexOf values.
        val starts = text.getSpans(0, text.length, ClickableSpan::class.java).map { text.getSpanStart(it) }.sorted()
        assertEquals(
            listOf(message.indexOf("https://"), message.indexOf("help@"), message.lastIndexOf("https://")),
            starts
        )
    }
}
