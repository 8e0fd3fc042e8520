/*
 * Connects the external contact view model to its screen. The screen's action asks the view model
 * to load an external URL, which produces a one-shot event. That event either shows an error or
 * starts tracking and opens the URL through the dynamic view model. Tracking is stopped each time
 * the host resumes.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.ContactDetailsDynamicViewModel
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.contactDetailsDynamicViewModel

@Composable
internal fun ExternalContactManagementRoute(
    viewModel: ExternalContactViewModel = hiltViewModel(),
    dynamicViewModel: ContactDetailsDynamicViewModel = contactDetailsDynamicViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Runs on every ON_RESUME, including the first one, so stopTracking is called even before any
    // URL has been opened.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.stopTracking()
    }

    ExternalUrlListener(
        state = state,
        onError = {
            dynamicViewModel.showError(ResourceIds.externalContactErrorMessage)
        },
        onOpenUrl = dynamicViewModel::openUrl,
        onNavigate = viewModel::startTracking,
    )

    ExternalContactManagementScreenKt.ExternalContactManagementScreen({
        viewModel.loadExternalUrl()
    }, currentComposer, 0)
}

/**
 * Takes the pending event once and reports an error for a missing or blank URL,
 * otherwise reports the navigation and opens the URL.
 */
@Composable
internal fun ExternalUrlListener(
    state: EventState<ExternalContactEvent?>,
    onError: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onNavigate: () -> Unit,
) {
    // A null result matches no branch below, so nothing is called.
    val event = state.getContentIfNotHandled()
    when {
        event == ExternalContactEvent.OnError -> onError()
        // This branch must come before the general OnReceivedUrl branch; otherwise a blank URL
        // would be opened instead of being reported.
        event is ExternalContactEvent.OnReceivedUrl && event.isBlank -> onError()
        event is ExternalContactEvent.OnReceivedUrl -> {
            // Tracking starts before the URL opens, so the later resume-triggered stopTracking
            // ends it.
            onNavigate()
            onOpenUrl(event.url)
        }
    }
}
