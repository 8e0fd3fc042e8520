/*
 * Checks InlineStyleImageMapper.replaceStyledSpans on small HTML strings: one span that is
 * converted and three that pass through unchanged.
 */
package com.renmero.mobile.android.feature.product.details.data.network.mapper

import org.junit.Assert.assertEquals
import org.junit.Test

/** Product detail fields: empty styled spans with a background image become inline images. */
class InlineStyleImageMapperTest {

    @Test
    fun `an empty span with an http background image becomes an img tag`() {
        val html = "<p>Info</p><span style=\"background-image: url('https://cdn.example/a.png')\">&nbsp;</span>"

        // The span becomes a line break plus an img tag with the URL unquoted, its &nbsp; kept
        // after a space, while the preceding paragraph is untouched.
        assertEquals(
            "<p>Info</p><br /><img src=\"https://cdn.example/a.png\"> &nbsp;",
            InlineStyleImageMapper.replaceStyledSpans(html),
        )
    }

    @Test
    fun `spans with text or without an http image stay as they are`() {
        val withText = "<span style=\"background-image: url(https://cdn.example/a.png)\">text</span>"
        val relative = "<span style=\"background-image: url(/a.png)\"></span>"
        val noImage = "<span style=\"color: red\"> </span>"

        // A span with text, a span with a relative URL, and a style without a background image
        // each come back identical to the input.
        assertEquals(withText, InlineStyleImageMapper.replaceStyledSpans(withText))
        assertEquals(relative, InlineStyleImageMapper.replaceStyledSpans(relative))
        assertEquals(noImage, InlineStyleImageMapper.replaceStyledSpans(noImage))
    }
}
