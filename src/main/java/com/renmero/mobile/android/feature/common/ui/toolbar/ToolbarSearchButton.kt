/*
 * Renders the toolbar's search field on a themed surface, reading the query and suggestion from
 * ToolbarViewModel flows that are collected while the lifecycle is at least started. A non-empty
 * hint, or no suggestion, draws static search text. Otherwise AnimatedHintText cycles the
 * suggestion, sliding it in from below and out upward. Clear and tap events are passed back to the
 * view model.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.accessibility.rememberTalkBackEnabled
import com.renmero.mobile.android.core.ui.salt.legacy.searchbar.SearchButton
import com.renmero.mobile.android.core.ui.salt.legacy.searchbar.SearchButtonText
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Eight dp, which AnimatedHintText converts to pixels and uses as the vertical slide distance.
 */
@Suppress("MagicNumber")
private val toolbarPadding = 8.dp

@Composable
internal fun ToolbarSearchButton(
    viewModel: ToolbarViewModel,
    modifier: Modifier = Modifier,
    color: Color = SaltTheme.colors.searchBarBackground,
) {
    Surface(
        modifier = modifier,
        shape = SaltTheme.shapes.searchBar,
    ) {
        val query by viewModel.query.collectAsStateWithLifecycle()
        val suggestions by viewModel.suggestions.collectAsStateWithLifecycle()
        val talkBackEnabled = rememberTalkBackEnabled()
        // The button cannot take focus itself, and its children form one accessibility traversal
        // group; the tag identifies it in UI tests.
        val searchModifier = Modifier
            .focusable(false)
            .semantics { isTraversalGroup = true }
            .testTag("toolbar_search")

        SearchButton(
            modifier = searchModifier,
            hint = stringResource(ResourceIds.search_hint),
            text = query,
            color = color,
            content = { modifier, hint, text ->
                // The animated hint is not shown while TalkBack is enabled
                val hintText = if (talkBackEnabled) null else suggestions

                if (hint.isNotEmpty() || hintText == null) {
                    // Used whenever the button supplies a non-empty hint or there is no
                    // suggestion, so with TalkBack on, hintText is null and this branch is always
                    // taken.
                    SearchButtonText(
                        modifier,
                        text = hint,
                        placeholder = text,
                    )
                } else {
                    // Reached only with an empty hint and a non-null suggestion; each change in
                    // the suggestion value starts the animated swap.
                    AnimatedHintText(text = hintText, modifier = modifier)
                }
            },
            onClear = viewModel::clearQuery,
            onSearchClick = viewModel::updateSearchState,
        )
    }
}

@Composable
private fun AnimatedHintText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Converts the padding to pixels at the current density, e.g. 8 dp at density 2.625 is 21 px.
    val offset = with(LocalDensity.current) {
        toolbarPadding.roundToPx()
    }

    // Incoming text fades in over 300 ms while rising from offset px below, and outgoing text
    // fades out over 250 ms while moving offset px up; both run together.
    AnimatedContent(
        targetState = text,
        modifier = modifier,
        transitionSpec = {
            (fadeIn(tween(300)) + slideInVertically(tween(300)) { offset }) togetherWith
                (fadeOut(tween(250)) + slideOutVertically(tween(250)) { -offset })
        },
        label = "animatedHint",
    ) { label ->
        Text(
            text = label,
            color = SaltTheme.colors.searchButtonContent,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = SaltTheme.typography.body,
        )
    }
}
