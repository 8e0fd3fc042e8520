/*
 * Renders a heading with the searched term and the corrected term, each in bold inside its own
 * localized sentence. Each term is wrapped in double underscores and formatted into its string
 * resource. The result is split at that marker so the term can be put back between the surrounding
 * text with a bold span. Both sentences end up in one annotated text, padded on start, end and
 * bottom.
 */
package com.renmero.mobile.android.feature.search.results.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun CorrectedSearchHeading(
    modifier: Modifier,
    searchTerm: String,
    correctedSearchTerm: String,
) {
    Box(modifier) {
        // The placeholders mark where each term sits in the translated text, so it can be styled separately.
        val searchTermPlaceholder = "__${searchTerm}__"
        val correctedSearchTermPlaceholder = "__${correctedSearchTerm}__"
        val template = stringResource(id = ResourceIds.searchTermHeading, searchTermPlaceholder)
        val correctedTemplate = stringResource(id = ResourceIds.correctedSearchTermHeading, correctedSearchTermPlaceholder)

        val text = buildAnnotatedString {
            // For a formatted text like "A __x__ B", splitting on "__x__" gives ["A ", " B"], so
            // first and last are the text before and after the term. If the marker is not found,
            // split returns one element, which is then both first and last.
            val parts = template.split(searchTermPlaceholder)
            append(parts.first())
            append(AnnotatedString(searchTerm, SaltTheme.typography.bold90.toSpanStyle()))
            append(parts.last())

            // The corrected sentence is appended straight after the first one, with no separator
            // added here, so any spacing must come from the resources.
            val correctedParts = correctedTemplate.split(correctedSearchTermPlaceholder)
            append(correctedParts.first())
            append(AnnotatedString(correctedSearchTerm, SaltTheme.typography.bold90.toSpanStyle()))
            append(correctedParts.last())
        }
        // The caller's modifier goes on the Box, while this padding and the paragraph style apply
        // only to the Text inside it.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = SaltTheme.spacing.large,
                end = SaltTheme.spacing.large,
                bottom = SaltTheme.spacing.large,
            ),
            style = SaltTheme.typography.paragraph80,
        )
    }
}
