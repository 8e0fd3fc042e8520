/*
 * Renders the screen for replacing a failed payment on an order, along with sample states built
 * from the same types. The overload that takes a view model collects its state and summary flows
 * and turns user actions into view-model events. It then hands plain values to the stateless
 * overload. That overload picks loading, error or success content from the order's load state. It
 * also shows the PSP 3DS challenge web view, a loading dialog and an error dialog whenever their
 * state fields are set. Success content is a lazy list with at most one payment section,
 * external-wallet or internal, and a summary widget with the confirm button.
 */
package com.renmero.mobile.android.feature.updatepayment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.accessibility.AccessibilityText
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.DrawableIconRes
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.extensions.asHeading
import com.renmero.mobile.android.feature.updatepayment.ui.UpdateFailedPaymentState.PaymentMethod
import com.renmero.mobile.android.lib.payment.ui.PaymentItem
import com.renmero.mobile.android.lib.payment.ui.PaymentItemRow
import com.renmero.mobile.android.lib.payment.ui.PspWebView
import com.renmero.mobile.android.lib.instalments.ui.SavePaymentMethod
import com.renmero.mobile.android.lib.slot.ui.DeliveryCard
import com.renmero.mobile.android.lib.slot.ui.FulfilmentCard
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoState
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState
import com.renmero.mobile.android.lib.slot.ui.model.HeaderState
import com.renmero.mobile.android.lib.summarywidget.model.AmountData
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.DeltaLine
import com.renmero.mobile.android.lib.summarywidget.model.SingleContent
import com.renmero.mobile.android.lib.summarywidget.model.SummaryPayment
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryViewWithDefaults
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.common.SaltIcon
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.launch

// Sample data for the update payment screen states
private val paymentMethods = listOf(
    PaymentMethod(
        id = "1",
        state = PaymentMethod.PaymentState.SelectionState.Selected,
        iconRes = R.drawable.ocsw_checkout_card_mastercard,
        value = "**** **** **** 1234",
        method = "Mastercard",
        type = "CARDS",
    ),
    PaymentMethod(
        id = "2",
        state = PaymentMethod.PaymentState.SelectionState.Unselected,
        iconRes = R.drawable.ocsw_checkout_card_visa,
        value = "**** **** **** 5678",
        method = "Visa",
        type = "CARDS",
    ),
    PaymentMethod(
        id = "3",
        state = PaymentMethod.PaymentState.Failed,
        iconRes = R.drawable.ocsw_checkout_card_amex,
        value = "**** **** **** 9012",
        method = "Amex",
        type = "CARDS",
    ),
)

/**
 * Basket total of £82.56 with every optional summary part empty or null. Because orderDeltas is
 * null here, SuccessScreen uses the smaller bottom padding when this summary is passed in.
 */
private val summary = SummaryWidgetContent(
    BasketTotalPrice(
        formattedTotal = "£82.56",
        secondaryText = null,
        amount = null,
        type = BasketTotalPrice.Type.Total,
    ),
    emptyList(),
    emptyList(),
    null,
    emptyList(),
    false,
    false,
    null,
    null,
    SingleContent(),
    null,
)
/**
 * Both deliveryInfo and fulfillmentState are set, so only the delivery card is rendered.
 * priceTotal matches the summary total of £82.56.
 */
