/*
 * Renders the checkout's internal wallet payment section in Jetpack Compose from a
 * PaymentUIVariant.InternalSelectorUI model. InternalWalletSection first shows a warning banner
 * when the model has no available items or none of them matches the current selection. It then
 * lays out a radio group for available items, read-only lists for unavailable and expired items,
 * and an add-payment-method button. Selection, impression and add clicks leave only through
 * callbacks, and no state is remembered here, so the caller must pass the new selection back in as
 * selectedPgType before the radio mark moves. createPaymentMethod and the private values at the
 * end build sample items of the same shape.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.core.util.extensions.asHeading
import com.renmero.mobile.android.feature.checkout.ui.summary.model.InternalUiItem
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.alertbanner.AlertBanner
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.common.SaltIcon
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.salt.components.common.SaltComponentIconKt
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroup
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Draws the section, with at most one banner at the top. With available items, a null
 * selectedPgType matches no item whose selection is non-null, so the no-selected warning shows.
 */
@Composable
fun InternalWalletSection(
    model: PaymentUIVariant.InternalSelectorUI,
    selectedPgType: PaymentSelection?,
    modifier: Modifier = Modifier,
    onPaymentMethodSelected: (PaymentSelection) -> Unit = {},
    onPaymentMethodImpression: (InternalUiItem) -> Unit = {},
    onAddPaymentMethodClick: () -> Unit = {},
) {
    Column(modifier = modifier) {
        // Warn when there is no saved method or the selected one is not among the saved methods
        if (model.available.isEmpty()) {
            ShowAlertBanner(
                "alert-no-saved",
                stringResource(ResourceIds.noSavedPaymentMethodsWarning),
            )
            // The gap under the banner (the built model carries no finished-selection flag, so the
            // unfinished case's gap always applies).
            Spacer(modifier = Modifier.size(SaltTheme.dimens.spacing6))
        } else if (!model.available.any { it.selection == selectedPgType }) {
            // The match uses the equals of PaymentSelection. For example, with the Visa and
            // Mastercard items available and a selection equal to neither, this banner appears
            // above the list.
            ShowAlertBanner(
                "alert-no-selected",
                stringResource(ResourceIds.noSelectedPaymentMethodWarning),
            )
            Spacer(modifier = Modifier.size(SaltTheme.dimens.spacing6))
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.dimens.spacing4),
        ) {
            // The guard keeps an empty radio group off screen; the empty case is already covered
            // by the no-saved banner above.
            if (model.available.isNotEmpty()) {
                // groupAccessibility goes in as the section header, which PaymentMethodsList uses
                // as the radio group label; no visible header Text is drawn for this list.
                PaymentMethodsList(
                    model.available,
                    selectedPgType,
                    model.groupAccessibility,
                    onPaymentMethodImpression = onPaymentMethodImpression,
                    onPaymentMethodSelected = onPaymentMethodSelected,
                )
            }

            // Unavailable items are listed with impressions only, so they cannot be chosen.
            if (model.unavailable.isNotEmpty()) {
                val title = stringResource(ResourceIds.unavailablePaymentMethodsTitle)
                NonSelectablePaymentMethodList(
                    model.unavailable,
                    title,
                    onPaymentMethodImpression,
                )
            }

            // Expired items appear under the other-payment-methods title rather than a title of
            // their own.
            if (model.expired.isNotEmpty()) {
                val otherPaymentMethodsHeader = stringResource(ResourceIds.otherPaymentMethodsTitle)
                NonSelectablePaymentMethodList(
                    model.expired,
                    otherPaymentMethodsHeader,
                    onPaymentMethodImpression,
                )
            }
        }
        // This gap separates the button from whichever list came last.
        Spacer(modifier = Modifier.size(SaltTheme.dimens.spacing6))
        // The add button is drawn in every case, including when all three lists are empty.
        SaltButton(
            style = ButtonStyle.Secondary,
            onClick = onAddPaymentMethodClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("add-payment-method-button"),
            text = stringResource(ResourceIds.addPaymentMethod),
        )
    }
}

/**
 * Lays out a heading, a gap, then one info row per item. The rows report impressions but offer no
 * click or selection.
 */
@Composable
private fun NonSelectablePaymentMethodList(
    paymentMethods: List<InternalUiItem>,
    sectionHeader: String,
    onPaymentMethodImpression: (InternalUiItem) -> Unit = {},
) {
    Column {
        SectionHeader(sectionHeader)
        Spacer(modifier = Modifier.size(SaltTheme.dimens.spacing6))
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.dimens.spacing6),
        ) {
            paymentMethods.forEach { paymentMethod ->
                PaymentMethodInfoRow(
                    paymentMethodRow = paymentMethod,
                    modifier = Modifier.impressionFast(paymentMethod.impressionKey) {
                        onPaymentMethodImpression(paymentMethod)
                    },
                )
            }
        }
    }
}

/**
 * Merging descendant semantics makes accessibility services read the icon description and label as
 * one node. With a null contentDescription, only the label is read.
 */
@Composable
private fun PaymentMethodInfoRow(
    paymentMethodRow: InternalUiItem,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.dimens.spacing2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = paymentMethodRow.iconRes),
            contentDescription = paymentMethodRow.contentDescription,
            modifier = Modifier.size(SaltComponentIconKt.getIconSize().dp),
            contentScale = ContentScale.Fit,
        )
        Text(
            text = paymentMethodRow.label,
            color = SaltTheme.colors.textSecondary,
            style = SaltTheme.typography.textXS,
        )
    }
}

/**
 * Builds the selectable list. Radio items are created in the same order as paymentMethods, so a
 * selected index maps straight back to its item.
 */
