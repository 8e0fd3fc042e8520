/*
 * Renders markdown into a MarkdownTextView through MarkdownUtil.setMarkdownText. It collects each
 * BulletSpan's marker together with the text the span covers. The collection is ordered by span
 * start, so parent items come before nested ones.
 */
package cx.ujet.android.markdown.tags

import android.text.Spanned
import androidx.test.core.app.ApplicationProvider
import co.lorbemex.android.app.chat.MarkdownUtil
import cx.ujet.android.markdown.span.BulletSpan
import cx.ujet.android.markdown.widgets.MarkdownTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SupportSdkFixture

/** A chat message's markdown lists: ordered items are numbered in turn, unordered items get a bullet, each on its line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SupportSdkFixture.HostApplication::class)
class ListTagHandlerTest {

    private fun show(markdown: String): List<Pair<String, String>> {
        val view = MarkdownTextView(ApplicationProvider.getApplicationContext())
        MarkdownUtil.setMarkdownText(view.context, view, markdown)
        val text = view.text as Spanned
        // getSpans gives no order by position, so spans are sorted by start. trim drops the line
        // breaks around each item's text.
        return text.getSpans(0, text.length, BulletSpan::class.java).sortedBy { text.getSpanStart(it) }
            .map { it.marker to text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString().trim() }
    }

    @Test
    fun orderedItemsAreNumberedInTurn_unorderedItemsGetBullets() {
        assertEquals(listOf("1." to "first", "2." to "second", "3." to "third"), show("1. first\n2. second\n3. third"))
        assertEquals(listOf("\u2022" to "one", "\u2022" to "two"), show("* one\n* two"))
    }

    @Test
    fun aNestedItemGetsItsOwnMarker_theOuterItemKeepsItsWholeText() {
        // The inner list numbers from 1 again. The outer item's span covers its whole text, nested
        // item included, so it reads "a\nb\nc".
        assertEquals(listOf("1." to "a\nb\nc", "1." to "b"), show("<ol><li>a<ol><li>b</li></ol>c</li></ol>"))
        assertEquals(listOf("\u2022" to "a\nb\nc", "\u2022" to "b"), show("<ul><li>a<ul><li>b</li></ul>c</li></ul>"))
    }
}
