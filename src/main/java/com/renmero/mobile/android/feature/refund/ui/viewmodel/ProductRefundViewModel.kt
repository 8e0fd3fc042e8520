/*
 * Drives a bottom sheet where the user picks a refund quantity, category and reason for one item,
 * then submits or withdraws that selection. Two states work together: a private MutableStateFlow
 * of ProductRefundCreationState holds the user's choices, and the base class holds the
 * BottomSheetViewState. A collector launched in init turns every emission of the choice flow into
 * a new request page through RefundDetailsTextMapper, so the selection handlers only have to
 * change the flow. Submit and withdraw run in viewModelScope and set a pending action that blocks
 * repeat clicks. On success they post Exit; on failure they clear the pending action and report
 * the error.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.refund.analytics.RefundAnalytics
import com.renmero.mobile.android.feature.refund.domain.RefundException
import com.renmero.mobile.android.feature.refund.domain.RefundItemLoader
import com.renmero.mobile.android.feature.refund.domain.RefundRemoteSource
import com.renmero.mobile.android.feature.refund.domain.RefundSubmitter
import com.renmero.mobile.android.feature.refund.domain.RefundUiMapper
import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason
import com.renmero.mobile.android.feature.refund.ui.mapper.RefundDetailsTextMapper
import com.renmero.mobile.android.feature.refund.ui.model.BottomSheetViewState
import com.renmero.mobile.android.feature.refund.ui.model.ProductNotRequestedException
import com.renmero.mobile.android.feature.refund.ui.model.ProductRefundCreationState
import com.renmero.mobile.android.feature.refund.ui.model.RefundBottomSheetConfig
import com.renmero.mobile.android.feature.refund.ui.model.RefundDetailsAction
import com.renmero.mobile.android.feature.refund.ui.model.RefundDetailsListener
import com.renmero.mobile.android.feature.refund.ui.model.RefundPendingAction
import com.renmero.mobile.android.feature.refund.ui.model.RefundStep
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt builds this view model through ViewModelFactory, so itemId comes from the caller and the
 * other dependencies are injected. The base view state starts as null until the first emission of
 * the choice flow is collected.
 */
