/*
 * Renders the modal sheet that confirms a chosen delivery slot, driven by the LoadState held in
 * CarrierBookSlotViewState.selectedSlotState. SlotConfirmationBottomSheet chooses between three
 * bodies: the slot content on success, a one-shot error report on failure, and a shimmering
 * skeleton otherwise. SlotConfirmationBottomSheetContent lays out a scrollable list of slot
 * details, an optional delivery pass card and an optional small order charge bar above a fixed row
 * of two buttons. User actions travel back out through the SlotBookingView callbacks and the
 * onDismissRequest lambda. Each real component has a skeleton twin with matching spacing, so the
 * layout stays steady while loading.
 */
package com.renmero.mobile.android.feature.carriers.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.SmallOrderChargeInfoBarKt
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingView
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonContent
import com.renmero.mobile.android.salt.components.card.CardContent
import com.renmero.mobile.android.salt.components.card.SaltCard
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmerContent
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeletonContent
import com.renmero.mobile.android.salt.theme.SaltTheme

import kotlinx.coroutines.launch

/**
 * The default sheet state has no half-open stop, and confirmValueChange accepts only Expanded, so
 * the sheet state rejects proposed changes toward any other value, such as Hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SlotConfirmationBottomSheet(
    sheetState: CarrierBookSlotViewState,
    callbacks: SlotBookingView,
    onDismissRequest: (String) -> Unit,
    scaffoldState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it == SheetValue.Expanded },
    ),
) {
    // A null slot state is treated as Idle, which makes isVisible false below, so the sheet stays
    // closed until a load starts.
    val data = sheetState.selectedSlotState ?: LoadState.IdleState
    val coroutineScope = rememberCoroutineScope()

    // The sheet's own dismiss reports the current state through onBookSlotError. The
    // onDismissRequest parameter is not used here; it only reaches the content as
    // onSheetDismissed.
    BottomSheet(
        sheetState = scaffoldState,
        isVisible = !data.isIdle(),
        title = BottomSheetTitle(
            text = stringResource(id = ResourceIds.slotConfirmationTitle),
            icon = BottomSheetTitleIcon(
                res = DrawableIds.slotConfirmationIcon,
                tint = SaltTheme.colors.iconAccent,
            ),
            isLoading = data.isLoading(),
        ),
        coroutineScope = coroutineScope,
        onDismissRequest = { callbacks.onBookSlotError(data) },
    ) {
        // Success shows the slot content and Error reports once. Every other state, Loading
        // included, shows the skeleton; while the title's isLoading flag is also set.
        when (data) {
            is LoadState.SuccessState -> {
                // The success payload must be a SelectedSlotState, because the cast below is
                // unchecked.
                SlotConfirmationBottomSheetContent(
                    slotInfo = data.data as SelectedSlotState,
                    onSlotSelected = { callbacks.onDeliveryPassClicked() },
                    onConfirmationError = {
                        coroutineScope.launch {
                            // hide() suspends until the sheet animation ends, so onBookSlotError
                            // runs only after the sheet is off screen.
                            scaffoldState.hide()
                            callbacks.onBookSlotError(data)
                        }
                    },
                    onEcoSlotContinuedClicked = { callbacks.onBookSlotSuccess(data.data.bookSlotResponse) },
                    onRetryClicked = { callbacks.hideLoading() },
                    onSheetDismissed = onDismissRequest,
                )
            }
            is LoadState.ErrorState ->
                LaunchedEffect(Unit) {
                    // Keyed on Unit, this fires once when the error branch enters composition. A
                    // later ErrorState that arrives while the branch is still shown does not fire
                    // it again.
                    callbacks.onBookSlotError(data)
                }
            else -> LoadingContent()
        }
    }
}

/**
 * Content shown inside the open sheet. Each lambda is a pass-through that the caller maps to a
 * SlotBookingView action; this function adds no behaviour of its own.
 */