private val successContent = UpdateFailedPaymentState.Order(
    deliveryInfo =
        DeliveryInfoUiModel(
            title = "Delivery: Fri 28 Mar 08:00 — 09:00 GMT",
            address = "test - 1 Example Road, Sampletown, AB1 2CD, United Kingdom",
        ),
    fulfillmentState = FulfilmentCardState(
        header = HeaderState("Delivery", null),
        deliveryInfo = DeliveryInfoState(
            time = "Fri 28 Mar 08:00 — 09:00 GMT",
            timeAccessibility = "Fri 28 Mar 08:00 to 09:00 GMT",
            address = "test - 1 Example Road, Sampletown, AB1 2CD, United Kingdom",
            deliveryDetails = DeliveryDetailsUiModel(
                dropOffOption = null,
                entryInstruction = null,
                deliveryAsset = null,
                additionalInformation = null,
            ),
            collectionInstructions = null,
            mapQuery = null,
        ),
        ageVerificationAlert = null,
    ),
    priceTotal = "£82.56",
    summaryWidgetContent = summary,
)
/**
 * Internal-wallet case. Since isExternalWallet is false, SuccessScreen shows the internal section.
 * There, PaymentMethodsList splits the three sample methods into two selectable ones, Mastercard
 * at index 0 (Selected) and Visa at index 1, and one read-only Failed Amex at expired index 0.
 * selectedIndex comes out as 0.
 */
private val successUiState = UpdateFailedPaymentState(
    order = LoadState.SuccessState(successContent),
    isExternalWallet = false,
    paymentMethods = paymentMethods,
    savePaymentMethod = false,
    isNonSavePaymentForExternalWalletAvailable = false,
    paymentPolicyUrl = null,
)
/**
 * Adds a loyalty delta line to the summary, a failed MonetaryItem and a loyalty amount. The
 * non-null orderDeltas switches SuccessScreen to the larger bottom padding.
 */
private val loyaltyContent = successContent.copy(
    summaryWidgetContent = summary.copy(
        orderDeltas = SummaryPayment(
            collapsedLines = listOf(DeltaLine("Loyalty points", AmountData("£10.00"))),
            expandedLines = emptyList(),
        ),
    ),
    failedPaymentMethod = PaymentItem.MonetaryItem(
        paymentTitleContentDescription = "**** 1234 (09/29)",
        paymentTitle = "Visa ending in 1234",
        paymentIconId = R.drawable.ocsw_checkout_card_visa,
        paymentIconContentDescriptionId = R.string.temp,
    ),
    loyaltyPaymentAmount = "£10.00",
)
/**
 * External-wallet case. isExternalWallet is true and failedPaymentMethod is set, so the external
 * section is shown and the internal list is not. The save checkbox appears because
 * isNonSavePaymentForExternalWalletAvailable is true. Its policy URL is paymentPolicyUrl passed
 * through orEmpty, so null becomes an empty string. The "£10.00" loyalty line is also rendered.
 */
private val loyaltyUiState = UpdateFailedPaymentState(
    order = LoadState.SuccessState(loyaltyContent),
    isExternalWallet = true,
    paymentMethods = emptyList(),
    savePaymentMethod = false,
    isNonSavePaymentForExternalWalletAvailable = true,
    paymentPolicyUrl = null,
)

/**
 * Hosts the PSP challenge page from state.challenge.pspWebUrl in the state's own web view client.
 * Cancelling the web view is routed to that client's generic error handling rather than to a
 * screen callback. imePadding keeps the page above the soft keyboard.
 */
@Composable
fun PspWeb3DSChallengeWebView(
    state: PspWeb3DSChallengeState,
    isGooglePayEnabled: Boolean,
    isWebViewSecurityEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    PspWebView(
        initialUrl = state.challenge.pspWebUrl,
        webViewClient = state.webViewClient,
        modifier = modifier.imePadding().testTag("webview"),
        isGooglePayEnabled = isGooglePayEnabled,
        isWebViewSecurityEnabled = isWebViewSecurityEnabled,
        onCancel = { state.webViewClient.handleGenericError() },
    )
}

/**
 * Stateful entry point. summaryFlow starts as null, so no summary widget or confirm button is
 * drawn until it emits. Every action except the save-method toggle is sent through onEvent. The
 * toggle goes straight to setSavePaymentMethod.
 */
