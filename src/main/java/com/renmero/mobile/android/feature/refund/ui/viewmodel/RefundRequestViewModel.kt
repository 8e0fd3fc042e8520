/*
 * Drives the refund request screen for one order, whose ID is read from the saved state. On
 * creation it resets the refund flow and builds the product list from the cached refund config, or
 * posts an exit event if there is no config or nothing refundable. Three flows then feed the same
 * state: the age-verification flag, the refund summary and the selected items. Each collector only
 * edits a ProductsLoaded state, so emissions that arrive while the state is anything else are
 * dropped. User actions update that state, record analytics keyed by the order ID, and post
 * ExitEvent actions for the screen to handle.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel

import android.app.Activity
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.accessibility.AccessibilityText
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.refund.analytics.RefundAnalytics
import com.renmero.mobile.android.feature.refund.domain.RefundClearer
import com.renmero.mobile.android.feature.refund.domain.RefundFlowProvider
import com.renmero.mobile.android.feature.refund.domain.RefundGetter
import com.renmero.mobile.android.feature.refund.domain.RefundRefreshAction
import com.renmero.mobile.android.feature.refund.domain.RefundResetAction
import com.renmero.mobile.android.feature.refund.domain.RefundStateFlowProvider
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig
import com.renmero.mobile.android.feature.refund.domain.model.RefundSummaryData
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundProductMapper
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundSummaryMapper
import com.renmero.mobile.android.feature.refund.ui.model.ExitEvent
import com.renmero.mobile.android.feature.refund.ui.model.ProductsViewState
import com.renmero.mobile.android.lib.product.domain.usecase.ActivityUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

@dagger.hilt.android.lifecycle.HiltViewModel
class RefundRequestViewModel @javax.inject.Inject constructor(
    stateHandle: SavedStateHandle,
    initializeRefundRequestFlow: RefundResetAction,
    isAlcoholAgeVerified: FlowUseCase,
    private val uiMapper: RefundProductMapper,
    private val summaryUiMapper: RefundSummaryMapper,
    private val getCachedRefundRequestConfig: RefundGetter,
    getSelectedProducts: RefundFlowProvider,
    private val submitRefundRequests: RefundClearer,
    getSummary: RefundStateFlowProvider,
    private val notificationObservable: NotificationHandler,
    private val errorMessageProvider: ErrorMessageProvider,
    private val analytics: RefundAnalytics,
    private val copyToClipboardUseCase: ClipboardCopier,
    private val resetRefundFlow: RefundRefreshAction,
    private val resources: Resources,
    private val performAlcoholAgeVerification: ActivityUseCase,
) : BaseViewModel<ProductsViewState>(ProductsViewState.UndefinedState),
    RefundViewListener,
    NotificationHandler by notificationObservable {

    /**
     * A missing "orderId" argument throws IllegalStateException while the view model is being
     * built, so the screen can't open without one.
     */
    private val orderId = stateHandle.get<String>("orderId") ?: error("Order ID is required to show Refund Request Screen")
    /**
     * The flow is obtained once here, and observeAlcoholFlag collects it for the life of
     * viewModelScope.
     */
    private val alcoholAgeVerified = isAlcoholAgeVerified.invoke()
    /**
     * Pairs the raw order ID with the form returned by AccessibilityText.spaceAfterDigits for the
     * same ID.
     */
    val orderIdText: CharSequence = PrefixedCharSequence(
        prefix = orderId,
        suffix = AccessibilityText.spaceAfterDigits(orderId),
    )

    init {
        // Runs before the config is read and before any collector is launched, so the reset
        // happens before the first state is built from the cache.
        initializeRefundRequestFlow.invoke()
        loadRefundConfig()
        observeAlcoholFlag()

        viewModelScope.launch {
            getSummary.invoke().collect(SummaryCollector(this@RefundRequestViewModel))
        }

        viewModelScope.launch {
            getSelectedProducts.invoke().collect(ProductsCollector(this@RefundRequestViewModel))
        }
    }

    private fun loadRefundConfig() {
        val cachedConfig = getCachedRefundRequestConfig.invoke()
        // With no cached config the state stays UndefinedState, so every collector below ignores
        // its emissions and the screen only receives the exit message.
        if (cachedConfig == null) {
            Timber.e("Failed to load refund config")
            postAction(ExitEvent.ExitWithMessage(resources.getString(ResourceIds.refundConfigLoadErrorMessage)))
        } else {
            updateState { toProductsState(cachedConfig) }
        }
    }

    private fun toProductsState(config: RefundRequestConfig): ProductsViewState {
        // An empty product list is handled the same way as a missing config: an exit event is
        // posted and UndefinedState is returned, so the screen never reaches ProductsLoaded.
        return if (config.refundableProducts.isEmpty()) {
            postAction(ExitEvent.ExitWithMessage(resources.getString(ResourceIds.noRefundableProductsMessage)))
            ProductsViewState.UndefinedState
        } else {
            ProductsViewState.ProductsLoaded(
                products = config.refundableProducts.map { uiMapper.toUiModel(it) },
            )
        }
    }

    fun verifyAlcoholAge(activity: Activity) {
        viewModelScope.launch {
            // Only starts the verification. A result reaches the state through the
            // alcoholAgeVerified flow and AlcoholFlagCollector, not through this call.
            performAlcoholAgeVerification.execute(activity)
        }
    }

    private fun observeAlcoholFlag() {
        viewModelScope.launch {
            alcoholAgeVerified.collect(AlcoholFlagCollector(this@RefundRequestViewModel))
        }
    }

    private class AlcoholFlagCollector(
        private val viewModel: RefundRequestViewModel,
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            viewModel.updateState { it.withAlcoholFlag(value) }
        }

        private fun ProductsViewState.withAlcoholFlag(verified: Boolean): ProductsViewState {
            if (this !is ProductsViewState.ProductsLoaded) return this

            val updatedProducts = products.map { product ->
                product.copy(
                    shouldBlur = product.requiresAgeVerification && !verified,
                )
            }

            return copy(products = updatedProducts)
        }
    }

    fun dismiss() {
        // The refund flow is reset before Dismissed is posted, so the screen handles the exit
        // after the reset.
        resetRefundFlow.invoke()
        postAction(ExitEvent.Dismissed)
    }

    fun clearSelection() {
        updateState {
            (it as ProductsViewState.ProductsLoaded).copy(
                selectedItemId = null,
            )
        }
    }

    /**
     * The lambda passed to copyToClipboard is the only place the success notification is added,
     * with the order ID filled into the message.
     */
    fun copyOrderId() {
        copyToClipboardUseCase.copyToClipboard(
            "ORDER_REF",
            orderId,
        ) {
            addNotification(
                NotificationStatus.SUCCESS,
                resources.getString(ResourceIds.orderNumberCopiedMessage, orderId),
            )
        }
    }

    fun onProductSelected(ids: Pair<String, String>) {
        // The pair holds the product ID first and the item ID second; only the item ID is stored
        // as the selection, while the product ID goes to analytics.
        val (productId, itemId) = ids
        analytics.trackRefundFailed(orderId, productId)
        updateState {
            (it as ProductsViewState.ProductsLoaded).copy(
                selectedItemId = itemId,
            )
        }
    }

    /**
     * Returns the Job so a caller can wait for or cancel the submission. Loading is set while it
     * runs, and both Success and Failure set it back to false.
     */
    fun submitRefunds(): Job = viewModelScope.launch {
        // The safe cast leaves any state other than ProductsLoaded as it is, so a tap before
        // products load doesn't change the state here.
        updateState { (it as? ProductsViewState.ProductsLoaded)?.copy(isLoading = true) ?: it }
        analytics.trackRefundStarted(orderId)
        when (val response = submitRefundRequests.submit()) {
            is Result.Success -> {
                // On success the flow is reset before the summary is tracked and before
                // ExitWithResult carries the expected review time to the screen.
                resetRefundFlow.invoke()
                with(response.data) {
                    analytics.trackRefundSummary(orderId, selectedItems)
                    postAction(ExitEvent.ExitWithResult(expectedRefundReviewTime))
                }
                updateState {
                    (it as ProductsViewState.ProductsLoaded).copy(isLoading = false)
                }
            }
            is Result.Failure -> {
                Timber.e(response.error, "Failed to submit refund requests")
                // On failure the user stays on the screen and sees an error notification built
                // from the failure by errorMessageProvider.
                clear()
                addNotification(
                    NotificationStatus.ERROR,
                    errorMessageProvider.errorMessage(response.error),
                )

                updateState {
                    (it as ProductsViewState.ProductsLoaded).copy(isLoading = false)
                }
            }
            else -> {}
        }
    }

    /**
     * Each of these listener callbacks only records an analytics event for the order and doesn't
     * change the state.
     */
    override fun onCloseClicked() {
        analytics.trackScreenViewed(orderId)
    }

    override fun onSubmitClicked() {
        analytics.trackOrderViewed(orderId)
    }

    override fun onRetryClicked() {
        analytics.trackSubmitted(orderId)
    }

    override fun onErrorDismissed() {
        analytics.trackProductViewed(orderId)
    }

    class SummaryCollector(
        private val viewModel: RefundRequestViewModel,
    ) : FlowCollector<RefundSummaryData?> {

        override suspend fun emit(value: RefundSummaryData?) {
            // The view model is passed in so the extension can reach its private summaryUiMapper.
            viewModel.updateState { it.withSummary(value, viewModel) }
        }

        private fun ProductsViewState.withSummary(
            summaryData: RefundSummaryData?,
            viewModel: RefundRequestViewModel,
        ): ProductsViewState {
            if (this !is ProductsViewState.ProductsLoaded) return this

            return copy(
                summary = summaryData?.let {
                    with(viewModel.summaryUiMapper) {
                        buildSummary(it)
                    }
                },
            )
        }
    }

    class ProductsCollector(
        private val viewModel: RefundRequestViewModel,
    ) : FlowCollector<List<RefundItem>> {

        override suspend fun emit(value: List<RefundItem>) {
            viewModel.updateState { it.withUpdatedQuantities(viewModel, value) }
        }

        private fun ProductsViewState.withUpdatedQuantities(
            viewModel: RefundRequestViewModel,
            newItems: List<RefundItem>,
        ): ProductsViewState {
            if (this !is ProductsViewState.ProductsLoaded) return this

            // The mapper merges the newly selected items into the products that are already shown;
            // the product list itself comes only from the refund config.
            return copy(products = viewModel.uiMapper.updateQuantities(products, newItems))
        }
    }
}
