/*
 * Draws the delivery pass settings screen from the view model's state and carries out the
 * navigation events it emits. State and events are collected from DeliveryPassViewModel. Each new
 * event goes to the view model's navigator, along with an activity-result launcher. An address
 * picked through that launcher comes back through onAddressResult into onAddAddressFromCandidate.
 * On every resume the screen view is reported and a load is retried. The content shows loading, an
 * error with retry, or an optional content block followed by a layout chosen per DeliveryPassState
 * subtype, and both subscribed states share SubscribedPassContent.
 */
package com.renmero.mobile.android.feature.subscriptions.ui

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.feature.subscriptions.model.CardDetails
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassSettingsScreenState
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState.AutoRenewablePass
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState.EligibleUserWithAddress
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState.EligibleUserWithNoAddress
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState.ExpiringPass
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState.NonEligibleUserWithAddress
import com.renmero.mobile.android.feature.subscriptions.model.DeliveryPassState.NonEligibleUserWithNoAddress
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.button.SaltButtonStyle
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult

/**
 * Entry point to check if the current user has eligibility for delivery pass.
 */
@Composable
fun DeliveryPassSettingsScreen(
    viewModel: DeliveryPassViewModel = viewModel()
) {
    OspTheme {
        // Lifecycle-aware collection stops reading the flow while the screen is below STARTED and
        // resumes afterwards, so the UI always reflects the latest state on return.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Navigation events arrive wrapped so that getContentIfNotHandled can hand out each event
        // once, even though the state holding it is read on every recomposition.
        val eventState by viewModel.navigationEvents.collectAsStateWithLifecycle()

        // The launcher is created during composition and remembered, so the same instance survives
        // recompositions and can be handed to the navigator; any result, including a cancel, is
        // passed to onAddressResult.
        val addressResultLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { onAddressResult(viewModel, it) }
        )

        val localActivity = LocalActivity.current

        // Handles one-off navigation events emitted by the view model
        LaunchedEffect(eventState) {
            // The event is taken before the activity check, so when no activity is present the
            // event is read and then dropped rather than kept for later.
            eventState.getContentIfNotHandled()?.let { event ->
                if (localActivity != null) {
                    // The launcher is passed along so that screens started by the navigator can
                    // report back to this screen.
                    viewModel.navigator.navigate(localActivity, event, addressResultLauncher)
                }
            }
        }

        // This triggers again:
        // - everytime the user goes back to screen
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            // LifecycleEventEffect also fires on the first resume after entering composition, so
            // this block doubles as the initial load and screen-view report.
            viewModel.viewScreenView()

            viewModel.retryLoad()
        }

        DeliveryPassSettingsContent(state, viewModel)
    }
}

/**
 * Only a RESULT_OK result whose extras hold an AutoCompleteResult under "_autocomplete_result"
 * reaches the view model. A cancel, missing data or an extra of another type is ignored because of
 * the safe cast.
 */
private fun onAddressResult(viewModel: DeliveryPassViewModel, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
        val resultData = (result.data?.getSerializableExtra("_autocomplete_result") as? AutoCompleteResult)
        resultData?.let {
            // Only the label and identifier of the chosen candidate are forwarded; the rest of the
            // result is discarded here.
            viewModel.onAddAddressFromCandidate(it.label, it.identifier)
        }
    }
}

@Composable
private fun DeliveryPassSettingsContent(
    state: DeliveryPassSettingsScreenState,
    view: DeliveryPassSettingsView
) {
    // Order matters: isLoading is tested first, so a loading state hides any error, and the
    // content branch runs only when neither applies.
    when {
        state.isLoading -> LoadingScreen()
        // The error is a string resource id, resolved here for the title, and the retry button
        // calls hideLoading on the view.
        state.error != null -> {
            EmptyOrErrorScreen(
                title = stringResource(state.error),
                buttonText = stringResource(R.string.common__retry),
                onButtonClick = view::hideLoading
            )
        }
        else -> {
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())) {
                // Clicking the content block calls showLoading; ContentBlock draws nothing when
                // there is no model or its background is invalid.
                ContentBlock(state.contentBlockUiModel, view::showLoading)

                // When there is no DeliveryPassState, only the content block, if any, is shown;
                // the four callbacks are mapped in order onto showMessage, showContent and
                // showError.
                state.state?.run {
                    DeliveryPassContent(
                        this, view::showMessage, view::showContent, view::showError
                    )
                }
            }
        }
    }
}

@Composable
private fun ContentBlock(model: ContentBlockUiModel?, onClick: () -> Unit) {
    // The spacer is added only together with the block, so no empty gap appears above the pass
    // content when the block is hidden.
    if (model != null && model.hasValidBackground) {
        ContentBlockComposable(model, onClick)
        Spacer(Modifier.height(SaltTheme.spacing.spacingUnit))
    }
}