@Composable
internal fun UpdateFailedPaymentScreen(
    viewModel: UpdatePaymentViewModel,
    orderRefs: String,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val summary by viewModel.summaryFlow.collectAsStateWithLifecycle(initialValue = null)

    // Fires on every ON_RESUME, including the first one and each return to the screen, such as
    // after leaving the app for an external page.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onEvent(UpdatePaymentState.Completed)
    }

    UpdateFailedPaymentScreen(
        orderRefs = orderRefs,
        state = state,
        summary = summary,
        onRetry = { viewModel.onEvent(UpdatePaymentState.Retrying) },
        onConfirm = { viewModel.onEvent(UpdatePaymentState.ConfirmPayment) },
        onSavePaymentMethodChanged = viewModel::setSavePaymentMethod,
        onPaymentMethodSelected = { viewModel.onEvent(UpdatePaymentState.SelectPaymentMethod(it)) },
        onAddPaymentMethod = { viewModel.onEvent(UpdatePaymentState.AddPaymentMethod) },
        onDismissError = { viewModel.onEvent(UpdatePaymentState.Dismissed) },
    )
}

@Composable
fun UpdateFailedPaymentScreen(
    orderRefs: String,
    state: UpdateFailedPaymentState?,
    summary: SummaryWidgetContent?,
    onRetry: () -> Unit,
    onConfirm: () -> Unit,
    onSavePaymentMethodChanged: (Boolean) -> Unit,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
    onAddPaymentMethod: () -> Unit,
    onDismissError: () -> Unit,
) {
    // Branch order matters. A null state renders no main content, and loading is checked before
    // error. The last branch also needs the SuccessState type check so that order.data can be
    // read. A load state matching none of these renders no main content.
    when {
        state == null -> Unit
        state.order.isLoading() -> LoadingScreen()
        state.order.isError() -> GenericErrorScreen(
            modifier = Modifier.testTag("error_screen"),
            onRetry = onRetry,
        )
        state.order is LoadState.SuccessState ->
            SuccessScreen(
                title = orderRefs,
                order = state.order.data,
                state = state,
                summary = summary,
                onConfirm = onConfirm,
                onSavePaymentMethodChanged = onSavePaymentMethodChanged,
                onPaymentMethodSelected = onPaymentMethodSelected,
                onAddPaymentMethod = onAddPaymentMethod,
            )
    }

    // Checked independently of the when above, so the challenge web view can appear alongside
    // loading, error or success content whenever pspWeb3DSChallengeState is non-null.
    state?.pspWeb3DSChallengeState?.let { webState ->
        PspWeb3DSChallengeWebView(
            state = webState,
            isGooglePayEnabled = webState.isGooglePayEnabled,
            isWebViewSecurityEnabled = webState.isWebViewSecurityEnabled,
        )
    }

    // The same showPspLoadingDialog flag also puts the summary confirm button into its loading state.
    if (state != null && state.showPspLoadingDialog) {
        // Title and message come from string resources, and the dialog stays up for as long as the
        // flag remains true.
        LoadingDialogKt.LoadingDialog(
            stringResource(id = R.string.ocsw_update_payment_loading_title),
            stringResource(id = R.string.ocsw_update_payment_loading_message),
            r.of(currentComposer),
            0,
        )
    }

    // Shown whenever an error message is present, even together with the loading dialog.
    // Dismissing it calls onDismissError, which the stateful overload maps to the Dismissed event.
    state?.dialogPaymentErrorMessage?.let {
        ErrorDialogKt.ErrorDialog(it, onDismissError, r.of(currentComposer), 0)
    }
}

/**
 * The lazy list and the summary widget are siblings in one Box. The summary draws after the list,
 * so the list's bottom content padding is what keeps its last item from ending up under the
 * summary.
 */
