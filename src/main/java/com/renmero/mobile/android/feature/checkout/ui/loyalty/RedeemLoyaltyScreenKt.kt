/*
 * Shows a checkout bottom sheet that lets the user apply a loyalty balance to the order.
 * RedeemLoyaltyDialogScreen connects the view model to the UI: it turns one-shot loading events
 * into an onResult callback, records a page view on each resume, and renders the collected view
 * state. RedeemLoyaltyContent picks a loading, error or success layout. The success layout builds
 * a lazy list from the LazyListScope helpers below, each adding one item. AnimatedProgressBar
 * animates its fill toward a whole-number percentage.
 */
package com.renmero.mobile.android.feature.checkout.ui.loyalty

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.utils.spacerItem
import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyState
import com.renmero.mobile.android.feature.checkout.model.loyalty.RedeemLoyaltyProgress
import com.renmero.mobile.android.feature.checkout.model.loyalty.RedeemLoyaltyViewModel
import com.renmero.mobile.android.feature.checkout.model.loyalty.RedeemLoyaltyViewState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBanner
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.button.Button
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.mapNotNull

@Composable
fun RedeemLoyaltyDialogScreen(
    viewModel: RedeemLoyaltyViewModel = viewModel(),
    onResult: (Boolean) -> Unit,
) = OspTheme {
    // The constant key starts this collector once when the screen enters composition and keeps it
    // running across recompositions. Events that getContentIfNotHandled maps to null are dropped
    // by mapNotNull, so only unwrapped LoyaltyApplied events reach onResult, carrying their
    // applied flag.
    LaunchedEffect("RedeemLoyaltyEvent") {
        viewModel.loadingState
            .mapNotNull { it.getContentIfNotHandled() }
            .collect { event ->
                when (event) {
                    is LoyaltyState.LoyaltyApplied -> onResult(event.applied)
                }
            }
    }

    // This runs on every ON_RESUME, not only the first one, so returning to the screen from the
    // background logs another page view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackApplyLoyaltyPageView()
    }

    // Collection pauses while the lifecycle is below STARTED, and the last state is kept for the
    // next recomposition.
    val state by viewModel.state.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .scrollable(rememberScrollState(), Orientation.Vertical),
    ) {
        // Closing the sheet is routed to continueWithoutLoyalty, so dismissing it counts as a
        // choice the view model handles.
        BottomSheetTitle(
            title = stringResource(id = ResourceIds.loyaltyBalance),
            onCloseClick = viewModel::continueWithoutLoyalty,
        )
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            RedeemLoyaltyContent(
                state = state,
                onClick = viewModel::applyLoyalty,
            )

            // Box stacks its children, so notifications draw on top of the content rather than
            // below it.
            SaltNotifications(viewModel)
        }
    }
}

@Composable
fun RedeemLoyaltyContent(
    state: RedeemLoyaltyViewState,
    onClick: () -> Unit,
) {
    // The branches are checked in order, so if isLoading and isError are both true, the loading
    // screen wins.
    when {
        state.isLoading -> LoadingScreen()

        state.isError -> EmptyOrErrorScreen(
            title = "",
        )

        else -> {
            // Any state that is neither loading nor an error is drawn as success, including one
            // whose strings are still empty.
            SuccessScreen(
                state = state,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun SuccessScreen(
    modifier: Modifier = Modifier,
    state: RedeemLoyaltyViewState,
    onClick: () -> Unit,
) {
    // These fixed gaps are used together with the theme's default spacing to lay out the vertical
    // rhythm of the list.
    val spacing43 = 43.dp
    val spacing10 = 10.dp
    val spacingDefault = SaltTheme.spacing.default

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = spacingDefault),
    ) {
        spacerItem(spacing43)
        itemLoyaltyHeader()
        spacerItem(spacing43)
        itemLoyaltyBalance(balance = state.loyaltyBalance)
        spacerItem(spacing10)

        // Without progress the order discount is shown instead
        if (state.progress == null) {
            itemOrderDiscount(discount = state.orderDiscount)
        } else if (state.progress.hasProgress) {
            // This branch runs only when progress is non-null and hasProgress is true. A non-null
            // progress with hasProgress false shows neither the discount row nor the bar.
            itemLoyaltyProgress(progress = state.progress)
        }

        // Both the spacer and the banner sit inside the check, so a null or blank message leaves
        // no empty gap.
        if (!state.alertMessage.isNullOrBlank()) {
            spacerItem(spacingDefault)
            // After the isNullOrBlank check, alertMessage is smart-cast to a non-null String.
            itemLoyaltyRedeemAlert(message = state.alertMessage)
        }

        spacerItem(spacingDefault)
        // The button stays on screen but is disabled whenever canRedeem is false, so taps cannot
        // reach applyLoyalty.
        itemApplyLoyaltyButton(canRedeem = state.canRedeem, onClick = onClick)
        spacerItem(spacing10)
    }
}

/**
 * Each LazyListScope helper adds exactly one item, so the call order in SuccessScreen is the order
 * of the rows.
 */
fun LazyListScope.itemLoyaltyHeader() {
    item {
        RedeemLoyaltyHeader()
    }
}

fun LazyListScope.itemLoyaltyBalance(
    balance: String,
) {
    // The row holds a fixed label on the left and the formatted balance on the right, and the test
    // tag lets UI tests find it.
    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("balance"),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(id = ResourceIds.loyaltyBalance),
                style = SaltTheme.typography.bodyLargeBold,
            )
            Text(
                text = balance,
                style = SaltTheme.typography.bodyLargeRegular,
            )
        }
    }
}

