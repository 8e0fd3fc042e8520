/*
 * Builds the contact details screen from two view models: one only holds whether the auth prompt
 * is visible, and the other runs the form flow and posts notifications. A details click hides the
 * prompt and restarts the form flow as a reauthentication. When that flow completes, the form is
 * validated without counting as user interaction and then submitted. After a contact update, a
 * success notification is posted and the form is started again.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.contactdetails.credentials.ui.SsoHeader
import com.renmero.mobile.android.feature.contactdetails.domain.model.DataSource
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.ContactDetailsDynamicViewModel
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.contactDetailsDynamicViewModel
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus

@Composable
internal fun ContactDetailsRoute(
    viewModel: ContactDetailsDynamicViewModel = contactDetailsDynamicViewModel(),
    contactDetailsViewModel: ContactDetailsViewModel = hiltViewModel(),
) {
    // Every form call below uses this same internal source, so the flow, validation, submission
    // and restart all target one source.
    val dataSource = DataSource.InternalSource
    val viewState by contactDetailsViewModel.viewState.collectAsStateWithLifecycle()
    // Resolved here during composition because the success callback runs outside composition,
    // where the composable stringResource cannot be called.
    val successMessage = stringResource(ResourceIds.contactDetailsSavedMessage)

    // Remembered against both view models so the screen keeps one callback instance across
    // recompositions.
    val onDetailsClick = remember(contactDetailsViewModel, viewModel) {
        {
            contactDetailsViewModel.hideAuth()
            // Submission happens only inside this completion callback, and submitForm receives
            // whatever value validation passes back.
            viewModel.startFormFlow(dataSource, isReauthentication = true) {
                viewModel.validateAndSubmit(dataSource, isUserInteraction = false) {
                    viewModel.submitForm(dataSource, it)
                }
            }
        }
    }

    ContactDetailsScreenKt.ContactDetailsScreen(
        /* isAuthVisible = */ viewState.isAuthVisible,
        /* onDetailsClick = */ onDetailsClick,
        /* onHideAuth = */ { contactDetailsViewModel.hideAuth() },
        /* onShowAuth = */ { contactDetailsViewModel.showAuth() },
        /* content = */ BridgeLambdas.cast<Function2<Composer, Int, Unit>> @Composable {
            // Each error message from the header becomes an error notification on the dynamic view
            // model.
            val onError = remember(viewModel) {
                { message: String ->
                    viewModel.addNotification(NotificationStatus.ERROR, message)
                }
            }
            SsoHeader(onError)
        },
        /* onContactUpdated = */ remember(viewModel, successMessage) {
            {
                viewModel.addNotification(NotificationStatus.SUCCESS, successMessage)
                viewModel.startForm(dataSource)
            }
        },
        currentComposer, 0,
    )
}
