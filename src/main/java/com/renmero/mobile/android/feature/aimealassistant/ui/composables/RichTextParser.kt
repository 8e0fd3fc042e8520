/*
 * Makes one pass over the text's lines and keeps one pending group: a paragraph, a bullet list or
 * a numbered list. The local flush emits that group whenever a line of another kind or a blank
 * line arrives. At most one of the three buffers is non-empty at a time, because each starts only
 * after a flush.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * Splits an assistant reply into blocks for RichText: runs of "- " / "* " lines become a bullet
 * list, runs of "N. " lines a numbered list starting at the first N, and other lines paragraphs
 * (a blank line ends one). List items are paragraphs; "**text**" is set in bold.
 */
object RichTextParser {
    /**
     * Leading indentation is allowed, and a third marker character is accepted as well as "-" and
     * "*"; the text after the whitespace is captured.
     */
    private val bullet = Regex("^\\s*[-*\u2022]\\s+(.*)$")
    /**
     * Either "." or ")" may follow the number, so "3) eggs" starts a list at 3.
     */
    private val numbered = Regex("^\\s*(\\d+)[.)]\\s+(.*)$")
    private val bold = Regex("\\*\\*(.+?)\\*\\*")

    fun parse(text: String): List<RichTextBlock> {
        val blocks = mutableListOf<RichTextBlock>()
        val paragraph = mutableListOf<String>()
        var bullets = mutableListOf<RichTextBlock>()
        var numbers = mutableListOf<RichTextBlock>()
        var start = 1

        fun flush() {
            if (paragraph.isNotEmpty()) blocks += RichTextBlock.Paragraph(styled(paragraph.joinToString("\n")))
            if (bullets.isNotEmpty()) blocks += RichTextBlock.BulletList(bullets)
            if (numbers.isNotEmpty()) blocks += RichTextBlock.NumberedList(start, numbers)
            paragraph.clear()
            bullets = mutableListOf()
            numbers = mutableListOf()
        }

        for (line in text.lines()) {
            val bulletMatch = bullet.matchEntire(line)
            val numberMatch = numbered.matchEntire(line)
            when {
                bulletMatch != null -> {
                    if (bullets.isEmpty()) flush()
                    bullets += RichTextBlock.Paragraph(styled(bulletMatch.groupValues[1]))
                }
                numberMatch != null -> {
                    if (numbers.isEmpty()) {
                        flush()
                        // A number too long for Int, such as "99999999999. x", falls back to a
                        // start of 1.
                        start = numberMatch.groupValues[1].toIntOrNull() ?: 1
                    }
                    numbers += RichTextBlock.Paragraph(styled(numberMatch.groupValues[2]))
                }
                line.isBlank() -> flush()
                else -> {
                    if (paragraph.isEmpty()) flush()
                    paragraph += line.trim()
                }
            }
        }
        // Emits whatever group is still pending at the end; an empty or all-blank text yields an
        // empty list.
        flush()
        return blocks
    }

    private fun styled(line: String): AnnotatedString = buildAnnotatedString {
        var last = 0
        // Non-greedy matches split "a **b** c" into "a ", bold "b" and " c"; an unpaired "**"
        // stays as plain text.
        for (match in bold.findAll(line)) {
            append(line.substring(last, match.range.first))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(match.groupValues[1]) }
            last = match.range.last + 1
        }
        append(line.substring(last))
    }
}