@Composable
private fun SuccessScreen(
    modifier: Modifier = Modifier,
    title: String,
    order: UpdateFailedPaymentState.Order,
    state: UpdateFailedPaymentState,
    summary: SummaryWidgetContent?,
    onConfirm: () -> Unit,
    onSavePaymentMethodChanged: (Boolean) -> Unit,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
    onAddPaymentMethod: () -> Unit,
) {
    // The same medium spacing is used for the horizontal content padding and the gap between list
    // items.
    val horizontalPadding = SaltTheme.spacing.medium
    val padding = SaltTheme.spacing.medium
    // Leaves room below the list for the summary widget, which is taller when it shows order deltas
    val extraPadding = dimensionResource(
        if (summary != null && summary.orderDeltas != null) {
            R.dimen.summary_bottom_padding_with_deltas
        } else {
            R.dimen.summary_bottom_padding
        },
    )
    Box(
        modifier = modifier,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = horizontalPadding, end = horizontalPadding, bottom = extraPadding),
            verticalArrangement = Arrangement.spacedBy(padding),
        ) {
            // Header and divider always come first. They are followed by at most one of the
            // delivery or fulfilment cards.
            itemHeader(title)
            itemDivider()

            // deliveryInfo takes priority. The fulfilment card is shown only when deliveryInfo is
            // null, and neither card is shown when both are null.
            if (order.deliveryInfo != null) {
                itemDeliveryCard(order.deliveryInfo)
            } else if (order.fulfillmentState != null) {
                itemFulfilmentCard(order.fulfillmentState)
            }

            // Both conditions are required. An external-wallet state with no failedPaymentMethod
            // shows no payment section at all, because the internal section below is also skipped.
            if (state.isExternalWallet && order.failedPaymentMethod != null) {
                itemExternalPaymentCard(
                    paymentItem = order.failedPaymentMethod,
                    loyalty = order.loyaltyPaymentAmount,
                    isSaveEnabled = state.isNonSavePaymentForExternalWalletAvailable,
                    isSave = state.savePaymentMethod,
                    text = state.paymentPolicyUrl.orEmpty(),
                    onClick = onSavePaymentMethodChanged,
                )
            }
            // noPaymentMethodSelected is passed as isSaved. When it is true, PaymentMethodsList
            // shows the saved-methods group text and scrolls the radio group into view.
            if (!state.isExternalWallet) {
                itemInternalPaymentCard(
                    paymentMethods = state.paymentMethods,
                    isSaved = state.noPaymentMethodSelected,
                    onClick = onPaymentMethodSelected,
                    onDetailClick = onAddPaymentMethod,
                )
            }
        }
        if (summary != null) {
            SummaryViewWithDefaults(
                model = summary,
                buttonText = stringResource(id = R.string.ocsw_update_payment_confirm),
                buttonStyle = ButtonStyle2.Action,
                isButtonLoading = state.showPspLoadingDialog,
                onConfirmOrder = onConfirm,
            )
        }
    }
}

/**
 * The title here is the order reference string. It is formatted into the order-reference resource
 * twice: once as visible text and once as the spoken description.
 */
private fun LazyListScope.itemHeader(title: String) {
    item {
        Column {
            Spacer(modifier = Modifier.requiredSize(SaltTheme.spacing.medium))
            Text(
                text = stringResource(id = R.string.ocsw_update_payment_title),
                modifier = Modifier.asHeading(),
                style = SaltTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.requiredSize(SaltTheme.spacing.small))
            // Digits are spaced out so screen readers read the reference one digit at a time
            val accessibilityText = stringResource(
                id = R.string.ocsw_update_payment_order_reference,
                AccessibilityText.spaceAfterDigits(title),
            )
            // Visible text keeps the reference as given, and the semantics modifier below replaces
            // what accessibility services read with the digit-spaced version.
            val text = stringResource(id = R.string.ocsw_update_payment_order_reference, title)
            Text(
                text = text,
                modifier = Modifier.semantics { contentDescription = accessibilityText },
                style = SaltTheme.typography.bodyMedium,
            )
        }
    }
}

private fun LazyListScope.itemDivider() {
    item {
        HorizontalDivider()
    }
}

/**
 * Full-width fulfilment card used only when the order has no delivery info.
 */