fun LazyListScope.itemOrderDiscount(
    discount: String,
) {
    // Same label-and-value layout as the balance row, but the value is tinted with the positive
    // text colour.
    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("order_discount"),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(id = ResourceIds.orderDiscount),
                style = SaltTheme.typography.bodyLargeBold,
            )
            Text(
                text = discount,
                color = SaltTheme.colors.textPositive,
                style = SaltTheme.typography.bodyLargeRegular,
            )
        }
    }
}

fun LazyListScope.itemLoyaltyRedeemAlert(
    message: String,
) {
    item {
        // The alert is always shown as a warning, with the message used as its title.
        AlertBanner(
            title = message,
            type = AlertBannerType.Warning,
            state = AlertBannerState.Visible(false),
        )
    }
}


fun LazyListScope.itemLoyaltyProgress(
    progress: RedeemLoyaltyProgress,
) {
    // The message is stacked above the bar with the theme's default spacing between them, and the
    // message carries its own test tag.
    item {
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.default),
        ) {
            Text(
                modifier = Modifier.testTag("below_min_message"),
                text = progress.belowMinMessage,
                style = SaltTheme.typography.bodySmallRegular,
            )
            AnimatedProgressBar(percentage = progress.percentageTowardMin)
        }
    }
}

fun LazyListScope.itemApplyLoyaltyButton(
    canRedeem: Boolean,
    onClick: () -> Unit,
) {
    item {
        Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = ResourceIds.applyLoyalty),
            style = ButtonStyle.Primary,
            isDisabled = !canRedeem,
            onClick = onClick,
        )
    }
}

/**
 * Turns a whole-number percentage into a 0..1 fill fraction and animates the bar toward it. For
 * example, 45 becomes 0.45f and fills 45% of the track's width.
 */
@Composable
fun AnimatedProgressBar(
    percentage: Int,
) {
    // The fraction starts at 0 and is only set by the effect after the first composition. That way
    // the bar visibly animates from empty to its target.
    var percentageFraction by remember { mutableFloatStateOf(0.0f) }
    val progress by animateFloatAsState(
        targetValue = percentageFraction,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "RedeemLoyaltyScreenProgressAnimation",
    )
    val shape = RoundedCornerShape(10.dp)
    val borderWidth = 1.dp

    Box(
        modifier = Modifier
            .height(20.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(color = SaltTheme.colors.backgroundActionSecondary)
            .border(borderWidth, SaltTheme.colors.borderActionSecondary, shape)
            .testTag("progress_towards_min")
            .semantics(mergeDescendants = true) {
                // Accessibility gets the target fraction rather than the value mid-animation, so
                // screen readers report the final progress right away.
                progressBarRangeInfo = ProgressBarRangeInfo(
                    current = percentageFraction,
                    range = 0f..1f,
                )
            },
    ) {
        // The fill is clipped and bordered with the same rounded shape as the track, so its ends
        // match the track's corners at any width.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress)
                .clip(shape)
                .background(color = SaltTheme.colors.backgroundActionPrimary)
                .border(borderWidth, SaltTheme.colors.borderActionPrimary, shape),
        )
    }

    // Keying on percentage restarts the effect when the value changes, and the animation then
    // moves from its current position to the new target.
    LaunchedEffect(key1 = percentage) {
        // Converting to Float before dividing avoids integer division, which would turn every
        // value below 100 into 0.
        percentageFraction = percentage.toFloat() / 100
    }
}
