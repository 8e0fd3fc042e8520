/*
 * Shows a full-screen recipe search entry: a top bar with a focused search field and a back icon,
 * above the suggestion content. The screen reads state and navigation events from the view model.
 * Field edits, clears and submits go back to the view model through its callbacks. When a
 * navigation event arrives, it is passed to the view model's navigator along with the host
 * fragment, and the screen then closes itself through the back dispatcher.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchentry

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.AppBarKt
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.searchbar.SearchEntryField
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/**
 * resolveFragment is only called inside the navigation effect, so the fragment is looked up when
 * an event is handled, not on every composition.
 */
@Composable
internal fun RecipeSearchSuggestionsScreen(
    viewModel: SearchEntryViewModel = hiltViewModel(),
    resolveFragment: () -> Fragment
) = OspTheme {
    val suggestionsState by viewModel.state.collectAsStateWithLifecycle()
    // The effect below restarts each time this value changes. A null from getContentIfNotHandled
    // skips both the navigator call and the back press.
    val eventState by viewModel.navigationEvents.collectAsStateWithLifecycle()
    // The owner can be absent, so the dispatcher is nullable. In that case both back actions
    // silently do nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Hand each unhandled navigation event to the navigator, then leave this screen.
    LaunchedEffect(eventState) {
        eventState.getContentIfNotHandled()?.let { navigation ->
            viewModel.searchEntryNavigator.handleAction(navigation, resolveFragment())
            // The back press runs only after handleAction returns, so this screen is closed once
            // the action has been passed on.
            backDispatcher?.onBackPressed()
        }
    }
    Scaffold(
        topBar = {
            SearchEntryToolbar(
                searchTerm = suggestionsState.searchTerm,
                hint = stringResource(id = ResourceIds.searchHint),
                forceUpdateKey = suggestionsState.forceUpdateKey,
                actions = viewModel,
                onNavigationClick = { backDispatcher?.onBackPressed() }
            )
        },
        content = { paddingValues ->
            RecipeSearchSuggestionsContent(suggestionsState, Modifier.padding(paddingValues), viewModel)
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchEntryToolbar(
    searchTerm: String,
    hint: String,
    forceUpdateKey: UUID,
    actions: SearchEntryCallbacks,
    onNavigationClick: () -> Unit
) {
    Column {
        // remember keeps one FocusRequester across recompositions, so the requester attached to
        // the field is the same one the effect focuses.
        val focusRequester = remember { FocusRequester() }
        // Focus the search field as soon as the toolbar is shown.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
        // Typing submits with false, and clearing submits an empty term with true. The keyboard
        // search action selects searchTerm from state rather than text held by the field.
        TopAppBar(
            title = {
                SearchEntryField(
                    value = searchTerm,
                    placeholder = hint,
                    effectKey = forceUpdateKey,
                    modifier = Modifier
                        .padding(end = SaltTheme.spacing.spacing4x)
                        .focusRequester(focusRequester),
                    onValueChange = { actions.onSearchSubmitted(it, false) },
                    onClearClick = { actions.onSearchSubmitted("", true) },
                    onSearch = { actions.onSuggestionSelected(searchTerm) }
                )
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                AppBarKt.backIcon(
                    onNavigationClick,
                    stringResource(id = ResourceIds.navigateBackDescription),
                    r.of(currentComposer), 0, 0,
                )
            }
        )
        // The divider sits under the bar, inside the same Column, so it belongs to the top bar
        // slot.
        HorizontalDivider()
    }
}
