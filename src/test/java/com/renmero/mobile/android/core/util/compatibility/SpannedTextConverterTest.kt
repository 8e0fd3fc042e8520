/*
 * Checks the HTML conversion into Compose annotated text. A link becomes plain text carrying its
 * URL under the url_tag annotation. Inline images are collected into a map in text order.
 */
package com.renmero.mobile.android.core.util.compatibility

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpannedTextConverterTest {

    @Test
    fun linksAreTaggedWithTheirUrlAndTheTextKeepsNoMarkup() {
        val result = SpannedTextConverter.parseHtmlWithDefaults("See <a href=\"https://x.test/p\">terms</a>", null, 1, null)
        val text = result.real() as AnnotatedString

        assertEquals("See terms", text.text)
        val links = text.getStringAnnotations("url_tag", 0, text.length)
        assertEquals(1, links.size)
        assertEquals("https://x.test/p", links[0].item)
        // Offsets count characters of the plain text "See terms": "terms" starts at 4, and the end
        // 9 is exclusive, so the annotation covers exactly the link text.
        assertEquals(4, links[0].start)
        assertEquals(9, links[0].end)
    }

    @Test
    fun inlineImagesAreNumberedInTextOrderAndImagesWithoutSourceAreSkipped() {
        // The middle image has an empty src.
        val result = SpannedTextConverter.parseHtmlWithInlineImages(
            "a<img src=\"one.png\">b<img src=\"\">c<img src=\"two.png\">d", null
        )

        // The empty-source image takes no number, so two.png becomes inlineImage1 rather than
        // inlineImage2, and the keys keep insertion order.
        assertEquals(listOf("inlineImage0", "inlineImage1"), result.inlineImages.keys.toList())
        assertEquals("one.png", result.inlineImages["inlineImage0"])
        assertEquals("two.png", result.inlineImages["inlineImage1"])
        val text = (result.text.real() as AnnotatedString).text
        // Only the ends are pinned; what replaces each image in the text is not checked.
        assertTrue(text.startsWith("a"))
        assertTrue(text.endsWith("d"))
    }
}
