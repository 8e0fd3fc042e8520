/*
 * Shows the delivery preferences screen. The entry composable collects the view model's state,
 * starts one load, and hands the state and view-model callbacks to a stateless view. That view
 * switches on the state: a shimmer skeleton while Idle, a mapped error panel with retry on Error,
 * and on Success a scrollable form with a heading, a description, one checkbox for separating raw
 * products and a save button. Nothing is stored here; each user action goes back through a
 * callback, and the screen redraws from whatever state the view model emits next.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.Strings
import com.renmero.mobile.android.core.ui.CenteredConstrainedMaxWidthPortraitBox
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyStateView
import com.renmero.mobile.android.core.util.extensions.asHeading
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.button.SaltButtonStyle
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxBoolean
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmerContent
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
public fun DeliveryPreferencesScreen(
    viewModel: DeliveryPreferencesViewModel,
    errorMessageMapper: ErrorMessageMapper,
) {
    // Collection runs only while the lifecycle is at least STARTED, so updates emitted while the
    // screen is in the background are picked up on return.
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    // The Unit key keeps the effect from restarting on recomposition, so loadPreferences runs once
    // each time this composable enters composition.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadPreferences()
    }

    CenteredConstrainedMaxWidthPortraitBox {
        DeliveryPreferencesView(
            state = viewState,
            errorMessageMapper = errorMessageMapper,
            onChangeSeparateRawProductsPreference = viewModel::onSeparateRawProductsChanged,
            onSave = viewModel::saveRawProductsSegregation,
            onClickRetry = viewModel::loadPreferences,
        )
    }
}

@Composable
fun DeliveryPreferencesView(
    state: DeliveryPreferencesState,
    errorMessageMapper: ErrorMessageMapper,
    onChangeSeparateRawProductsPreference: (Boolean) -> Unit = {},
    onSave: () -> Unit = {},
    onClickRetry: () -> Unit = {},
) {
    // Idle has no view of its own and shows the loading skeleton.
    when (state) {
        is DeliveryPreferencesState.Error -> {
            DeliveryPreferencesErrorView(
                error = state.error,
                errorMessageMapper = errorMessageMapper,
                onClickRetry = onClickRetry,
            )
        }
        DeliveryPreferencesState.Idle -> {
            DeliveryPreferencesLoadingView()
        }
        is DeliveryPreferencesState.Success -> {
            DeliveryPreferencesSuccessView(
                state = state,
                onChangeSeparateRawProductsPreference = onChangeSeparateRawProductsPreference,
                onSave = onSave,
            )
        }
    }
}

@Composable
fun DeliveryPreferencesLoadingView() {
    // Tells screen reader users that the preferences are being loaded
    LocalView.current.announceForAccessibility(stringResource(Strings.deliveryPreferencesLoading))
    SaltShimmerContent(Modifier.fillMaxSize(), SaltTheme.colors.skeletonBackground) {
        SkeletonLoadingListView()
    }
}

@Composable
fun DeliveryPreferencesErrorView(
    error: Throwable,
    errorMessageMapper: ErrorMessageMapper,
    onClickRetry: () -> Unit,
) {
    // Icon, title and message all come from the same throwable through the mapper; the fallback
    // message does not depend on the error.
    EmptyStateView(
        icon = errorMessageMapper.getIconRes(error),
        title = errorMessageMapper.getTitle(error),
        message = errorMessageMapper.getMessageText(error),
        fallbackErrorMessage = errorMessageMapper.getFallbackMessage(),
        onClickRetry = onClickRetry,
        modifier = Modifier
            .padding(SaltTheme.spacing.screenEdge)
            .testTag("delivery_preference_screen_error_view_test_tag"),
    )
}

@Composable
fun DeliveryPreferencesSuccessView(
    state: DeliveryPreferencesState.Success,
    onChangeSeparateRawProductsPreference: (Boolean) -> Unit = {},
    onSave: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = SaltTheme.spacing.screenEdge)
            .padding(top = SaltTheme.spacing.contentSpacing, bottom = SaltTheme.spacing.bottomContentPadding),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.contentSpacing)
    ) {
        Text(
            text = stringResource(id = Strings.deliveryPreferencesTitle),
            modifier = Modifier
                .asHeading(),
            style = SaltTheme.typography.title,
        )

        // The description comes from the state rather than a string resource.
        Text(
            text = state.description,
            modifier = Modifier
                .testTag("delivery_preference_screen_description_test_tag"),
            style = SaltTheme.typography.body,
        )

        SaltCheckboxBoolean(
            checked = state.separateRawProducts,
            label = state.checkboxDescription,
            onCheckChange = { onChangeSeparateRawProductsPreference(it) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("delivery_preference_screen_checkbox_test_tag"),
        )

        SaltButton(
            style = SaltButtonStyle.Primary,
            onClick = { onSave() },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("delivery_preference_screen_save_button_test_tag"),
            isLoading = state.isSaving,
            text = stringResource(Strings.save),
        )
    }
}