@dagger.hilt.android.lifecycle.HiltViewModel(assistedFactory = ProductRefundViewModel.ViewModelFactory::class)
class ProductRefundViewModel @AssistedInject constructor(
    @Assisted private val itemId: String,
    private val requestPageMapper: RefundDetailsTextMapper,
    getConfig: RefundUiMapper,
    private val selectProductForRefund: RefundSubmitter,
    private val cancelRefundProductSelection: RefundRemoteSource,
    private val getSelectedProduct: RefundItemLoader,
    private val resources: Resources,
    val notificationObservable: NotificationHandler,
    private val analytics: RefundAnalytics,
) : BaseViewModel<BottomSheetViewState>(null), RefundDetailsListener {

    /**
     * Assigned in init only after config has been mapped. It holds the user's current choices and
     * is the only input the collector turns into request pages.
     */
    private lateinit var productRefundState: MutableStateFlow<ProductRefundCreationState>
    private lateinit var config: RefundBottomSheetConfig

    /**
     * Filled from a previously saved request's userComment in createInitialState. It is read only
     * when the first view state is built; later edits live in the view state's comment.
     */
    private var comment: String = ""

    init {
        try {
            // Must run before createInitialState, because that method falls back to config.product
            // when no earlier request exists.
            config = getConfig.mapRefundItem(itemId)
            productRefundState = MutableStateFlow(createInitialState())
            viewModelScope.launch {
                // A StateFlow hands its current value to a new collector at once, so the initial
                // state also produces the first view state.
                productRefundState.collect(
                    ProductStateCollector(this@ProductRefundViewModel),
                )
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught here; when it occurs, the sheet exits instead
            // of showing.
            Timber.e(e, "Couldn't initialize bottom sheet")
            postAction(RefundDetailsAction.Exit.INSTANCE)
        }
    }

    /**
     * Bridges the choice flow to the view state: each emitted choice state is rendered into a
     * request page inside updateState.
     */
    private class ProductStateCollector(val viewModel: ProductRefundViewModel) :
        FlowCollector<ProductRefundCreationState> {
        override suspend fun emit(value: ProductRefundCreationState) {
            viewModel.updateState {
                buildState(
                    viewModel = viewModel,
                    state = value,
                    viewState = it,
                )
            }
        }

        private fun buildState(
            viewModel: ProductRefundViewModel,
            state: ProductRefundCreationState,
            viewState: BottomSheetViewState?,
        ): BottomSheetViewState? {
            val details = viewModel.requestPageMapper.createDetails(
                viewModel.config,
                state,
            )

            // While the view state is still null, a new one is created with the saved comment.
            // Otherwise the existing state is copied with the new details as its first copy
            // argument.
            return viewState
                ?.copy(details)
                ?: BottomSheetViewState(
                    requestPage = details,
                    comment = viewModel.comment,
                )
        }
    }

    private fun createInitialState(): ProductRefundCreationState {
        // If the loader returns an earlier request, its choices and comment are restored.
        // Otherwise the defaults are quantity 1 with both category and reason UNSELECTED.
        return getSelectedProduct.invoke(itemId)?.request?.let { selectRequest ->
            comment = selectRequest.userComment.orEmpty()

            ProductRefundCreationState(
                product = selectRequest.product,
                selectedQuantity = selectRequest.selectedQuantity,
                selectedCategory = selectRequest.selectedCategory,
                selectedReason = selectRequest.selectedReason,
            )
        } ?: ProductRefundCreationState(
            product = config.product,
            selectedQuantity = 1,
            selectedCategory = RefundCategory.UNSELECTED,
            selectedReason = RefundReason.UNSELECTED,
        )
    }

    override fun onQuantitySelected(newQuantity: Int) {
        // Changing the flow value makes the collector rebuild the request page. The view update on
        // the next line runs separately on the current view state.
        updateProductRefundState { withQuantity(newQuantity) }
        updateViewState { update { copyPage() } }
    }

    override fun onReasonSelected(selectedCategory: RefundCategory) {
        // Choosing a category also preselects its primaryReason, so a submit can pass validation
        // without an explicit reason pick.
        val reason = selectedCategory.primaryReason

        updateProductRefundState {
            withCategorySelection(
                selectedCategory = selectedCategory,
                primaryReason = reason,
            )
        }
        updateViewState { withCategoryUpdate() }
    }

    override fun onUnitSelected(selectedReason: RefundReason) {
        updateProductRefundState { withReason(selectedReason) }
        updateViewState { withReasonSelection() }
    }

    override fun onConfirmClicked() {
        postAction(RefundDetailsAction.Exit.INSTANCE)
    }

    override fun onBackClicked() {
        postAction(RefundDetailsAction.Exit.INSTANCE)
    }

    /**
     * Acts as the submit action. It checks the category first, then the reason, and moves the view
     * to whichever step is still UNSELECTED instead of sending the request.
     */
    override fun onRetryClicked() {
        // Ignore clicks while a request is already in progress
        if (currentState?.requestPage?.pendingAction != null) return
        if (productRefundState.value.selectedCategory == RefundCategory.UNSELECTED) {
            updateViewState { withCategoryStep() }
            return
        }
        if (productRefundState.value.selectedReason == RefundReason.UNSELECTED) {
            updateViewState { withReasonStep() }
            return
        }

        viewModelScope.launch {
            // Tracking happens before the pending action is set, so it is recorded even if the
            // submit later fails.
            analytics.trackRefundDetails(
                config.analyticsData.orderId,
                productRefundState.value.product.productId,
                productRefundState.value.selectedQuantity.toString(),
                productRefundState.value.selectedCategory.id.orEmpty(),
                productRefundState.value.selectedReason.id.orEmpty(),
                currentState?.comment.orEmpty(),
            )

            updateViewState { withPendingAction(RefundPendingAction.Confirm) }
            // The comment comes from the view state, which holds what the user typed, not from the
            // comment field restored at startup.
            val result = selectProductForRefund.submit(
                productRefundState.value,
                currentState?.comment.orEmpty(),
            ) as Result<*, Throwable>
            when (result) {
                is Result.Success -> postAction(RefundDetailsAction.Exit.INSTANCE)
                is Result.Failure -> {
                    val error = result.error
                    Timber.e(error)

                    updateViewState {
                        // The pending action is cleared before the error is shown, so the guard at
                        // the top no longer blocks a retry.
                        withPendingAction(null)
                    }
                    // A RefundException has its message shown inside the sheet; any other error
                    // gets a generic notification.
                    if (error is RefundException) {
                        updateViewState {
                            applyError(error)
                        }
                    } else {
                        showErrorNotification()
                    }
                }
            }
        }
    }

    /**
     * Withdraws the product's refund selection through fetchRefund, behind the same guard against
     * repeat clicks.
     */
    override fun onContinueClicked() {
        // Ignore clicks while a request is already in progress
        if (currentState?.requestPage?.pendingAction != null) return

        viewModelScope.launch {
            val productId = productRefundState.value.product.productId
            analytics.trackRefundError(config.analyticsData.orderId, productId)

            updateViewState { withPendingAction(RefundPendingAction.Cancel) }
            when (val result = cancelRefundProductSelection.fetchRefund(productId) as Result<*, Throwable>) {
                is Result.Success -> postAction(RefundDetailsAction.Exit.INSTANCE)
                is Result.Failure -> {
                    val error = result.error
                    // ProductNotRequestedException means there is no selection to withdraw, so it
                    // ends the flow the same way a success does.
                    if (error is ProductNotRequestedException) {
                        postAction(RefundDetailsAction.Exit.INSTANCE)
                    } else {
                        Timber.e(error)
                        showErrorNotification()
                        updateViewState { withPendingAction(null) }
                    }
                }
            }
        }
    }

    fun onCommentChanged(newComment: String) {
        updateViewState { withCommentText(newComment) }
    }

    private fun BottomSheetViewState.withCommentText(comment: String) =
        copy(comment = comment).withErrorMessage(null)

    private fun BottomSheetViewState.applyError(
        error: RefundException,
    ) = withErrorMessage(error.message)

    private fun ProductRefundCreationState.withCategorySelection(
        selectedCategory: RefundCategory,
        primaryReason: RefundReason,
    ) = copy(
        selectedCategory = selectedCategory,
        selectedReason = primaryReason,
        shouldShowReason = primaryReason.id != selectedCategory.id,
    )

    private fun ProductRefundCreationState.withReason(
        selectedReason: RefundReason,
    ) = copy(
        selectedReason = selectedReason,
    )

    private fun ProductRefundCreationState.withQuantity(
        newQuantity: Int,
    ) = copy(
        selectedQuantity = newQuantity,
    )

    private fun BottomSheetViewState.withReasonSelection() =
        update { copyPage() }

    private fun BottomSheetViewState.withCategoryStep() = withDetails(RefundStep.Category)

    private fun BottomSheetViewState.withReasonStep() = withDetails(RefundStep.Reason)

    private fun BottomSheetViewState.withCategoryUpdate() =
        update { copyPage() }

    private fun updateViewState(transform: BottomSheetViewState.() -> BottomSheetViewState) {
        // Does nothing while the view state is still null, so transforms never run before the
        // first page exists.
        updateState { it.applyIfPresent(transform = transform) }
    }

    private fun BottomSheetViewState?.applyIfPresent(
        transform: BottomSheetViewState.() -> BottomSheetViewState,
    ) = this?.transform()

    private fun updateProductRefundState(transform: ProductRefundCreationState.() -> ProductRefundCreationState) {
        // StateFlow skips values equal to the current one. Selecting the same quantity again
        // therefore does not rebuild the page.
        productRefundState.value = productRefundState.value.transform()
    }

    private fun showErrorNotification() {
        // Clearing first means repeated failures leave a single error notification rather than a
        // stack of them.
        notificationObservable.clear()
        notificationObservable.addNotification(
            status = NotificationStatus.ERROR,
            text = resources.getText(
                ResourceIds.generic_error,
            ),
        )
    }

    @AssistedFactory
    interface ViewModelFactory {
        /**
         * itemId is the one value supplied by the caller; it selects both the config and any
         * earlier saved request.
         */
        fun create(itemId: String): ProductRefundViewModel
    }
}
