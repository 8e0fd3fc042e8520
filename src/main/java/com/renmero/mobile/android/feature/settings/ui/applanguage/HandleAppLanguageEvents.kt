/*
 * Turns events from the view model's state flow into calls to onSelectLanguage, and collects only
 * while the lifecycle is at least started. The LaunchedEffect restarts whenever a new event state
 * arrives and reads its content through getContentIfNotHandled. Null content, as in the initial
 * state, does nothing.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.settings.ui.applanguage.AppLanguageViewModel.AppLanguageEvent
import kotlinx.coroutines.flow.StateFlow

@Composable
@Suppress(names = ["ComposableParamOrder"])
public fun HandleAppLanguageEvents(
    eventFlow: StateFlow<EventState<AppLanguageEvent?>>,
    onSelectLanguage: () -> Unit,
) {
    val eventState by eventFlow.collectAsStateWithLifecycle()
    LaunchedEffect(
        eventState,
    ) {
        when (eventState.getContentIfNotHandled()) {
            AppLanguageEvent.SelectLanguageEvent -> onSelectLanguage()
            null -> Unit
        }
    }
}
