/*
 * Shows the search entry page: a top bar with the search field and back button above the entry
 * content, both drawn from the view model's state flow. Events from the view model's results flow
 * are taken one at a time and passed to its SearchEntryActionHandler, which navigates and then
 * calls onDismiss. The toolbar focuses the field when it first appears. It reports text changes,
 * clears and submissions back to the view model through the SearchEntryListener interface.
 */
package com.renmero.mobile.android.feature.search.entry.view

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspScaffold
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.accessibility.rememberTalkBackEnabled
import com.renmero.mobile.android.core.ui.salt.legacy.BackButton
import com.renmero.mobile.android.core.ui.salt.legacy.searchbar.SearchEntryField
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.entry.viewmodel.SearchEntryViewModel
import com.renmero.mobile.android.salt.theme.SaltSpacing
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/**
 * The viewModel() default gets the view model scoped to the current owner, and callers or tests
 * can pass their own instead.
 */
@Composable
fun SearchEntryScreen(onDismiss: () -> Unit, viewModel: SearchEntryViewModel = viewModel()) {
    OspTheme {
        val activity = LocalActivity.current
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
        // Updates that arrive in the background are picked up when the screen returns.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val eventState by viewModel.resultsFlow.collectAsStateWithLifecycle()
        // remember has no keys, so it keeps the first pageViewId across recompositions, and later
        // changes to it are not seen here.
        val queryState = remember { mutableStateOf(viewModel.pageViewId) }

        // The effect restarts whenever activity or the event wrapper changes, and it acts only
        // when getContentIfNotHandled yields an event.
        LaunchedEffect(activity, eventState) {
            // LocalActivity is null when the composition has no hosting activity, and navigation
            // needs one. The event is then left unread, and the effect runs again once activity
            // changes.
            if (activity == null) return@LaunchedEffect
            eventState.getContentIfNotHandled()?.let { event ->
                viewModel.searchEntryNavigation.handleAction(event, activity, onDismiss)
            }
        }

        // contentWindowInsets leaves out the keyboard inset, and the content applies imePadding
        // itself. This way the keyboard height is added once, by the content.
        OspScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                SearchEntryToolbar(
                    state.searchTerm,
                    viewModel.searchHint,
                    state.forceUpdateKey,
                    Int.MAX_VALUE,
                    viewModel,
                    onDismiss,
                )
            },
            containerColor = SaltTheme.colors.backgroundPrimary,
            contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.ime),
        ) { paddingValues ->
            SearchEntryContent(
                state,
                viewModel,
                queryState,
                Modifier.padding(paddingValues).imePadding(),
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchEntryToolbar(
    query: String,
    nlPlaceholder: String?,
    sourceEventId: UUID,
    searchFieldType: Int,
    listener: SearchEntryListener,
    onDismiss: () -> Unit,
) {
    Column {
        val isScreenReaderEnabled = rememberTalkBackEnabled()
        val focusRequester = remember { FocusRequester() }
        // LaunchedEffect(Unit) runs once after the toolbar enters composition, when focusRequester
        // is already attached to the field. Focus is requested on first display only, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        TopAppBar(
            title = {
                // The natural language placeholder is not shown while a screen reader is on
                val placeholder = (if (!isScreenReaderEnabled) nlPlaceholder else null)
                    ?: stringResource(ResourceIds.search_entry_placeholder)
                SearchEntryField(
                    query,
                    placeholder,
                    sourceEventId,
                    Modifier
                        .testTag("SEARCH_ENTRY_FIELD")
                        .padding(end = SaltTheme.spacing.medium)
                        .focusRequester(focusRequester),
                    searchFieldType,
                    true,
                    { text -> listener.onTextChanged(text, false) },
                    { listener.onTextChanged("", true) },
                    {
                        // An empty query searches for the shown placeholder instead
                        if (query.isEmpty() && !isScreenReaderEnabled && nlPlaceholder != null) {
                            // For example, with an empty field, no screen reader and the hint "x"
                            // showing, submitting sends "x" as the query, tagged NL_PLACEHOLDER.
                            listener.onQuerySubmitted(
                                nlPlaceholder,
                                SearchSource.SearchBar(SearchSource.SearchBar.Type.NL_PLACEHOLDER)
                            )
                        } else {
                            // Otherwise the typed query is sent as TEXT_SEARCH, even when it is
                            // empty because a screen reader is on or there is no hint.
                            listener.onQuerySubmitted(
                                query,
                                SearchSource.SearchBar(SearchSource.SearchBar.Type.TEXT_SEARCH)
                            )
                        }
                    },
                )
            },
            navigationIcon = {
                BackButton(onDismiss, stringResource(ResourceIds.back))
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
        // The divider is inside the same Column as the app bar, so it is part of the scaffold's
        // top bar slot and stays above the content.
        HorizontalDivider()
    }
}