@Composable
private fun PaymentMethodsList(
    paymentMethods: List<InternalUiItem>,
    selectedPaymentMethodType: PaymentSelection?,
    sectionHeader: String,
    modifier: Modifier = Modifier,
    onPaymentMethodImpression: (InternalUiItem) -> Unit,
    onPaymentMethodSelected: (PaymentSelection) -> Unit = {},
) {
    // indexOfFirst gives -1 when nothing matches, which is the case InternalWalletSection warns
    // about. For example, a selection equal to the Mastercard item in the two-item sample list
    // gives 1.
    val selectedIndex = paymentMethods.indexOfFirst { it.selection == selectedPaymentMethodType }

    // Each radio item gets the impressionKey as its test tag and as its impression key, so both
    // must be unique per item.
    val multiToggleItems = paymentMethods.map { item ->
        SaltRadioGroupItem(
            label = item.label,
            additionalText = item.altLabel,
            icon = SaltIcon.DrawableResourceIcon(item.iconRes),
            modifier = Modifier
                .testTag(item.impressionKey)
                .impressionFast(item.impressionKey) {
                    onPaymentMethodImpression(item)
                },
        )
    }

    SaltRadioGroup(
        selectedIndex = selectedIndex,
        items = multiToggleItems,
        onSelect = { index: Int -> onPaymentMethodSelected(paymentMethods[index].selection) },
        label = sectionHeader,
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * The title is marked with asHeading and styled as a large heading.
 */
@Composable
private fun SectionHeader(paymentMethodsTitle: String) {
    Text(
        text = paymentMethodsTitle,
        modifier = Modifier.asHeading(),
        style = SaltTheme.typography.headingLarge,
    )
}

/**
 * Wraps AlertBanner with a test tag so each warning can be found by its tag. The banner type
 * defaults to Warning.
 */
@Composable
private fun ShowAlertBanner(
    tag: String,
    text: String,
    type: AlertBannerType = AlertBannerType.Warning,
) {
    AlertBanner(
        text,
        Modifier.testTag(tag),
        type,
        AlertBannerState.Visible(false),
    )
}

/**
 * Builds a card-type wallet item under the PAY_NOW group with typeName CARDS. rawPaymentMethod is
 * used both in the impression key and in the selection. For example, "visa-1" gives the key
 * "payment-method-visa-1" and a WalletItemSelection carrying "visa-1".
 */
private fun createPaymentMethod(
    lastDigits: String,
    rawPaymentMethod: String,
    type: WalletDetails.Brand,
) = InternalUiItem(
    label = lastDigits,
    iconRes = type.iconRes,
    impressionKey = "payment-method-$rawPaymentMethod",
    contentDescription = null,
    selection = PaymentSelection.WalletItemSelection(
        PaymentMethodDetails(
            type = PaymentMethodGroupType.PAY_NOW,
            typeName = "CARDS",
        ),
        rawPaymentMethod,
    ),
)

/**
 * A model with two available items, one unavailable and one expired, so every branch of
 * InternalWalletSection except the no-saved banner is drawn.
 */
@Suppress("UnusedPrivateMember")
private val previewModel: PaymentUIVariant.InternalSelectorUI = PaymentUIVariant.InternalSelectorUI(
    available = listOf(
        createPaymentMethod("**** 0001 (01/28)", "visa-1", WalletDetails.Brand.VISA),
        createPaymentMethod("**** 4444 (05/29)", "mc-1", WalletDetails.Brand.MASTERCARD),
    ),
    unavailable = listOf(
        createPaymentMethod("**** 9999 (01/24)", "amex-1", WalletDetails.Brand.AMERICAN_EXPRESS),
    ),
    expired = listOf(
        createPaymentMethod("PayPal", "paypal-1", WalletDetails.Brand.PAYPAL),
    ),
    groupAccessibility = "Payment methods",
    isDisplayable = true,
)

/**
 * Two card items, matching the available list of previewModel.
 */
@Suppress("UnusedPrivateMember")
private val savedPaymentMethods: List<InternalUiItem> = listOf(
    createPaymentMethod("**** 0001 (01/28)", "visa-1", WalletDetails.Brand.VISA),
    createPaymentMethod("**** 4444 (05/29)", "mc-1", WalletDetails.Brand.MASTERCARD),
)

/**
 * A single card item, matching the unavailable list of previewModel.
 */
@Suppress("UnusedPrivateMember")
private val unavailablePaymentMethods: List<InternalUiItem> =
    listOf(createPaymentMethod("**** 9999 (01/24)", "amex-1", WalletDetails.Brand.AMERICAN_EXPRESS))

/**
 * A mixed list with one PayPal item and one card item.
 */
@Suppress("UnusedPrivateMember")
private val otherPaymentMethods: List<InternalUiItem> = listOf(
    createPaymentMethod("PayPal", "paypal-1", WalletDetails.Brand.PAYPAL),
    createPaymentMethod("**** 9999 (01/24)", "amex-1", WalletDetails.Brand.VISA),
)

/**
 * Unlike createPaymentMethod items, this item carries an OtherSelection under the
 * B2B_DEFERRED_PAYMENT group rather than a wallet selection.
 */
@Suppress("UnusedPrivateMember")
private val deferredPaymentMethod: InternalUiItem = InternalUiItem(
    label = "Deferred payment",
    iconRes = WalletDetails.Brand.INVOICE.iconRes,
    impressionKey = "payment-method-b2b",
    contentDescription = null,
    selection = PaymentSelection.OtherSelection(
        paymentOptionKey = PaymentMethodDetails(
            type = PaymentMethodGroupType.B2B_DEFERRED_PAYMENT,
            typeName = "INVOICE",
        ),
    ),
)
