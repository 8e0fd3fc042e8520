package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.checkout.analytics.CheckoutSummaryAnalytics
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentSelectionResolver
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentSummaryUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PromoListUtils
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentFlowResult
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUpdateState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SelectionState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.UnifiedPaymentState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.hasContent
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutSummaryInfo
import com.renmero.mobile.android.lib.checkout.usecase.FeatureCheck
import com.renmero.mobile.android.lib.paymentselector.PromoSelectorUtils
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelectionUtils
import java.util.UUID

/**
 * Builds the payment part of the checkout summary from CheckoutSummaryInfo. It also resolves and
 * submits payment selections and reports them to analytics and performance tracking.
 */
class PaymentSelectionPresenter(
    private val paymentSummaryUseCase: PaymentSummaryUseCase,
    private val paymentGroupResolver: PaymentGroupSelectionResolver,
    private val selectorStateFactory: SelectorStateFactory,
    private val loyaltySelectionResolver: LoyaltySelectionResolver,
    private val paymentSelectionResolver: PaymentSelectionResolver,
    private val checkoutUseCase: CheckoutUseCase,
    private val featureCheck: FeatureCheck,
    private val performanceMonitor: CheckoutPerformanceTracker,
    private val analytics: CheckoutSummaryAnalytics,
    private val featureFlags: IsFeatureEnabledUseCase,
) {
    fun getInitialPaymentState(checkoutSummaryInfo: CheckoutSummaryInfo): Result<PaymentFlowResult, Exception> {
        PaymentSelectionPresenterLog.log("getInitialPaymentState")
        return buildPaymentState(
            checkoutSummaryInfo = checkoutSummaryInfo,
            previousState = null,
        )
    }

    fun refreshPaymentState(
        checkoutSummaryInfo: CheckoutSummaryInfo,
        previousState: UnifiedPaymentState?,
    ): Result<PaymentFlowResult, Exception> {
        PaymentSelectionPresenterLog.log("refreshPaymentState")
        return buildPaymentState(
            checkoutSummaryInfo = checkoutSummaryInfo,
            previousState = previousState,
        )
    }

    /**
     * A default selection applies on the first build (null state), while the checkout summary is
     * reloading, or when hasContent() holds for the state.
     */
    fun shouldSelectDefault(state: UnifiedPaymentState?): Boolean =
        state == null || state.isReloadingCheckoutSummary || state.hasContent()

    fun resolvePaymentSelection(
        selection: PaymentSelection?,
        selectionState: SelectionState,
    ): PaymentUpdateState =
        paymentSelectionResolver.resolve(selection, selectionState)
            .also {
                PaymentSelectionPresenterLog.log(
                    "resolvePaymentSelection: ${PaymentSelectionPresenterLog.describeUpdate(it)}",
                )
            }

    /**
     * Always false for a null previous state, because shouldSelectDefault(null) is true. Otherwise
     * a request is made only when the new selection differs from the previous one.
     */
    fun shouldRequestSelection(
        selection: PaymentSelection,
        previousState: UnifiedPaymentState?,
    ): Boolean =
        !shouldSelectDefault(previousState) &&
            !PaymentSelectionUtils.isSameSelection(
                newSelection = selection,
                previousSelection = previousState?.selection,
            )

    /**
     * The selected card is reported before the update request, so it is recorded even when the
     * request fails.
     */
    suspend fun submitPaymentSelection(
        updateState: PaymentUpdateState.UpdateState,
        selection: PaymentSelection?,
        isUserInitiated: Boolean,
        checkoutSummaryId: String?,
        requestId: UUID,
    ): Result<CheckoutSummaryData, Throwable> {
        reportSelectedCard(selection, isUserInitiated)
        return checkoutUseCase.requestCheckoutUpdate(
            requestId = requestId,
            checkoutSummary = checkoutSummaryId,
            shouldOverwriteActivePayLater = featureCheck.isEnabled(checkoutSummaryId, false),
            selectedPaymentMethodGroup = updateState.selectedPaymentMethodGroup,
        ).also {
            // Success and failure are tracked separately; a failure passes its error to the
            // tracker.
            if (it is Result.Success) {
                performanceMonitor.trackCheckoutUpdated()
            }
        }.also {
            if (it is Result.Failure) {
                performanceMonitor.trackCheckoutUpdated(error = it.error)
            }
        }
    }

    fun trackSelection(
        selection: PaymentSelection,
        isUserInitiated: Boolean,
        checkoutSummaryId: String?,
        isReloadingModel: Boolean,
        selectionState: SelectionState,
    ) {
        analytics.trackPaymentSelected(selection, isUserInitiated)
        // trackPaymentSelected fires for every call. The detailed event below fires only while
        // reloading or when a selection was requested.
        if (!isReloadingModel && selectionState != SelectionState.RequestSelection) {
            return
        }

        // Unselected has no payment method to report, and the event needs a summary id, so either
        // case sends nothing.
        if (selection !is PaymentSelection.Unselected && checkoutSummaryId != null) {
            analytics.trackPaymentMethodSelected(
                selection.paymentMethod.type,
                checkoutSummaryId,
                selection.isDefault,
                (selection as? PaymentSelection.Card)?.instalment?.plan?.name,
            )
        }
    }

    fun reportSelectedCard(selection: PaymentSelection?, isUserInitiated: Boolean) {
        // Nothing is tracked when the selection or its payment method type is null.
        selection?.paymentMethod?.type?.let { paymentMethodType ->
            performanceMonitor.trackPaymentGroupSelected(
                isUserInitiated,
                paymentMethodType,
                (selection as? PaymentSelection.Card)?.instalment?.plan?.id,
            )
        }
    }

    /**
     * getInitialPaymentState and refreshPaymentState both build here. They differ only in the
     * previous state, which feeds the previous selection and the save-payment flag.
     */
    private fun buildPaymentState(
        checkoutSummaryInfo: CheckoutSummaryInfo,
        previousState: UnifiedPaymentState?,
    ): Result<PaymentFlowResult, Exception> {
        val legacyData = checkoutSummaryInfo.paymentSelectorData
        val checkoutInfo = legacyData.paymentSelectorInfo
        // Without selector info nothing else can be built, so the result is a failure and nothing
        // is logged or tracked.
        if (checkoutInfo == null) {
            return ResultUtils.failure(Exception("Missing paymentSelectorInfo"))
        }
        val promoList = checkoutInfo.paymentMethodGroups
        val loyaltyGroup = PromoSelectorUtils.findLoyaltyGroup(promoList)
        // False when any group in the list is already selected, or when there is no loyalty group.
        // A null group gives false through the `== true` check.
        val shouldSelectLoyalty = shouldSelectLoyalty(promoList, loyaltyGroup)
        val previousSelection = previousState?.selection
        val isNonSavedCardsAvailable = featureFlags.isEnabled(FeatureFlag.NON_SAVED_PAYMENT_CARDS)

        logSelectionState(
            promoList = promoList,
            shouldSelectLoyalty = shouldSelectLoyalty,
            previousSelection = previousSelection,
        )

        // There are three sources for the selection. The group resolver is used when the internal
        // wallet is not displayable. Otherwise the loyalty resolver is used behind
        // PAYMENT_SELECTOR, and the factory is used without it. The factory branch receives no
        // previous selection.
        val selectionStateResult = if (checkoutInfo.walletInfo.isInternalWalletDisplayable.not()) {
            paymentGroupResolver.createSummaryModel(
                paymentSelectorInfo = checkoutInfo,
                group = loyaltyGroup,
                shouldSelectLoyalty = shouldSelectLoyalty,
                specifiedPaymentMethod = checkoutSummaryInfo.checkoutSummaryData.specifiedPaymentMethod,
                previousSelection = previousSelection,
            )
        } else if (featureFlags.isEnabled(FeatureFlag.PAYMENT_SELECTOR)) {
            loyaltySelectionResolver.createPaymentSummary(
                paymentSelectorInfo = checkoutInfo,
                selectedPaymentMethodGroup = legacyData.selectedPaymentMethodGroup,
                group = loyaltyGroup,
                shouldSelectLoyalty = shouldSelectLoyalty,
                isNonSavedCardsFeatureAvailable = isNonSavedCardsAvailable,
                isClickAndCollectOrder = checkoutSummaryInfo.checkoutSummaryData.isEditing,
                previousSelection = previousSelection,
            )
        } else {
            selectorStateFactory.create(
                paymentMethodGroups = checkoutInfo.paymentMethodGroups,
                group = loyaltyGroup,
                shouldSelectLoyalty = shouldSelectLoyalty,
                isNonSavedCardsFeatureAvailable = isNonSavedCardsAvailable,
            )
        }
        // The summary uses whichever branch produced the selection and UI variant. The previous
        // savePaymentMethod is carried over, so a refresh keeps the user's choice.
        val paymentSummaryModel = paymentSummaryUseCase.createSummaryModel(
            checkoutSummaryData = checkoutSummaryInfo.checkoutSummaryData,
            group = loyaltyGroup,
            paymentSelectionInfo = selectionStateResult.selection,
            paymentMethodGroupUi = selectionStateResult.paymentUIVariant,
            isNonSavedCardsFeatureEnabled = isNonSavedCardsAvailable,
            previousSavePaymentSelected = previousState?.savePaymentMethod,
        )

        PaymentSelectionPresenterLog.log(
            "selection: ${selectionStateResult.selection?.let { PaymentSelectionPresenterLog.describe(it) }}",
        )

        return ResultUtils.success(
            PaymentFlowResult(
                paymentState = paymentSummaryModel,
                updateState = selectionStateResult.updateState,
            ),
        )
    }

    private fun shouldSelectLoyalty(
        promoList: List<PaymentMethodGroup>,
        group: PaymentMethodGroup.Loyalty?,
    ): Boolean =
        PromoListUtils.noneSelected(promoList) && group?.isAvailable == true

    private fun logSelectionState(
        promoList: List<PaymentMethodGroup>,
        shouldSelectLoyalty: Boolean,
        previousSelection: PaymentSelection?,
    ) {
        PaymentSelectionPresenterLog.log("groups: ${PaymentSelectionPresenterLog.describeList(promoList)}")
        PaymentSelectionPresenterLog.log("shouldSelectLoyalty $shouldSelectLoyalty")
        PaymentSelectionPresenterLog.log(
            "previous selection: ${previousSelection?.let { PaymentSelectionPresenterLog.describe(it) }}",
        )
    }
}
