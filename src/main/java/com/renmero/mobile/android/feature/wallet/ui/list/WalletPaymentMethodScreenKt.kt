/*
 * Renders the wallet's payment-method screen from a single WalletEffect value read from
 * WalletViewModel. WalletPaymentMethodScreen reads the view model's state and passes it, with
 * method references for remove, add, retry and dismiss, to WalletPaymentMethodView. That view
 * picks one branch per effect: a spinner, an empty state, an error with retry, or a scrolling list
 * of payment methods. When the list effect carries a pending removal, a bottom sheet is shown over
 * the list. The user's actions leave through the callbacks and go back into the view model.
 */
package com.renmero.mobile.android.feature.wallet.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError
import com.renmero.mobile.android.feature.wallet.ui.RemovePaymentMethodBottomSheet
import com.renmero.mobile.android.feature.wallet.ui.RemovePaymentMethodCardKt
import com.renmero.mobile.android.feature.wallet.ui.RemovePaymentMethodEvent
import com.renmero.mobile.android.feature.wallet.ui.WalletEffect
import com.renmero.mobile.android.feature.wallet.ui.WalletViewModel
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Reads viewModel.state when it composes, and binds each callback to a view-model method, so the
 * view never holds a reference to the view model.
 */
@Composable
internal fun WalletPaymentMethodScreen(
    viewModel: WalletViewModel,
    errorMessageMapper: ErrorMessageMapper,
) {
    OspTheme {
        val effect = viewModel.state
        val handleRemove = viewModel::selectPaymentMethod
        val handleAdd = viewModel::onAddPaymentMethodClicked
        val handleRetry = viewModel::loadWallet
        // The dismiss handler is given to the removal bottom sheet, which reports a
        // RemovePaymentMethodEvent back to the view model.
        val handleDismiss = viewModel::dismissRemovePaymentMethod

        WalletPaymentMethodView(
            effect = effect,
            errorMessageMapper = errorMessageMapper,
            onRemovePaymentMethod = handleRemove,
            onAddPaymentMethod = handleAdd,
            onRetry = handleRetry,
            onDismissAddResult = handleDismiss,
        )
    }
}

/**
 * Every callback defaults to a no-op, so the view can be composed with only an effect and a
 * mapper.
 */
@Composable
internal fun WalletPaymentMethodView(
    effect: WalletEffect,
    errorMessageMapper: ErrorMessageMapper,
    onRemovePaymentMethod: (WalletDetails.PaymentMethod) -> Unit = {},
    onAddPaymentMethod: () -> Unit = {},
    onRetry: () -> Unit = {},
    onDismissAddResult: (RemovePaymentMethodEvent) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SaltTheme.dimensions.spaceXMedium),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.spaceXMedium),
    ) {
        // Exactly one child is drawn for each effect type, inside the shared padded column.
        when (effect) {
            is WalletEffect.Refresh -> LoadingView()

            is WalletEffect.Dismiss -> WalletEmptyView(onClick = onAddPaymentMethod)

            is WalletEffect.ShowPaymentMethods -> {
                WalletPaymentMethodListView(
                    paymentMethods = effect.paymentMethods,
                    onRemovePaymentMethod = onRemovePaymentMethod,
                    onAddPaymentMethod = onAddPaymentMethod,
                )

                // When pendingRemoval is null, no sheet is shown. When it is non-null, the sheet
                // is composed after the list, so it sits on top of it.
                effect.pendingRemoval?.let { removeModel ->
                    RemovePaymentMethodBottomSheet(
                        paymentMethod = removeModel,
                        onDismiss = onDismissAddResult,
                    )
                }
            }

            is WalletEffect.ShowError -> {
                WalletErrorView(
                    throwable = effect.error,
                    errorMessageMapper = errorMessageMapper,
                    onRetry = onRetry,
                )
            }
        }
    }
}

/**
 * The accessibility announcement runs each time this function composes, not only the first time
 * the spinner appears.
 */
@Composable
fun LoadingView() {
    LocalView.current.announceForAccessibility(stringResource(ResourceIds.walletLoadingAnnouncement))
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = SaltTheme.dimensions.spaceLarge)
                .testTag("wallet-loading"),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = SaltTheme.colors.progressIndicator)
    }
}

@Composable
fun WalletEmptyView(onClick: () -> Unit = {}) {
    EmptyOrError(
        title = stringResource(ResourceIds.walletEmptyText),
        modifier = Modifier.testTag("wallet-empty-view"),
        rightIconRes = DrawableIds.walletEmptyIcon,
        primaryButtonText = stringResource(ResourceIds.walletEmptyButton),
        onPrimaryButtonClick = onClick,
    )
}