private fun LazyListScope.itemFulfilmentCard(fulfilmentState: FulfilmentCardState) {
    item {
        FulfilmentCard(
            state = fulfilmentState,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The delivery card is always built without an alert banner.
 */
private fun LazyListScope.itemDeliveryCard(deliveryInfo: DeliveryInfoUiModel) {
    item {
        DeliveryCard(
            deliveryInfo = deliveryInfo,
            alertBannerText = null,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Wraps the internal payment list in a box tagged for tests. All selection and add-method handling
 * is done by PaymentMethodsList.
 */
private fun LazyListScope.itemInternalPaymentCard(
    paymentMethods: List<PaymentMethod>,
    isSaved: Boolean,
    onClick: (PaymentMethod) -> Unit,
    onDetailClick: () -> Unit,
) {
    item {
        SaltBox(modifier = Modifier.testTag("internal_wallet_section")) {
            PaymentMethodsList(
                paymentMethods = paymentMethods,
                isSaved = isSaved,
                onClick = onClick,
                onDetailClick = onDetailClick,
            )
        }
    }
}

/**
 * Builds the external-wallet section. text carries the policy URL for the save checkbox, and
 * onClick receives the checkbox's new checked value.
 */
private fun LazyListScope.itemExternalPaymentCard(
    paymentItem: PaymentItem,
    loyalty: String?,
    isSaveEnabled: Boolean,
    isSave: Boolean,
    text: String,
    onClick: (Boolean) -> Unit,
) {
    item {
        SaltBox(modifier = Modifier.fillMaxWidth().testTag("external_wallet_section")) {
            Column {
                Text(
                    text = stringResource(id = R.string.ocsw_common_pay),
                    modifier = Modifier.asHeading(),
                    style = SaltTheme.typography.titleMedium,
                )
                // Only the MonetaryItem subtype gets an icon and title row. Any other PaymentItem
                // leaves just the heading, the optional checkbox and the loyalty line.
                if (paymentItem is PaymentItem.MonetaryItem) {
                    Row(modifier = Modifier.fillMaxWidth().padding(SaltTheme.spacing.medium)) {
                        // The icon's test tag always uses index 0, since this section shows a
                        // single payment item.
                        Icon(
                            painter = painterResource(R.drawable.ocsw_ic_payment_card),
                            contentDescription = stringResource(id = R.string.ocsw_update_payment_card_icon),
                            modifier = Modifier
                                .padding(top = SaltTheme.spacing.medium)
                                .semantics { DrawableIconRes = R.drawable.ocsw_ic_payment_card }
                                .testTag(UpdatePaymentTestTags.externalPaymentIcon(0)),
                            tint = SaltTheme.colors.iconDefault,
                        )
                        PaymentItemRow(
                            paymentItem.paymentTitle,
                            paymentItem.paymentTitleContentDescription,
                            paymentItem.paymentIconId,
                            paymentItem.paymentIconContentDescriptionId,
                        )
                    }
                }
                // The URI handler is read only inside this branch, so the policy link opens
                // through the platform handler only when the checkbox is shown.
                if (isSaveEnabled) {
                    val uriHandler = LocalUriHandler.current
                    SavePaymentMethod(
                        checked = isSave,
                        policyUrl = text,
                        onSaveCardsCheckboxChanged = onClick,
                        launchUrl = uriHandler::openUri,
                    )
                    Spacer(modifier = Modifier.requiredSize(SaltTheme.spacing.medium))
                }
                // Formats the loyalty amount, for example "£10.00", into the loyalty payment
                // resource string.
                if (loyalty != null) {
                    Text(
                        text = stringResource(id = R.string.ocsw_common_loyalty_payment_info, loyalty),
                        modifier = Modifier.testTag("paid-with-loyalty"),
                        style = SaltTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Read-only row for a method that cannot be selected: a label above the method's icon and masked
 * value. The image has no content description, so screen readers announce only the label and the
 * value. index counts within the expired list only, not the full input list.
 */
@Composable
private fun ExpiredPaymentMethodItem(
    paymentMethod: PaymentMethod,
    index: Int,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
    ) {
        Text(
            text = stringResource(id = R.string.ocsw_checkout_pm_expired),
            style = SaltTheme.typography.labelMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(paymentMethod.iconRes),
                contentDescription = null,
            )
            Text(
                text = paymentMethod.value,
                modifier = Modifier.testTag(UpdatePaymentTestTags.expiredPaymentMethod(index)),
                style = SaltTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Shows selectable methods as a radio group, with non-selectable ones listed read-only below, and
 * ends with an add-method button.
 */
@Composable
private fun PaymentMethodsList(
    paymentMethods: List<PaymentMethod>,
    isSaved: Boolean,
    onClick: (PaymentMethod) -> Unit,
    onDetailClick: () -> Unit,
) {
    // Both are remembered across recompositions, so the scroll request in the effect below targets
    // the radio group laid out in this composition.
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Non-null only when isSaved is true. It serves as the group text of the radio group and as
    // the key of the scroll effect.
    val group = if (isSaved) {
        stringResource(id = R.string.ocsw_checkout_pm_saved)
    } else {
        null
    }

    Column {
        if (group != null) {
            // Scrolls the list into view when the message is shown
            LaunchedEffect(group) {
                // The effect launches into the remembered scope rather than its own, so the scroll
                // is not cancelled if group turns null and the effect leaves composition.
                coroutineScope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }

        // Only SelectionState methods can be picked. Anything else, such as Failed, is
        // listed read-only under the radio group. Partition keeps the input order in both lists.
        val (activePayments, expiredPayments) = paymentMethods.partition {
            it.state is PaymentMethod.PaymentState.SelectionState
        }
        // Item positions match activePayments, which is why the selection callback below can map
        // an index straight back to its method.
        val items = activePayments.mapIndexed { index, item ->
            SaltRadioGroupItem(
                item.value,
                icon = SaltIcon.DrawableResourceIcon(item.iconRes),
                modifier = Modifier.testTag(UpdatePaymentTestTags.paymentMethod(index)),
            )
        }
        // title and label resolve to the same "pay" string, and both are passed to the radio
        // group.
        val title = stringResource(id = R.string.ocsw_common_pay)
        // Returns -1 when no active method is Selected, and the value is passed on unchanged.
        // The sample data gives 0.
        val selectedIndex = activePayments.indexOfFirst {
            it.state == PaymentMethod.PaymentState.SelectionState.Selected
        }
        val label = stringResource(id = R.string.ocsw_common_pay)

        // The selection lambda uses getOrNull, so an index outside activePayments is ignored
        // instead of throwing. onClick receives the PaymentMethod, not its index.
        SaltRadioGroup(
            selectedIndex,
            items,
            { index -> activePayments.getOrNull(index)?.let { onClick(it) } },
            label,
            Modifier.fillMaxWidth().bringIntoViewRequester(bringIntoViewRequester),
            title,
            group,
        )

        // Extra space is added only when there are read-only methods to separate from the radio
        // group.
        if (expiredPayments.isNotEmpty()) {
            Spacer(modifier = Modifier.height(SaltTheme.spacing.large))
        }

        expiredPayments.forEachIndexed { index, method ->
            ExpiredPaymentMethodItem(
                paymentMethod = method,
                index = index,
            )
        }

        Spacer(modifier = Modifier.requiredSize(SaltTheme.spacing.medium))

        // The add-method button is always shown, whether the list is empty or not, and it calls
        // onDetailClick with no arguments.
        SaltButton(
            style = ButtonStyle2.Secondary,
            onClick = onDetailClick,
            modifier = Modifier.fillMaxWidth().testTag("add_payment_method_button"),
            text = stringResource(id = R.string.pm_list_add_new_card),
        )
    }
}
