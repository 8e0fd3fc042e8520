/*
 * Renders the screen shown when a refined search finds nothing. It shows a heading that embeds the
 * refined query config, a subtitle, and a centred, wrapping row of suggestion chips.
 * RefinedSearchSuggestionsOnNoResults stacks Title, Subtitle and Suggestions in one fixed-width
 * column, and calcContentPaddingTop sets that column's top padding. Shown and clicked events from
 * the chips go to the caller's SuggestionCallbacks. All chips share a single ImpressionTracker
 * that is kept across recompositions.
 */
package com.renmero.mobile.android.feature.search.suggestions.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.ui.isLandscape
import com.renmero.mobile.android.core.common.ui.isTablet
import com.renmero.mobile.android.core.impressions.ImpressionTracker
import com.renmero.mobile.android.core.ui.InlineIcon
import com.renmero.mobile.android.core.ui.InlineIconText
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.util.extensions.asHeading
import com.renmero.mobile.android.feature.search.SearchLayoutIds
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionLocation
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Ten fixed suggestion strings held at file level.
 */
private val SAMPLE_SUGGESTIONS = listOf(
    "Bacon",
    "Lord",
    "Crisps",
    "Fairy",
    "Korma",
    "Poppy",
    "Orange",
    "Olives",
    "Eggs",
    "Test",
)

/**
 * A SuggestionCallbacks implementation whose two methods ignore their arguments and return, so
 * shown and clicked events have no effect.
 */
private val NO_OP =
    object : SuggestionCallbacks {
        override fun onSuggestionShown(suggestion: String, position: Int, source: SearchSource, itemType: SearchSuggestionLocation) {
        }

        override fun onSuggestionClicked(
            suggestion: String,
            position: Int,
            source: SearchSource,
            itemType: SearchSuggestionLocation,
        ) {
        }
    }

@Composable
internal fun RefinedSearchSuggestionsOnNoResults(
    refinedResultScreenConfig: String,
    suggestions: List<String>,
    callbacks: SuggestionCallbacks,
) {
    OspTheme {
        // The test tag lets UI tests find the root of this screen, and TopCenter keeps the
        // narrower column centred horizontally at the top.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .testTag("RefinedSearchSuggestionsOnNoResults"),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Width comes from a layout dimension resource, not the full Box width, so text and
            // chips stay within that width on wide screens.
            Column(
                modifier =
                    Modifier
                        .width(dimensionResource(SearchLayoutIds.layoutId))
                        .padding(top = calcContentPaddingTop()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Title(refinedResultScreenConfig = refinedResultScreenConfig)

                // The title, subtitle and suggestions are separated by two equal xxl spacers.
                Spacer(modifier = Modifier.size(SaltTheme.spacings.xxl))

                Subtitle()

                Spacer(modifier = Modifier.size(SaltTheme.spacings.xxl))

                Suggestions(
                    suggestions = suggestions,
                    callbacks = callbacks,
                )
            }
        }
    }
}

@Composable
internal fun Title(
    modifier: Modifier = Modifier,
    refinedResultScreenConfig: String,
) {
    // String.format fills the resource pattern with refinedResultScreenConfig. If the pattern
    // holds one %s and the config is "vegan", "vegan" appears at that spot in the heading.
    InlineIconText(
        text = String.format(stringResource(ResourceIds.refinedSearchNoResultsTitle), refinedResultScreenConfig),
        modifier =
            modifier
                .asHeading()
                .focusable(),
        style = SaltTheme.typography.headline,
        leadingIcon = InlineIcon(DrawableIds.noResultsTitleIcon),
    )
}

@Composable
internal fun Subtitle(modifier: Modifier = Modifier) {
    // The xl padding applies on all four sides, so it adds to the xxl spacers above and below.
    Text(
        text = stringResource(ResourceIds.refinedSearchNoResultsSubtitle),
        modifier = modifier.padding(SaltTheme.spacings.xl),
        style = SaltTheme.typography.titleL1,
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun Suggestions(
    suggestions: List<String>,
    callbacks: SuggestionCallbacks,
) {
    // remember keeps one tracker instance across recompositions of Suggestions, and every chip
    // below receives that same instance.
    val impressionTracker = remember { ImpressionTracker() }
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Iterating indices gives each chip its zero-based position, which is passed along with
        // the text. An empty list leaves the FlowRow with no children.
        for (position in suggestions.indices) {
            // Every chip here gets the REFINED_SEARCH_SUGGESTION source type and the NO_RESULTS
            // location, so callbacks can tell events from this screen by those values.
            SearchSuggestion(
                suggestions[position],
                position,
                ResourceIds.searchSuggestionContentDescription,
                PaddingValues(dimensionResource(DimenIds.searchSuggestionPadding)),
                impressionTracker,
                SearchSource.Suggestion(SearchSource.Suggestion.Type.REFINED_SEARCH_SUGGESTION),
                SearchSuggestionLocation.NO_RESULTS,
                callbacks,
            )
        }
    }
}

// The wider top spacing applies only when both device checks hold.
@Composable
internal fun calcContentPaddingTop(): Dp {
    val useWideSpacing = isTablet() && isLandscape()
    // A tablet in landscape gets xxl. A tablet in portrait, or a phone in landscape, gets l.
    return if (useWideSpacing) SaltTheme.spacings.xxl else SaltTheme.spacings.l
}