@Composable
fun WalletErrorView(
    throwable: Throwable,
    errorMessageMapper: ErrorMessageMapper,
    onRetry: () -> Unit = {},
) {
    // The title, icon and optional subtitle all come from the throwable through the mapper. The
    // button text comes from getTitleRes() and does not depend on the error.
    EmptyOrError(
        title = stringResource(errorMessageMapper.getErrorRes(throwable)),
        modifier = Modifier.testTag("wallet-error-view"),
        rightIconRes = errorMessageMapper.getIconRes(throwable),
        subtitleString =
            errorMessageMapper.getDetailRes(throwable)?.let {
                stringResource(it)
            },
        primaryButtonText = stringResource(errorMessageMapper.getTitleRes()),
        onPrimaryButtonClick = onRetry,
    )
}

/**
 * With an empty list, only the add button is shown, because it is always appended as the last
 * item.
 */
@Composable
fun WalletPaymentMethodListView(
    paymentMethods: List<WalletDetails.PaymentMethod>,
    onRemovePaymentMethod: (WalletDetails.PaymentMethod) -> Unit = {},
    onAddPaymentMethod: () -> Unit = {},
) {
    LazyColumn(
        modifier = Modifier.testTag("wallet-list"),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.spaceMedium),
    ) {
        items(
            items = paymentMethods,
            key = { "wallet-$it" },
        ) {
            WalletPaymentMethodItem(
                modifier = Modifier,
                paymentMethod = it,
                iconSize = dimensionResource(DimenIds.paymentMethodIconSize),
                onRemovePaymentMethod = onRemovePaymentMethod,
            )
        }

        // Because the add button uses a fixed key, it keeps its identity when payment methods are
        // added or removed above it.
        item(
            key = "add-payment-method",
        ) {
            AddPaymentMethodView(onClick = onAddPaymentMethod)
        }
    }
}

@Composable
private fun WalletPaymentMethodItem(
    modifier: Modifier = Modifier,
    paymentMethod: WalletDetails.PaymentMethod,
    iconSize: Dp,
    onRemovePaymentMethod: (WalletDetails.PaymentMethod) -> Unit = {},
) {
    // A brand with no labelRes falls back to the generic payment method name. This means the label
    // resource is never null.
    val brandName =
        paymentMethod.brand
            .labelRes ?: ResourceIds.paymentMethodFallbackName

    // Combines the brand label and the description into one spoken label. For example, a label
    // "Card" and a description "ending 1234" give "Card ending 1234".
    val tag = stringResource(brandName) + " " + paymentMethod.walletItemDesc

    // The card has one contentDescription, so screen readers read the brand and description as a
    // single item.
    Box(
        modifier =
            modifier
                .clip(SaltTheme.shapes.card)
                .background(SaltTheme.colors.backgroundDark)
                .semantics {
                    contentDescription = tag
                },
    ) {
        // The same modifier parameter is applied to both the outer Box and this Row, so anything a
        // caller passes in affects both.
        Row(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(SaltTheme.dimensions.spaceXMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemovePaymentMethodCardKt.RemovePaymentMethodCard(
                paymentMethod.brand, paymentMethod.walletItemDesc,
                androidx.compose.ui.r.of(Modifier.weight(1f)), r.of(currentComposer), 0, 0,
            )

            // The weighted spacer takes up the leftover row width, which pushes the remove button
            // to the trailing edge.
            Spacer(modifier = Modifier.weight(1f))

            // Prefixes the remove label to the card label. If the remove label resolves to
            // "Remove", the result is "Remove Card ending 1234". This tells the user which card
            // the button removes.
            val removeLabel = stringResource(ResourceIds.removePaymentMethodLabel) + " " + tag

            // The button only reports which payment method was tapped. Whether it is actually
            // removed is handled through the pendingRemoval sheet.
            SaltButton(
                style = ButtonStyle2.Tertiary,
                onClick = { onRemovePaymentMethod(paymentMethod) },
                contentDescription = removeLabel,
                modifier =
                    Modifier
                        .testTag("remove-button${paymentMethod.id}")
                        .align(Alignment.CenterVertically),
                leadingIcon = painterResource(DrawableIds.removeIcon),
            )
        }
    }
}

/**
 * A full-width secondary button that the list view places as its last item.
 */
@Composable
fun AddPaymentMethodView(onClick: () -> Unit = {}) {
    SaltButton(
        text = stringResource(ResourceIds.addPaymentMethodButton),
        style = ButtonStyle2.Secondary,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    )
}
