/*
 * Builds a two-part title from string resources, one part for the search term and one for the
 * corrected term. The activity context resolves the strings. In each part the trailing term gets a
 * highlight span, and the two parts are joined with a single space.
 */
package com.renmero.mobile.android.feature.search.results.ui

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.renmero.mobile.android.core.util.highlight
import com.renmero.mobile.android.feature.search.R
import dagger.Reusable
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

@Reusable
class SearchPresentationMapper @Inject constructor(@ActivityContext private val context: Context) {

    fun buildHighlightedTitle(searchTerm: String, correctedSearchTerm: String): CharSequence {
        // Both curly single quotes are removed after formatting, so the length math below counts
        // only what remains.
        val text1 = context
            .getString(R.string.search_term_message, searchTerm)
            .replace(Regex("‘"), "")
            .replace(Regex("’"), "")
        val text2 = context
            .getString(R.string.corrected_search_term_message, correctedSearchTerm)
            .replace(Regex("‘"), "")
            .replace(Regex("’"), "")
        // The offsets assume the text ends with the term and then exactly one more character. For
        // a 20-character text and a 5-character term, start is 14 and end is 19.
        val highlightedText1 = SpannableString(text1)
            .highlight(
                start = text1.length - searchTerm.length - 1,
                end = text1.length - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        val highlightedText2 = SpannableString(text2)
            .highlight(
                start = text2.length - correctedSearchTerm.length - 1,
                end = text2.length - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        // SpannableStringBuilder keeps the spans of appended Spanned text, so both highlights
        // survive in the result.
        return SpannableStringBuilder()
            .append(highlightedText1)
            .append(" ")
            .append(highlightedText2)
    }
}
