/*
 * Wraps an HTML fragment in a full document whose body style sets the text color and, when a
 * margin is given, a CSS margin. An RTL layout direction adds dir="rtl" to the html tag.
 */
@file:JvmName("HtmlDocumentKt")

package com.renmero.mobile.android.core.ui.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.LayoutDirection

@JvmName("buildHtmlDocument")
public fun buildHtmlDocument(content: String, textColor: Color, layoutDirection: LayoutDirection, margin: String? = null): String {
    // Masks off alpha so only RGB remains, as six uppercase hex digits; for example, opaque red
    // 0xFFFF0000 becomes #FF0000.
    val textColorHex = String.format("#%06X", 0xFFFFFF and textColor.toArgb())
    val htmlTag = if (layoutDirection == LayoutDirection.Rtl) "<html dir=\"rtl\">" else "<html>"
    // A null margin stays null, and orEmpty later turns it into an empty line in the style block.
    val marginCss = margin?.let { "margin: $it;" }

    return """
        $htmlTag
        <head>
            <style>
                body {
                    color: $textColorHex;
                    ${marginCss.orEmpty()}
                }
            </style>
        </head>
        <body>
            $content
        </body>
        </html>
    """.trimIndent()
}
