/*
 * Turns each checkout summary event into a UI action: opening a screen through the navigator,
 * showing a dialog or bottom sheet, handing off a URL or Intent, or calling back into the summary
 * view model. `handleEffect` is the only entry point. It dispatches on the event type and resolves
 * the host activity, fragment and fragment manager through providers, casting each to the type its
 * branch needs. The wallet and challenge navigators are injected, while every other collaborator
 * is passed in per call. The class keeps no state between calls, so events can be handled in any
 * order.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.checkout.domain.model.ErrorType
import com.renmero.mobile.android.feature.checkout.summary.ui.ExtendedTaCDialogFragment
import com.renmero.mobile.android.feature.checkout.summary.ui.ReservationBottomSheetDialogFragment
import com.renmero.mobile.android.feature.checkout.ui.TotalMayChangeBottomSheetDialogFragment
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryEvent
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryViewModel
import com.renmero.mobile.android.feature.checkout.ui.unavailableproducts.UnavailableProductsBottomSheetDialogFragment
import com.renmero.mobile.android.lib.address.navigation.AddressDialogNavigator
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions
import com.renmero.mobile.android.lib.checkout.navigation.ChallengeScreenArgs
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutScreenArgs
import com.renmero.mobile.android.lib.checkout.ui.challenge.ChallengeNavigator
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyDialogNavigator
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyResultNavigator
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo
import com.renmero.mobile.android.lib.pharmacyform.navigation.PharmacyFormNavArgs
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import com.renmero.mobile.android.lib.wallet.navigation.WalletNavigator
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

/**
 * Only the wallet and challenge navigators come from injection; the other navigators, launchers
 * and callbacks vary by screen and arrive as `handleEffect` arguments.
 */