@Suppress("LongMethod", "CognitiveComplexMethod")
@Composable
fun SlotConfirmationBottomSheetContent(
    slotInfo: SelectedSlotState,
    onSlotSelected: () -> Unit,
    onConfirmationError: () -> Unit,
    onEcoSlotContinuedClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    onSheetDismissed: (String) -> Unit,
) {
    // The test tag here marks the whole sheet body for UI tests.
    Column(
        modifier = Modifier
            .testTag("slot_confirmation_bottom_sheet")
            .fillMaxWidth()
            .background(SaltTheme.colors.background),
    ) {
        // weight with fill = false lets the list shrink to its content but never grow past the
        // space left above the buttons, so long content scrolls while the buttons stay visible.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.large),
            contentPadding = PaddingValues(
                horizontal = SaltTheme.spacing.large,
            ),
        ) {
            // Items always appear in this order: slot details, then the delivery pass, then the
            // small order charge bar. A null sub-state leaves its item out entirely.
            item {
                SlotDetails(
                    primaryInfo = slotInfo.primaryInfo,
                    primaryInfoAccessibility = slotInfo.primaryInfoAccessibility,
                    secondaryInfo = slotInfo.secondaryInfo,
                    orderCutoffTime = slotInfo.orderCutoffTime,
                    note = slotInfo.note,
                    formattedPrice = slotInfo.formattedPrice,
                    isEcoSlot = slotInfo.isEcoSlot,
                    minSpendInfo = slotInfo.minSpendInfo,
                )
            }

            slotInfo.subscriptionState?.let {
                item {
                    // Tapping the pass card calls onSlotSelected, which the caller wires to
                    // onDeliveryPassClicked.
                    DeliveryPass(
                        title = it.title,
                        subtitle = it.subtitle,
                        onClick = onSlotSelected,
                    )
                }
            }

            slotInfo.smallOrderChargeState?.let {
                item {
                    // The compiled bar takes (modifier, text, withVerticalPadding, showLearnMore, onLearnMoreClick, onLinkTapped).
                    SmallOrderChargeInfoBarKt.SmallOrderChargeInfoBar(
                        androidx.compose.ui.r.M0, it.message, false, it.learnMoreUrl != null, onRetryClicked,
                        onSheetDismissed, r.of(currentComposer), 0, 0,
                    )
                }
            }
        }

        // The left button triggers onConfirmationError, which hides the sheet and then reports the
        // error. The right button triggers onEcoSlotContinuedClicked, which passes
        // bookSlotResponse to onBookSlotSuccess.
        NavigationButtons(
            isEcoSlot = slotInfo.isEcoSlot,
            onPrimaryClicked = onConfirmationError,
            onSecondaryClicked = onEcoSlotContinuedClicked,
        )
    }
}

/**
 * Lays out the slot text on the left and the price on the right. Horizontal padding comes from the
 * LazyColumn's contentPadding, not from here.
 */
@Suppress("LongParameterList")
@Composable
private fun SlotDetails(
    primaryInfo: String,
    primaryInfoAccessibility: String?,
    secondaryInfo: String,
    orderCutoffTime: String?,
    note: String?,
    formattedPrice: String,
    isEcoSlot: Boolean,
    minSpendInfo: String?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Weighted children are measured after unweighted ones, so Price keeps its natural width
        // and this column takes whatever width is left.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The accessibility text replaces the spoken description only when it is non-null;
            // otherwise screen readers read primaryInfo itself.
            Text(
                text = primaryInfo,
                modifier = primaryInfoAccessibility?.let { Modifier.semantics { contentDescription = primaryInfoAccessibility } } ?: Modifier,
                style = SaltTheme.typography.title,
            )

            Spacer(
                modifier = Modifier.height(
                    height = SaltTheme.spacing.small,
                ),
            )

            Text(
                text = secondaryInfo,
                style = SaltTheme.typography.body,
            )

            // Each optional line brings its own spacer, so a missing value leaves no gap. The note
            // gets a large gap; the other lines get a small one.
            orderCutoffTime?.let {
                Spacer(
                    modifier = Modifier.height(
                        height = SaltTheme.spacing.small,
                    ),
                )

                Text(
                    text = orderCutoffTime,
                    style = SaltTheme.typography.body,
                )
            }

            minSpendInfo?.let {
                Spacer(
                    modifier = Modifier.height(
                        height = SaltTheme.spacing.small,
                    ),
                )

                Text(
                    text = minSpendInfo,
                    style = SaltTheme.typography.body,
                )
            }

            note?.let {
                Spacer(
                    modifier = Modifier.height(
                        height = SaltTheme.spacing.large,
                    ),
                )

                Text(
                    text = note,
                    style = SaltTheme.typography.body,
                )
            }
        }

        Spacer(
            modifier = Modifier.width(
                width = SaltTheme.spacing.medium,
            ),
        )

        Price(
            isEcoSlot = isEcoSlot,
            formattedPrice = formattedPrice,
        )
    }
}

/**
 * mergeDescendants makes the price text and the eco icon one accessibility node, read together.
 */
