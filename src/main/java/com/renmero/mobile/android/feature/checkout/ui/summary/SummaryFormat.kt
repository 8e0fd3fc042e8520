/*
 * Turns checkout payment models into short text labels, and logPaymentFlow records such text as a
 * breadcrumb. The describers build on each other. describeResult hands its payload to the wallet
 * or error describer, describeAvailability relies on describeList, which relies on describeOption,
 * and the update and selection describers reuse the group and intent labels. Most of them branch
 * on a sealed set of cases without an else, so a new case fails to compile until it gets a label.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect.CheckoutRestriction
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect.PlaceOrderError
import com.renmero.mobile.android.feature.checkout.ui.summary.model.MarkedPaymentSelection
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUpdateState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import timber.log.Timber

/**
 * The label is just the group's type as text.
 */
fun describeOption(group: PaymentMethodGroup): CharSequence = "${group.type}"

fun logPaymentFlow(message: String) {
    // Each message gets the payment-flow: prefix; logPaymentFlow("x") logs payment-flow: x.
    Logs.logBreadcrumb(Timber, "payment-flow: $message")
}

fun describeAvailability(groups: List<PaymentMethodGroup>): String {
    // partition keeps the original order and puts available groups first. Groups A (available) and
    // B (not) give Available: [A], Unavailable: [B]; an empty list gives Available: [],
    // Unavailable: [].
    val split = groups.partition { it.available }
    return "Available: ${split.first.describeList()}, Unavailable: ${split.second.describeList()}"
}

fun describeWalletMethod(wallet: WalletDetails): String = when (wallet) {
    is WalletDetails.External -> "External"
    is WalletDetails.PaymentMethod -> "Saved"
    is WalletDetails.Selector -> "Selector: ${wallet.type} ${wallet.value}"
    // Matched by equality, not by type.
    WalletDetails.Unsaved -> "Unsaved"
    // The other cases of the merged WalletDetails hierarchy print their class name.
    else -> wallet.javaClass.simpleName
}

/**
 * The casts expect a success to carry WalletDetails and a failure to carry a PlaceOrderError; any
 * other payload throws ClassCastException.
 */
fun describeResult(result: Result<*, *>): String = when (result) {
    is Result.Success -> describeWalletMethod(result.data as WalletDetails)
    is Result.Failure -> describeMissingReason(result.error as PlaceOrderError)
}

/**
 * The when has no else, so it must stay exhaustive over PlaceOrderError.
 */
internal fun describeMissingReason(reason: PlaceOrderError): String = when (reason) {
    PlaceOrderError.DefaultMethodExpired -> "DefaultMethodExpired"
    PlaceOrderError.MissingInstallment -> "MissingInstallment"
    PlaceOrderError.MissingInternalPaymentMethod -> "MissingInternalPaymentMethod"
    PlaceOrderError.MissingPaymentGroup -> "MissingPaymentGroup"
    PlaceOrderError.NoPaymentMethodSelected -> "NoPaymentMethodSelected"
}

/**
 * null is an accepted input and yields Restriction: No; every label gets the Restriction: prefix,
 * so Cart gives Restriction: Cart.
 */
internal fun describeRestriction(restriction: CheckoutRestriction?): String = when (restriction) {
    CheckoutRestriction.BillingAddress -> "BillingAddress"
    CheckoutRestriction.Cart -> "Cart"
    is CheckoutRestriction.LegalLimitation -> "LegalLimitation"
    is CheckoutRestriction.Payment -> "Payment"
    null -> "No"
}.let { "Restriction: $it" }

/**
 * Only the update case carries data, described through describeCheckoutGroup, for example Update
 * groupId:5 providerId:7.
 */
internal fun describeUpdate(update: PaymentUpdateState): String = when (update) {
    PaymentUpdateState.FailedState -> "Failed"
    PaymentUpdateState.SkipState -> "Skip"
    is PaymentUpdateState.UpdateState -> "Update ${describeCheckoutGroup(update.selectedPaymentMethodGroup)}"
}

fun describeIntent(state: SelectionState): String = when (state) {
    SelectionState.Select -> "Select"
    SelectionState.RequestSelection -> "RequestSelection"
    SelectionState.Failure -> "Failure"
}

/**
 * The provider part is added only when financingProviderId is non-null, so group 5 without a
 * provider gives groupId:5.
 */
fun describeCheckoutGroup(group: SelectedPaymentMethodGroup): String = buildString {
    append("groupId:${group.paymentMethodGroupId}")
    group.financingProviderId?.let { append(" providerId:$it") }
}

/**
 * A null optionKey prints null for both name and type rather than failing.
 */
internal fun describePaymentSelection(selection: MarkedPaymentSelection): String =
    "name:${selection.optionKey?.type} type:${selection.optionKey?.typeName} intent:${describeIntent(selection.intent)}"

fun describePaymentOption(selection: PaymentSelection): String = buildString {
    val optionKey = selection.paymentOptionKey
    val groupId = selection.paymentMethodGroupId
    // This is non-null only for installment selections; a missing provider or plan prints as null
    // inside it.
    val plans = (selection as? PaymentSelection.InstallmentsSelection)?.let {
        val providerId = it.selectedProvider?.provider?.financingProviderId
        val planId = it.selectedPlanOption?.planOption?.planId
        " providerId:$providerId planId:$planId"
    }
    append("group:${optionKey.type} type:${optionKey.typeName}")
    // Appends run in a fixed order: group and type, then groupId if present, then the installment
    // part, for example ending groupId:3 providerId:9 planId:p1.
    groupId?.let { append(" groupId:$it") }
    plans?.let { append(it) }
}

/**
 * Joins option labels with a comma and a space inside brackets; an empty list gives [].
 */
fun List<PaymentMethodGroup>.describeList(): String = joinToString(prefix = "[", postfix = "]", transform = ::describeOption)
