/*
 * Builds the checkout summary's payment state and handles payment method selection around it. Both
 * the initial and the refresh entry points call buildPaymentState. They differ only in whether a
 * previous UnifiedPaymentState supplies its selection and savePaymentMethod choice. The builder
 * picks one of three selector strategies from the internal-wallet flag and the PAYMENT_SELECTOR
 * feature flag, then hands the selection and UI variant to SummaryModelUseCase and wraps the
 * result in a SummaryEffect. Callers resolve a selection into a PaymentUpdateState, decide with
 * shouldRequestSelection whether to send it, and submit it through CheckoutMethodUpdateUseCase.
 * The class holds no mutable state, so all prior state must be passed in.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.failure
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutMethodUpdateUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentSelectorItemMapper
import com.renmero.mobile.android.feature.checkout.domain.usecase.SummaryModelUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PromoListUtils
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SummaryEffect
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUpdateState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.UnifiedPaymentState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SummaryModelUtilsKt
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutSummaryInfo
import com.renmero.mobile.android.lib.checkout.usecase.FeatureCheck
import com.renmero.mobile.android.lib.paymentselector.PromoSelectorUtils
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.paymentselector.domain.model.isSameSelection
import java.util.UUID
import javax.inject.Inject

/**
 * paymentGroupResolver holds the SelectorStateFactory, selectorStateFactory holds the
 * ShippingSummaryMapper, and loyaltySelectionResolver holds the PaymentSummaryMapper, so follow
 * the types when tracing which builder runs.
 */