@Composable
private fun Price(
    modifier: Modifier = Modifier,
    isEcoSlot: Boolean,
    formattedPrice: String,
) {
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) { },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = formattedPrice,
            style = SaltTheme.typography.body,
        )

        // The icon appears only for eco slots. Its contentDescription becomes part of the merged
        // announcement.
        if (isEcoSlot) {
            Image(
                painter = painterResource(id = EcoSlotInfoDimensions.colorRes),
                contentDescription = stringResource(id = EcoSlotInfoDimensions.textStyleRes),
                modifier = Modifier
                    .padding(start = SaltTheme.spacing.medium)
                    .size(size = Dp(EcoSlotInfoDimensions.smallSpacing))
                    .testTag(tag = "green_van_icon_test_tag"),
            )
        }
    }
}

/**
 * Placeholder for Price: a text bar 0.175 of the available width, followed by an icon placeholder
 * with the same start padding as the eco icon.
 */
@Composable
private fun SkeletonPrice() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SaltTypographySkeletonContent(
            Modifier.fillMaxWidth(0.175f),
            SaltTheme.typography.body,
        )

        SaltIconSkeleton(
            modifier = Modifier.padding(start = SaltTheme.spacing.medium),
        )
    }
}

/**
 * Two equal-width buttons. Only the right button's style and label depend on isEcoSlot, and both
 * variants share one test tag, so tests find it either way.
 */
@Composable
private fun NavigationButtons(
    isEcoSlot: Boolean,
    onPrimaryClicked: () -> Unit = {},
    onSecondaryClicked: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = SaltTheme.spacing.large,
                vertical = SaltTheme.spacing.large,
            )
            .fillMaxWidth(),
    ) {
        SaltButton(
            style = ButtonStyle2.Secondary,
            onClick = onPrimaryClicked,
            modifier = Modifier.weight(1f),
            text = stringResource(id = ResourceIds.slotConfirmationSecondaryButton),
        )

        Spacer(
            modifier = Modifier.width(
                width = SaltTheme.spacing.medium,
            ),
        )

        if (isEcoSlot) {
            SaltButton(
                style = ButtonStyle2.Action,
                onClick = onSecondaryClicked,
                modifier = Modifier.weight(1f)
                    .testTag("slot_confirmation_modal_continue_button"),
                text = stringResource(id = ResourceIds.slotConfirmationEcoContinueButton),
            )
        } else {
            SaltButton(
                style = ButtonStyle2.Primary,
                onClick = onSecondaryClicked,
                modifier = Modifier.weight(1f)
                    .testTag("slot_confirmation_modal_continue_button"),
                text = stringResource(id = ResourceIds.continueButton),
            )
        }
    }
}

/**
 * Skeleton twin of NavigationButtons, with the same padding, weights and gap, so the sheet does
 * not jump when the real buttons replace it.
 */
@Composable
private fun SkeletonNavigationButtons() {
    Row(
        modifier = Modifier
            .padding(
                horizontal = SaltTheme.spacing.large,
                vertical = SaltTheme.spacing.large,
            )
            .fillMaxWidth(),
    ) {
        SaltButtonSkeletonContent(
            modifier = Modifier.weight(1f),
        )

        Spacer(
            modifier = Modifier.width(
                width = SaltTheme.spacing.medium,
            ),
        )

        SaltButtonSkeletonContent(
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Unlike SlotDetails, this row applies its own horizontal padding, because it sits in
 * LoadingContent rather than inside the padded LazyColumn.
 */
@Composable
private fun SkeletonSlotDetails() {
    Row(
        modifier = Modifier
            .padding(horizontal = SaltTheme.spacing.large)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The bars at 0.75 and 0.5 of the width stand in for the primary and secondary lines.
            SaltTypographySkeletonContent(
                Modifier.fillMaxWidth(0.75f),
                SaltTheme.typography.heading,
            )

            Spacer(
                modifier = Modifier.height(
                    height = SaltTheme.spacing.small,
                ),
            )

            SaltTypographySkeletonContent(
                Modifier.fillMaxWidth(0.5f),
                SaltTheme.typography.body,
            )
        }

        Spacer(
            modifier = Modifier.width(
                width = SaltTheme.spacing.medium,
            ),
        )

        SkeletonPrice()
    }
}

/**
 * Shows the subscription title and optional subtitle as a tappable card with the delivery pass
 * icon.
 */
@Composable
fun DeliveryPass(
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
) {
    SaltCard(
        content = CardContent.Default(
            title = title,
            description = subtitle,
            icon = DrawableIds.deliveryPassIcon,
            onClick = onClick,
        ),
    )
}

/**
 * One shimmer covers both skeleton parts, so they animate together. This is what the sheet shows
 * for any state that is neither success nor error.
 */
@Suppress("UndocumentedPublicFunction")
@Composable
fun LoadingContent() {
    SaltShimmerContent {
        SkeletonSlotDetails()
        SkeletonNavigationButtons()
    }
}