class SummaryEffectNavigator @javax.inject.Inject constructor(
    private val walletNavigator: WalletNavigator,
    private val challengeNavigator: ChallengeNavigator,
) {
    /**
     * Each provider is invoked only inside the branch that needs it, so an event like
     * `ShowSavingsInfoWebPage` never touches the host, fragment or fragment manager. When a branch
     * does invoke a provider, its `Any?` result is cast with `as`, so a provider returning null or
     * the wrong type throws at that point. `launcher` feeds the payment challenge route and
     * `pharmacyLauncher` feeds the pharmacy form route; either may be null and is forwarded
     * unchanged.
     */
    @Suppress("CyclomaticComplexMethod", "LongParameterList", "ComplexCondition")
    fun handleEffect(
        effect: CheckoutSummaryEvent,
        viewModel: SummaryViewModel,
        hostProvider: () -> Any?,
        fragmentProvider: () -> Any?,
        fragmentManagerProvider: () -> Any?,
        navigator: com.renmero.mobile.android.core.common.navigation.Navigator,
        deepLinkLauncher: DeepLinkLauncher,
        loyaltyDialogNavigator: LoyaltyDialogNavigator,
        basketDialogNavigator: BasketDialogNavigator,
        loyaltyResultNavigator: LoyaltyResultNavigator,
        invalidShippingGroupHandler: InvalidShippingGroupHandler,
        addressDialogNavigator: AddressDialogNavigator,
        onUrl: (String) -> Unit,
        onIntent: (Intent) -> Unit,
        launcher: ActivityResultLauncher<*>?,
        pharmacyLauncher: ActivityResultLauncher<*>?,
    ) {
        // Events without a branch below fall to `else` and produce no action, so adding a new
        // event type needs a new branch here to have any effect.
        when (effect) {
            is CheckoutSummaryEvent.PlacingOrderOrShowTaCDialog -> handlePaymentMethod(
                event = effect,
                viewModel = viewModel,
                fragment = fragmentProvider() as Fragment,
                navigator = navigator,
                fragmentManager = fragmentManagerProvider() as FragmentManager,
                launcher = launcher
            )

            is CheckoutSummaryEvent.LaunchPaymentChallenge -> challengeNavigator.showError(
                fragmentProvider() as Fragment,
                effect.challenge
            )

            is CheckoutSummaryEvent.NavigateToOrderConfirmation -> navigator.navigate(
                route = CheckoutScreenArgs(
                    hostProvider() as Activity,
                    effect.checkoutResult,
                    effect.checkoutGroupName
                )
            )

            is CheckoutSummaryEvent.MinimumSpendNotReached -> navigateToBasket(
                context = hostProvider() as FragmentActivity,
                navigator = navigator,
                checkoutGroupTypeMinimumNotMet = effect.checkoutGroupType
            )

            is CheckoutSummaryEvent.ExitCheckout -> navigateToBasket(
                context = hostProvider() as FragmentActivity,
                navigator = navigator
            )

            is CheckoutSummaryEvent.ShowPharmacyForm -> openPharmacyForm(
                info = effect.info,
                context = hostProvider() as FragmentActivity,
                launcher = pharmacyLauncher,
                fragmentManager = fragmentManagerProvider() as FragmentManager,
                navigator = navigator
            )

            is CheckoutSummaryEvent.RedeemLoyalty -> openLoyaltyDetails(
                orderReference = effect.orderReference,
                fragmentManager = fragmentManagerProvider() as FragmentManager,
                loyaltyResultNavigator = loyaltyResultNavigator
            )

            is CheckoutSummaryEvent.AddLoyaltyPayment -> openLoyalty(
                convertible = effect.convertibleLoyalty,
                orderId = effect.orderId,
                appliedPoints = effect.appliedPoints,
                fragmentManager = fragmentManagerProvider() as FragmentManager,
                loyaltyDialogNavigator = loyaltyDialogNavigator
            )

            is CheckoutSummaryEvent.AddNewPaymentMethod -> openWallet(
                fragment = fragmentProvider() as Fragment,
                walletNavigator = walletNavigator
            )

            is CheckoutSummaryEvent.ShowBillingAddressForm -> openAddressSelection(
                addressDialogNavigator = addressDialogNavigator,
                address = effect.billingAddress,
                fragmentManager = fragmentManagerProvider() as FragmentManager
            )

            is CheckoutSummaryEvent.BasketUpdated -> showWarning(
                context = hostProvider() as FragmentActivity,
                viewModel = viewModel
            )

            is CheckoutSummaryEvent.ShowValidationErrors -> {
                // The three view model callbacks run in this order whenever TermsAndConditions
                // appears anywhere in the error list, whatever its position.
                if (effect.errors.contains(ErrorType.TermsAndConditions)) {
                    viewModel.onDialogDismissed()
                    viewModel.onEmptyStateShown()
                    viewModel.onDialogCancelled()
                }
                // Only the first error is checked. With errors `[Age, TermsAndConditions]` both
                // blocks run, but with `[TermsAndConditions, Age]` only the block above runs and
                // `onSnackbarDismissed` is not called.
                if (ErrorType.Age == effect.errors.firstOrNull()) {
                    viewModel.onSnackbarDismissed()
                }
            }

            is CheckoutSummaryEvent.NavigateToSlots -> navigateToSlots(
                event = effect,
                context = hostProvider() as FragmentActivity,
                fragment = fragmentProvider() as Fragment,
                navigator = navigator
            )

            is CheckoutSummaryEvent.ShowTotalMayChange -> showTotalMayChange(
                extendedModel = effect.modal,
                fragmentManager = fragmentManagerProvider() as FragmentManager
            )

            is CheckoutSummaryEvent.ShowInvalidSlotDialog -> openInvalidSlot(
                fragmentManager = fragmentManagerProvider() as FragmentManager,
                invalidShippingGroupHandler = invalidShippingGroupHandler,
                shippingGroupData = effect.shippingGroupData
            )

            is CheckoutSummaryEvent.ShowUnavailableProductsDialog -> showUnavailableProducts(
                fragmentManagerProvider() as FragmentManager,
                effect.isCartRestriction,
                effect.shippingGroupData
            )

            is CheckoutSummaryEvent.ShowSavingsInfoWebPage -> onUrl(effect.url)

            is CheckoutSummaryEvent.AgeVerificationRequired -> onIntent(effect.intent)

            // Object events are matched by equality rather than `is`. This one goes to the basket
            // exactly like `ExitCheckout`, with no minimum-spend group type.
            CheckoutSummaryEvent.NotEligibleForCheckout -> navigateToBasket(
                context = hostProvider() as FragmentActivity,
                navigator = navigator
            )

            // `PlaceOrderFailed` only notifies the view model and stays on this screen, whereas
            // `PlaceOrderError` below leaves for the basket with `showUnknownError` set.
            CheckoutSummaryEvent.PlaceOrderFailed -> viewModel.onErrorShown()

            is CheckoutSummaryEvent.ShowSmallOrderChargeBottomSheet -> basketDialogNavigator.showDialog(
                fragmentManagerProvider() as FragmentManager,
                effect.state
            )

            is CheckoutSummaryEvent.ShowPaymentRestrictions -> {
                // Payment restrictions are rendered by the view model's own messaging rather than
                // a dialog opened from here.
                viewModel.showMessages(effect.restrictions)
            }

            is CheckoutSummaryEvent.LaunchDeeplink -> deepLinkLauncher.launchDeepLink(
                (hostProvider() as Activity),
                effect.uri,
                effect.extraParams,
                null
            )

            is CheckoutSummaryEvent.PlaceOrderError -> navigator.navigate(
                BasketParams(
                    context = hostProvider() as FragmentActivity,
                    showUnknownError = true,
                    checkoutGroupTypeMinimumNotMet = null
                )
            )

            is CheckoutSummaryEvent.ShowReservationDialog -> showReservation(
                fragmentManagerProvider = fragmentManagerProvider,
                modal = effect.reservationModal
            )

            // The other events open nothing here.
            else -> Unit
        }
    }

    /**
     * Records a metrics event and then opens slot booking as part of the checkout walk, asking for
     * the summary to be notified when booking finishes.
     */
    private fun navigateToSlots(
        event: CheckoutSummaryEvent.NavigateToSlots,
        context: FragmentActivity,
        fragment: Fragment,
        navigator: com.renmero.mobile.android.core.common.navigation.Navigator
    ) {
        // The fourth argument reflects only whether shipping group data was supplied. For example,
        // an event with a null `shippingGroupData` and `isEditingOrder = true` is tracked with
        // `true` and `false` in those positions.
        BookSlotMetrics.INSTANCE.trackBookSlotNavigation(
            "checkout summary - navigate to slots event",
            true,
            event.isEditingOrder,
            event.shippingGroupData != null,
            false
        )

        // `shippingGroupData` may be null and is passed into the route unchanged, alongside both
        // the activity and the fragment.
        navigator.navigate(
            route = BookSlotParams(
                activity = context,
                shippingGroup = event.shippingGroupData,
                checkoutWalk = true,
                isEditingOrder = event.isEditingOrder,
                fragment = fragment,
                shouldNotifyCheckoutSummaryOnFinish = true
            )
        )
    }

    /**
     * Only `MinimumSpendNotReached` supplies a group type. `ExitCheckout` and
     * `NotEligibleForCheckout` rely on the null default, so the basket opens without naming a
     * group.
     */
    private fun navigateToBasket(
        context: FragmentActivity,
        navigator: com.renmero.mobile.android.core.common.navigation.Navigator,
        checkoutGroupTypeMinimumNotMet: String? = null
    ) {
        navigator.navigate(
            route = BasketParams(
                context = context,
                checkoutGroupTypeMinimumNotMet = checkoutGroupTypeMinimumNotMet
            )
        )
    }

    /**
     * Forwards to the loyalty dialog; `orderId` and `appliedPoints` stay null when the event
     * carries none.
     */
    private fun openLoyalty(
        convertible: ConvertibleLoyalty,
        orderId: String?,
        appliedPoints: Int?,
        fragmentManager: FragmentManager,
        loyaltyDialogNavigator: LoyaltyDialogNavigator
    ) {
        loyaltyDialogNavigator.showDialog(
            fragmentManager,
            convertible,
            orderId,
            appliedPoints
        )
    }

    /**
     * The `walletNavigator` parameter shadows the injected field of the same name; `handleEffect`
     * passes that field in, so both refer to the same instance.
     */
    private fun openWallet(fragment: Fragment, walletNavigator: WalletNavigator) {
        walletNavigator.navigateToWallet(fragment)
    }

    /**
     * A null address is passed straight to the dialog navigator.
     */
    private fun openAddressSelection(
        addressDialogNavigator: AddressDialogNavigator,
        address: BillingAddress?,
        fragmentManager: FragmentManager
    ) {
        addressDialogNavigator.showAddressDialog(
            fragmentManager,
            address
        )
    }

    /**
     * The tag names the dialog inside the fragment manager so it can be looked up by tag later.
     */
    private fun showExtendedTaC(
        extendedTermsAndConditions: ExtendedTermsAndConditions,
        fragmentManager: FragmentManager
    ) {
        ExtendedTaCDialogFragment
            .newInstance(termsAndConditions = extendedTermsAndConditions)
            .show(fragmentManager, "ExtendedTaCDialogFragment")
    }

    /**
     * The shipping group may be null and is handed over as is.
     */
    private fun openInvalidSlot(
        fragmentManager: FragmentManager,
        invalidShippingGroupHandler: InvalidShippingGroupHandler,
        shippingGroupData: ShippingGroupData?
    ) {
        invalidShippingGroupHandler.showInvalidShippingGroupDialog(fragmentManager, shippingGroupData)
    }

    /**
     * The launcher, fragment manager and questionnaire info are bundled into a single route for
     * the navigator to resolve.
     */
    private fun openPharmacyForm(
        info: MedicalQuestionnaireInfo,
        context: FragmentActivity,
        launcher: ActivityResultLauncher<*>?,
        fragmentManager: FragmentManager,
        navigator: com.renmero.mobile.android.core.common.navigation.Navigator
    ) {
        navigator.navigate(
            route = PharmacyFormNavArgs(
                context,
                launcher,
                fragmentManager,
                info
            )
        )
    }

    /**
     * Extended terms take priority. An event carrying both extended terms and a payment method
     * shows only the terms dialog and does not start the challenge. When both are null, nothing
     * happens.
     */
    private fun handlePaymentMethod(
        event: CheckoutSummaryEvent.PlacingOrderOrShowTaCDialog,
        viewModel: SummaryViewModel,
        fragment: Fragment,
        navigator: com.renmero.mobile.android.core.common.navigation.Navigator,
        fragmentManager: FragmentManager,
        launcher: ActivityResultLauncher<*>?
    ) {
        if (event.extendedTermsAndConditions != null) {
            showExtendedTaC(
                extendedTermsAndConditions = event.extendedTermsAndConditions,
                fragmentManager = fragmentManager
            )
        } else {
            // `onDetailsClicked` runs before `getShippingGroups` and `canProceed` are read for the
            // route, so those reads see the view model state after that call.
            event.method?.let {
                viewModel.onDetailsClicked()
                navigator.navigate(
                    route = ChallengeScreenArgs(
                        fragment,
                        launcher,
                        it,
                        viewModel.getShippingGroups(),
                        viewModel.canProceed(),
                        event.checkoutGroupName,
                        event.checkoutGroupType,
                        event.billingAddressId
                    )
                )
            }
        }
    }

    /**
     * Note the argument order: the result navigator takes the order reference first and the
     * fragment manager second.
     */
    private fun openLoyaltyDetails(
        orderReference: String,
        fragmentManager: FragmentManager,
        loyaltyResultNavigator: LoyaltyResultNavigator
    ) {
        loyaltyResultNavigator.showResultDialog(orderReference, fragmentManager)
    }

    /**
     * The message is resolved from the activity's resources at call time. The warning is posted to
     * the view model first, and `onDismiss` is called only afterwards.
     */
    private fun showWarning(context: FragmentActivity, viewModel: SummaryViewModel) {
        val message = context.getString(com.renmero.mobile.android.core.ResourceIds.common_basketDisclaimerMessage)
        viewModel.onNotificationAction(
            NotificationStatus.WARNING,
            message
        )
        viewModel.onDismiss()
    }

    /**
     * Takes the provider rather than a resolved fragment manager, so the cast happens only at
     * `show` time. The checkbox is always enabled for this sheet.
     */
    private fun showReservation(
        fragmentManagerProvider: () -> Any?,
        modal: CheckoutSummaryData.Modal
    ) {
        ReservationBottomSheetDialogFragment
            .newInstance(
                modal = modal,
                showCheckBox = true
            )
            .show(fragmentManagerProvider() as FragmentManager, "ReservationBottomSheetDialogFragment")
    }

    /**
     * Shows the bottom sheet for the event's modal data under a fixed tag.
     */
    private fun showTotalMayChange(
        extendedModel: CheckoutSummaryData.Modal,
        fragmentManager: FragmentManager
    ) {
        TotalMayChangeBottomSheetDialogFragment
            .newInstance(modal = extendedModel)
            .show(fragmentManager, "TotalMayChangeBottomSheetDialogFragment")
    }

    private fun showUnavailableProducts(
        fragmentManager: FragmentManager,
        isCartRestrictionType: Boolean,
        shippingGroupData: ShippingGroupData?
    ) {
        // The restriction flag and the possibly null shipping group are both passed to the sheet's
        // factory, which is shown under a fixed tag.
        UnavailableProductsBottomSheetDialogFragment
            .newInstance(isCartRestrictionType, shippingGroupData)
            .show(fragmentManager, "UnavailableProductsBottomSheetDialogFragment")
    }
}
