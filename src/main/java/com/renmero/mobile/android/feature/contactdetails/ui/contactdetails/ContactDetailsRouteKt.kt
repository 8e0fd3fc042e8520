package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.contactdetails.credentials.ui.SsoHeader
import com.renmero.mobile.android.feature.contactdetails.domain.model.DataSource
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.ContactDetailsDynamicViewModel
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus

@Composable
internal fun ContactDetailsRoute(
    viewModel: ContactDetailsDynamicViewModel = hiltViewModel(),
    contactDetailsViewModel: ContactDetailsViewModel = hiltViewModel(),
) {
    val dataSource = DataSource.InternalSource
    val viewState by contactDetailsViewModel.viewState.collectAsStateWithLifecycle()
    val successMessage = stringResource(ResourceIds.contactDetailsSavedMessage)

    // Keyed on both view models so the lambda keeps its identity across recompositions and is
    // rebuilt only if either view model changes.
    val onDetailsClick = remember(contactDetailsViewModel, viewModel) {
        {
            // Auth is hidden before the form flow starts, so the flow never runs with
            // isAuthVisible still true.
            contactDetailsViewModel.hideAuth()
            viewModel.startFormFlow(dataSource, closeOnSuccess = true) {
                viewModel.validateAndSubmit(dataSource, keepValuesOnRestart = false) {
                    viewModel.submitForm(dataSource, it)
                }
            }
        }
    }

    ContactDetailsScreen(
        isAuthVisible = viewState.isAuthVisible,
        onDetailsClick = onDetailsClick,
        onHideAuth = { contactDetailsViewModel.hideAuth() },
        onShowAuth = { contactDetailsViewModel.showAuth() },
        content = {
            val onError = remember(viewModel) {
                { message: String ->
                    viewModel.showNotification(NotificationStatus.ERROR, message)
                }
            }
            SsoHeader(onError)
        },
        onContactUpdated = remember(viewModel, successMessage) {
            {
                // After a successful update the saved message is shown, then the form defaults are
                // reloaded from the same InternalSource used for submitting.
                viewModel.showNotification(NotificationStatus.SUCCESS, successMessage)
                viewModel.loadFormDefault(dataSource)
            }
        },
    )
}