@Composable
fun DeliveryPassContent(
    state: DeliveryPassState,
    onSeeMore: (String, Boolean) -> Unit,
    onAddAddress: () -> Unit,
    onManagePass: (String) -> Unit
) {
    // Every DeliveryPassState subtype maps to one layout here; the two no-address states both call
    // onAddAddress from the primary button.
    when (state) {
        is EligibleUserWithNoAddress -> {
            EmptyOrErrorScreen(
                title = state.message,
                secondaryActionText = stringResource(R.string.delivery_pass__merch_action_btn1),
                buttonText = stringResource(R.string.delivery_pass__merch_action_btn2),
                onButtonClick = onAddAddress
            )
        }

        is AutoRenewablePass -> {
            // An auto-renewing pass uses a success banner with the active icon, while ExpiringPass
            // below uses the same layout with a warning banner and expiring icon; both open
            // manageSubscriptionLink.
            SubscribedPassContent(
                message = state.message,
                state = AlertBannerType.Success,
                cardDetails = state.cardDetails,
                imageRes = R.drawable.ic_delivery_pass_active,
                iconTint = SaltTheme.colors.iconSuccess,
                buttonText = stringResource(R.string.delivery_pass__merch_action_btn3),
                buttonAction = { onManagePass(state.manageSubscriptionLink) }
            )
        }

        is ExpiringPass -> {
            SubscribedPassContent(
                message = state.message,
                state = AlertBannerType.Warning,
                cardDetails = state.cardDetails,
                imageRes = R.drawable.ic_delivery_pass_expiring,
                iconTint = SaltTheme.colors.iconWarning,
                buttonText = stringResource(R.string.delivery_pass__merch_action_btn3),
                buttonAction = { onManagePass(state.manageSubscriptionLink) }
            )

        }

        is EligibleUserWithAddress -> {
            // Both address-holding states open allSubscriptionsLink, and the Boolean tells
            // onSeeMore which one it is: true here for eligible users, false below for
            // non-eligible ones.
            EmptyOrErrorScreen(
                title = state.message,
                buttonText = stringResource(R.string.delivery_pass__merch_action_btn4),
                onButtonClick = { onSeeMore(state.allSubscriptionsLink, true) }
            )
        }

        is NonEligibleUserWithAddress -> {
            EmptyOrErrorScreen(
                title = state.message,
                buttonText = stringResource(R.string.delivery_pass__merch_action_btn4),
                onButtonClick = { onSeeMore(state.allSubscriptionsLink, false) }
            )
        }

        is NonEligibleUserWithNoAddress -> {
            // This layout differs from the eligible no-address case only in its secondary action
            // text.
            EmptyOrErrorScreen(
                title = state.message, buttonText = stringResource(R.string.delivery_pass__merch_action_btn2),
                secondaryActionText = stringResource(R.string.delivery_pass__merch_action_btn5), onButtonClick = onAddAddress
            )
        }
    }
}

@Composable
private fun SubscribedPassContent(
    message: String,
    state: AlertBannerType,
    cardDetails: CardDetails,
    @DrawableRes imageRes: Int,
    iconTint: Color,
    buttonText: String,
    buttonAction: () -> Unit
) {
    // The layout stacks a banner, a details card and a full-width button, separated by spacers of
    // four spacing units and one spacing unit.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = SaltTheme.spacing.spacing8x,
                vertical = SaltTheme.spacing.spacingUnit
            )
    ) {
        SaltAlertBanner(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            type = state,
            state = AlertBannerState.Visible(false),
        )

        Spacer(modifier = Modifier.height(SaltTheme.spacing.spacing4x))

        SubscribedDeliveryPassCardCompose(
            cardDetails = cardDetails,
            imageRes = imageRes,
            iconTint = iconTint
        )

        Spacer(modifier = Modifier.height(SaltTheme.spacing.spacingUnit))

        SaltButton(
            style = SaltButtonStyle.Primary,
            onClick = buttonAction,
            modifier = Modifier.fillMaxWidth(),
            text = buttonText,
        )
    }
}

@Composable
private fun SubscribedDeliveryPassCardCompose(
    cardDetails: CardDetails,
    @DrawableRes imageRes: Int,
    iconTint: Color
) {

    SaltBox(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight lets the text column take all width left over after the fixed 24 dp
                // icon, so long text wraps instead of pushing the icon off the row.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = cardDetails.planLengthAndChargeMessage,
                        style = SaltTheme.typography.heading
                    )

                    Text(
                        text = cardDetails.benefitDescription,
                        style = SaltTheme.typography.body
                    )

                    // The plan description is optional; null and empty values both skip the line
                    // rather than leaving a blank text row.
                    if (!cardDetails.planDescription.isNullOrEmpty()) {
                        Text(
                            text = cardDetails.planDescription,
                            style = SaltTheme.typography.body
                        )
                    }

                    val cancelSubscriptionMessage =
                        stringResource(R.string.delivery_pass__subscription_details__cancel_subscription)
                    // The cancel text is shown only when its string resource resolves to a
                    // non-empty value, so an empty value hides this line without any change to the
                    // code.
                    if (cancelSubscriptionMessage.isNotEmpty()) {
                        Text(
                            text = cancelSubscriptionMessage,
                            style = SaltTheme.typography.caption
                        )
                    }
                }

                // With contentDescription set to null, accessibility services treat the icon as
                // decorative, since the state it signals is already stated in the banner text.
                Icon(
                    painterResource(imageRes),
                    contentDescription = null,
                    tint = iconTint,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    )
}