internal class PaymentSelectionPresenter @Inject constructor(
    private val paymentSummaryUseCase: SummaryModelUseCase,
    private val paymentGroupResolver: SelectorStateFactory,
    private val selectorStateFactory: ShippingSummaryMapper,
    private val loyaltySelectionResolver: PaymentSummaryMapper,
    private val paymentSelectionResolver: PaymentSelectorItemMapper,
    private val checkoutUseCase: CheckoutMethodUpdateUseCase,
    private val featureCheck: FeatureCheck,
    private val performanceMonitor: CheckoutPerformanceTracker,
    private val analytics: CheckoutSummaryAnalytics,
    private val featureFlags: IsFeatureEnabledUseCase,
) {
    /**
     * No previous state is passed, so no prior selection or saved-payment choice carries over into
     * the first model.
     */
    fun getInitialPaymentState(checkoutSummaryInfo: CheckoutSummaryInfo): Result<SummaryEffect, Exception> {
        logPaymentFlow("getInitialPaymentState")
        return buildPaymentState(
            checkoutSummaryInfo = checkoutSummaryInfo,
            previousState = null,
        )
    }

    /**
     * When previousState is non-null, its selection goes to the selector strategies and its
     * savePaymentMethod value goes to the summary model.
     */
    fun refreshPaymentState(
        checkoutSummaryInfo: CheckoutSummaryInfo,
        previousState: UnifiedPaymentState?,
    ): Result<SummaryEffect, Exception> {
        logPaymentFlow("refreshPaymentState")
        return buildPaymentState(
            checkoutSummaryInfo = checkoutSummaryInfo,
            previousState = previousState,
        )
    }

    /**
     * True when there is no state yet, when the checkout summary is reloading, or when
     * SummaryModelUtilsKt.hasContent reports content for the state.
     */
    fun shouldSelectDefault(state: UnifiedPaymentState?): Boolean =
        state == null || state.isReloadingCheckoutSummary || SummaryModelUtilsKt.hasContent(state)

    /**
     * The result of PaymentSelectorItemMapper.toSummaryItem is logged and returned unchanged.
     */
    fun resolvePaymentSelection(
        selection: PaymentSelection?,
        selectionState: SelectionState,
    ): PaymentUpdateState =
        paymentSelectionResolver.toSummaryItem(selection, selectionState)
            .also {
                logPaymentFlow(
                    "resolvePaymentSelection: ${describeUpdate(it)}",
                )
            }

    /**
     * A selection is requested only when shouldSelectDefault is false and isSameSelection says it
     * differs from the previous one. For example, a null previousState makes shouldSelectDefault
     * true, so this returns false.
     */
    fun shouldRequestSelection(
        selection: PaymentSelection,
        previousState: UnifiedPaymentState?,
    ): Boolean =
        !shouldSelectDefault(previousState) &&
            !selection.isSameSelection(previousState?.selection)

    /**
     * The card is reported before the update call. requestId becomes the order id, and
     * checkoutSummaryId serves as the client version and as the key for the feature check, which
     * defaults to false.
     */
    suspend fun submitPaymentSelection(
        updateState: PaymentUpdateState.UpdateState,
        selection: PaymentSelection?,
        isUserInitiated: Boolean,
        checkoutSummaryId: String?,
        requestId: UUID,
    ): Result<Any?, Throwable> {
        reportSelectedCard(selection, isUserInitiated)
        return checkoutUseCase.updateCheckoutMethod(
            orderId = requestId,
            clientVersion = checkoutSummaryId,
            isCheckoutStarted = featureCheck.isFeatureEnabled(checkoutSummaryId, false),
            method = updateState.selectedPaymentMethodGroup,
        ).also {
            // Success calls trackPaymentGroupFailure with a null error, while Failure passes its
            // error.
            if (it is Result.Success) {
                performanceMonitor.trackPaymentGroupFailure(null, null)
            }
        }.also {
            if (it is Result.Failure) {
                performanceMonitor.trackPaymentGroupFailure(null, it.error)
            }
        }
    }

    /**
     * markPaymentSelected always fires. Promo-choice tracking needs a reloading model or a
     * RequestSelection state, plus a non-null checkoutSummaryId.
     */
    fun trackSelection(
        selection: PaymentSelection,
        isUserInitiated: Boolean,
        checkoutSummaryId: String?,
        isReloadingModel: Boolean,
        selectionState: SelectionState,
    ) {
        analytics.markPaymentSelected(selection, isUserInitiated)
        if (!isReloadingModel && selectionState != SelectionState.RequestSelection) {
            return
        }

        if (checkoutSummaryId != null) {
            // An installments selection sends its chosen plan's dropdown option name; any other
            // selection sends null.
            analytics.trackPromoChoice(
                selection.paymentOptionKey.type,
                checkoutSummaryId,
                selection.promotionAvailable,
                (selection as? PaymentSelection.InstallmentsSelection)?.selectedPlanOption?.dropDownOption?.name,
            )
        }
    }

    /**
     * Nothing is tracked when the selection, its option key or its type is null. The plan id is
     * sent only for installments selections.
     */
    fun reportSelectedCard(selection: PaymentSelection?, isUserInitiated: Boolean) {
        selection?.paymentOptionKey?.type?.let { paymentMethodType ->
            performanceMonitor.trackPaymentGroupSelected(
                isUserInitiated,
                paymentMethodType,
                (selection as? PaymentSelection.InstallmentsSelection)?.selectedPlanOption?.planOption?.planId,
            )
        }
    }

    private fun buildPaymentState(
        checkoutSummaryInfo: CheckoutSummaryInfo,
        previousState: UnifiedPaymentState?,
    ): Result<SummaryEffect, Exception> {
        val legacyData = checkoutSummaryInfo.paymentSelectorData
        val checkoutInfo = legacyData.paymentSelectorInfo
        // Without paymentSelectorInfo there are no groups to choose from, so the build returns a
        // failure instead of an empty model.
        if (checkoutInfo == null) {
            return failure(Exception("Missing paymentSelectorInfo"))
        }
        val promoList = checkoutInfo.paymentMethodGroups
        val loyaltyGroup = PromoSelectorUtils.findFirstLoyalty(promoList)
        // Loyalty is pre-selected only when no group is already selected and the first loyalty
        // group exists with available set to true.
        val shouldSelectLoyalty = shouldSelectLoyalty(promoList, loyaltyGroup)
        val previousSelection = previousState?.selection
        val isNonSavedCardsAvailable = featureFlags.isEnabled(FeatureFlag.NON_SAVED_PAYMENT_CARDS)

        logSelectionState(
            promoList = promoList,
            shouldSelectLoyalty = shouldSelectLoyalty,
            previousSelection = previousSelection,
        )

        // The first branch wins when the internal wallet is not displayable; it uses
        // buildSelectorState with the specified payment method. If the wallet is displayable,
        // PAYMENT_SELECTOR chooses createPaymentSummary, which also takes the legacy selected
        // group, the non-saved-cards flag and the order-edit flag. Otherwise createSummaryModel
        // runs without the previous selection.
        val selectionStateResult = if (checkoutInfo.isInternalWalletDisplayable.not()) {
            paymentGroupResolver.buildSelectorState(
                checkoutInfo,
                loyaltyGroup,
                shouldSelectLoyalty,
                checkoutSummaryInfo.checkoutSummaryData.specifiedPaymentMethod,
                previousSelection,
            )
        } else if (featureFlags.isEnabled(FeatureFlag.PAYMENT_SELECTOR)) {
            loyaltySelectionResolver.createPaymentSummary(
                checkoutInfo,
                legacyData.selectedPaymentMethodGroup,
                loyaltyGroup,
                shouldSelectLoyalty,
                isNonSavedCardsAvailable,
                checkoutSummaryInfo.checkoutSummaryData.isOrderEdit,
                previousSelection,
            )
        } else {
            selectorStateFactory.createSummaryModel(
                checkoutInfo.paymentMethodGroups,
                loyaltyGroup,
                shouldSelectLoyalty,
                isNonSavedCardsAvailable,
            )
        }
        // The summary model is built from the selection and UI variant chosen above, with the
        // previous savePaymentMethod carried over when a previous state exists.
        val paymentSummaryModel = paymentSummaryUseCase.createSummaryModel(
            checkoutSummaryInfo.checkoutSummaryData,
            loyaltyGroup,
            selectionStateResult.selection,
            selectionStateResult.paymentUIVariant,
            isNonSavedCardsAvailable,
            previousState?.savePaymentMethod,
        )

        logPaymentFlow(
            "selection: ${selectionStateResult.selection?.let { describePaymentOption(it) }}",
        )

        // The selector's selectionIntent is returned beside the model as the effect's
        // selectionState.
        return success(
            SummaryEffect(
                unifiedPaymentState = paymentSummaryModel,
                selectionState = selectionStateResult.selectionIntent,
            ),
        )
    }

    /**
     * A null loyalty group gives false, and so does any prior selection found by noneSelected.
     */
    private fun shouldSelectLoyalty(
        promoList: List<PaymentMethodGroup>,
        group: PaymentMethodGroup.Loyalty?,
    ): Boolean =
        PromoListUtils.noneSelected(promoList) && group?.available == true

    /**
     * Logs the groups, the loyalty decision and the previous selection before the selector
     * strategy runs.
     */
    private fun logSelectionState(
        promoList: List<PaymentMethodGroup>,
        shouldSelectLoyalty: Boolean,
        previousSelection: PaymentSelection?,
    ) {
        logPaymentFlow("groups: ${promoList.describeList()}")
        logPaymentFlow("shouldSelectLoyalty $shouldSelectLoyalty")
        logPaymentFlow(
            "previous selection: ${previousSelection?.let { describePaymentOption(it) }}",
        )
    }
}
