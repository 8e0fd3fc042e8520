/*
 * Renders the address form screen from the view model's form state. The scaffold body shows one of
 * three things, checked in this order: a loading screen, an error screen with retry, or the
 * submittable form. An error dialog may be drawn over it. Field edits, submits and missing-field
 * reports go to the view model, which updates the state that drives the next recomposition. A page
 * view is tracked each time the screen resumes.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.appBarWithBackButton
import com.renmero.mobile.android.core.ui.SubmittableFormScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.feature.address.map.ui.AddAddressErrorDialogKt

@Composable
fun UniversalAddressFormScreen(
    onBackClick: () -> Unit,
    viewModel: AddressFormViewModel = viewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the state only updates while the
    // screen is visible.
    val state by viewModel.formState.collectAsStateWithLifecycle()

    // This fires on every resume, so coming back from the background or another screen records
    // another page view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackPageView()
    }

    // Loading wins over error: if both are set, only the loading screen shows, and it gets no
    // inner padding.
    Scaffold(
        topBar = {
            appBarWithBackButton(
                title = stringResource(ResourceIds.universalAddressFormTitle),
                onBackClick = onBackClick,
            )
        },
    ) { innerPadding ->
        if (state.loading) LoadingScreen()
        else if (state.error != null) GenericErrorScreen(
            modifier = Modifier.padding(innerPadding),
            message = state.error,
            onRetry = { viewModel.fetchAddressForm() },
        ) else SubmittableFormScreen(
            modifier = Modifier.padding(innerPadding),
            fields = state.form,
            submitButtonText = stringResource(ResourceIds.universalAddressFormSubmit),
            onValueChange = { id, inputValue -> viewModel.updateField(id, inputValue) },
            onSubmit = { formData -> viewModel.submitAddress(formData) },
            onInvalid = { missing -> viewModel.reportMissingFields(missing.map { it.source }) },
        )

        // This is drawn after the body branch, so the dialog sits over whichever screen is
        // showing, and dismissing it calls clearErrors.
        state.showOnDialog?.let { message ->
            AddAddressErrorDialogKt.AddAddressErrorDialog(message, viewModel::clearErrors, null, r.of(currentComposer), 0, 4)
        }
    }
}
