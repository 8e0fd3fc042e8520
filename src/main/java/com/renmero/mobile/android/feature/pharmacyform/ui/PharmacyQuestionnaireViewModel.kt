/*
 * Runs a pharmacy questionnaire in which each basket product that needs medical answers is shown
 * in a WebView one at a time, and the flow ends in a checkout result. Product data is loaded once,
 * at construction, from a saved-state argument. Each product is then held in productsById with a
 * status, and the current product is whichever productReference the content state holds. WebView
 * events and text are mapped into actions or errors. These change the content state, open the
 * delete dialog or remove the product from the basket in a coroutine. Most paths end by moving to
 * the next product still at NONE, or by publishing a result in resultStateFlow once none is left.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics2
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics2.ErrorReason2
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.PharmacyFormSerializer
import com.renmero.mobile.android.feature.pharmacyform.performancemonitoring.QuestionnairePerformanceMonitor
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.PharmacyFormCallbacks
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.WebViewEvent
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.FormAction
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.PharmacyFormTextMapper
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.ResponseMapper
import com.renmero.mobile.android.feature.pharmacyform.ui.model.CheckoutState
import com.renmero.mobile.android.feature.pharmacyform.ui.model.CheckoutState.CheckoutResult
import com.renmero.mobile.android.feature.pharmacyform.ui.model.DeletedProductComposableState
import com.renmero.mobile.android.feature.pharmacyform.ui.model.PharmacyFormAction
import com.renmero.mobile.android.feature.pharmacyform.ui.model.PharmacyFormError
import com.renmero.mobile.android.feature.pharmacyform.ui.model.ProductEntry
import com.renmero.mobile.android.feature.pharmacyform.ui.model.ProductIntegrationState
import com.renmero.mobile.android.feature.pharmacyform.ui.model.ProductStatus
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketPageTracker
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo
import com.renmero.mobile.android.lib.pharmacyform.domain.model.PharmacyProductItem
import com.renmero.mobile.android.lib.pharmacyform.domain.model.QuestionnaireData
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.RemovalResult
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.SavePharmacyFormUseCase
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.SubmitPharmacyFormUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

/**
 * Also acts as a NotificationHandler by forwarding each notification call to the injected handler,
 * so the screen can observe notifications through this view model.
 */
@HiltViewModel
public class PharmacyQuestionnaireViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    private val createWebViewData: PharmacyFormSerializer,
    private val getPharmacyFormDataUseCase: SavePharmacyFormUseCase,
    private val removePharmacyProductFromBasketUseCase: SubmitPharmacyFormUseCase,
    private val sendRemovalItemEventUseCase: BasketPageTracker,
    private val contentMapper: PharmacyFormTextMapper,
    private val pageViewReporter: PharmacyFormAnalytics2,
    private val messageMapper: ResponseMapper,
    private val notificationObservable: NotificationHandler,
    private val pharmacyQuestionnaireMetricsHelper: QuestionnairePerformanceMonitor,
) : ViewModel(),
    NotificationHandler {

    /**
     * Adds a "pharmacy: " prefix to each message and records it as a breadcrumb through Logs with
     * the Timber logger.
     */
    private fun logMessage(message: String) {
        Logs.logBreadcrumb(Timber, "pharmacy: $message")
    }

    /**
     * Set only by setQuestionnaireData. It is read only when building WaitingForIntegrate, which
     * needs a NONE entry in productsById, and that map is empty until the same method fills it.
     */
    private lateinit var url: String
    private lateinit var baseUrl: String
    /**
     * Required argument: checkNotNull throws IllegalStateException during construction if the
     * saved state has no value under this key.
     */
    private val medicalQuestionnaireInfo: MedicalQuestionnaireInfo =
        checkNotNull(savedStateHandle.get<MedicalQuestionnaireInfo>("medical_questionnaire_info"))
    /**
     * Its productReference decides which product is selected for every other method. It is null
     * before the first product is shown, or after a show*State helper finds no selected product.
     */
    private val _contentState = MutableStateFlow<ProductIntegrationState?>(null)
    public val contentStateFlow: StateFlow<ProductIntegrationState?> = _contentState.asStateFlow()

    private val _dialogState = MutableStateFlow(DeletedProductComposableState())
    public val dialogStateFlow: StateFlow<DeletedProductComposableState> = _dialogState.asStateFlow()
    /**
     * Starts with an EventState holding null, so observers see no checkout result until one is
     * published.
     */
    private val _resultState = MutableStateFlow(EventState<CheckoutState.CheckoutResult>(null))
    public val resultStateFlow: StateFlow<EventState<CheckoutState.CheckoutResult>> =
        _resultState.asStateFlow()
    /**
     * Keyed by retailerProductId in the order of the loaded items, because associate keeps
     * insertion order; advanceToNextProduct depends on that order. Statuses are changed in place
     * on the entries, and the map itself is replaced only on load.
     */
    private var productsById: Map<String, ProductEntry> = emptyMap()

    /**
     * Both input paths go through a mapper and end in handleWebViewMessage, which ignores a null
     * mapping result.
     */
    public val webViewCallback: PharmacyFormCallbacks =
        object : PharmacyFormCallbacks {
            override fun onEvent(event: WebViewEvent) {
                logMessage("WebView error received: $event")
                val formAction = messageMapper.toFormAction(event)
                logMessage("WebView error mapped: $formAction")
                handleWebViewMessage(formAction)
            }

            override fun onTextChanged(text: String) {
                logMessage("WebView message received: $text")
                val formAction = messageMapper.mapResponse(text)
                logMessage("WebView message mapped: $formAction")
                handleWebViewMessage(formAction)
            }

            // Only writes a breadcrumb; neither this nor onConfirm changes any state.
            override fun onCancel() {
                logMessage("WebView page load started")
            }

            override fun onConfirm() {
                logMessage("WebView page load finished")
            }
        }

    init {
        // Receives the whole questionnaire info before loading starts, so it does not wait for the
        // coroutine below.
        pharmacyQuestionnaireMetricsHelper.trackPharmacyItems(medicalQuestionnaireInfo)

        viewModelScope.launch {
            val result = getPharmacyFormDataUseCase.save(medicalQuestionnaireInfo)

            // The success payload is cast to QuestionnaireData without a check.
            if (result is Result.Success<*>) {
                setQuestionnaireData(result.data as QuestionnaireData)
            }

            if (result is Result.Failure<*>) {
                (result.error as Throwable)
                    .also { error ->
                        logMessage("initialization failed: ${error.message}")
                        pharmacyQuestionnaireMetricsHelper.logError("Failed to initialise questionnaire", error)
                        // A failure leaves productsById empty and the content state null; the
                        // screen learns of it only through this InitializationError result.
                        _resultState.value = EventState(
                            CheckoutResult.BasketError.InitializationError,
                        )
                    }
            }
        }
    }

    // region Actions

    internal val selectedProductId: String?
        get() = _contentState.value?.productReference
    /**
     * Resolves the content state's reference against productsById. It gives null when nothing is
     * shown or when the reference is not a key.
     */
    private val selectedProduct: PharmacyProductItem?
        get() {
            val productReference = this.selectedProductId ?: return null
            return productsById[productReference]?.product
        }

    /**
     * Used for a delete request in the ShipmentTooEarly state: it shows the removing state for the
     * same product and removes it without the confirmation dialog.
     */
    private fun showSelectedProductContent() {
        val product = this.selectedProduct ?: return
        _contentState.value = ProductIntegrationState.ShipmentTooEarlyRemovingProduct(
            productReference = product.retailerProductId,
            title = contentMapper.formatSummary(product.description, productsById),
        )
        launchRemoval()
    }

    /**
     * Picks the first entry still at NONE and skips FILLED and DELETED ones. For example, with A
     * FILLED, B DELETED and C NONE, C is shown next.
     */
    private fun advanceToNextProduct() {
        val nextUnprocessedItem = productsById.values.firstOrNull { it.status == ProductStatus.NONE }

        // With nothing left, it reports on the product that is still selected, closes the metrics
        // with null arguments and publishes Success. Before loading the map is empty, so
        // onSelectionChanged also lands here.
        if (nextUnprocessedItem == null) {
            trackDeleteDialogShown()
            pharmacyQuestionnaireMetricsHelper.logError(null, null)
            _resultState.value = EventState(CheckoutResult.Success())
            return
        }

        val nextProduct = nextUnprocessedItem.product
        _contentState.value = ProductIntegrationState.WaitingForIntegrate(
            productReference = nextProduct.retailerProductId,
            title = contentMapper.formatSummary(
                nextProduct.description,
                productsById,
            ),
            url = url,
            baseUrl = baseUrl,
        )
        // Runs after the state update, so its selectedProduct lookup finds the newly shown product
        // rather than the previous one.
        trackAnswerSaved()
    }

    private fun handleWebViewMessage(message: FormAction?) {
        if (message == null) return
        // Form actions go to handleProductAction and every failure kind goes to handleDialogError,
        // so these two methods hold all state changes driven by the WebView.
        when (message) {
            FormAction.Ready -> handleProductAction(PharmacyFormAction.READY_TO_INTEGRATE)
            FormAction.Delete -> handleProductAction(PharmacyFormAction.DELETE_REQUEST)
            FormAction.Save -> handleProductAction(PharmacyFormAction.SAVE)
            is FormAction.WebViewLoadFailed ->
                handleDialogError(
                    PharmacyFormError.WebViewError(message.data),
                )

            is FormAction.WebViewNotSupported ->
                handleDialogError(
                    PharmacyFormError.WebViewNotSupported(message.webViewVersion),
                )

            is FormAction.ShipmentDateTooEarly -> handleDialogError(
                PharmacyFormError.ShipmentDateTooEarly(message.reason),
            )

            is FormAction.TechnicalWebViewError ->
                handleDialogError(
                    PharmacyFormError.TechnicalError(message.reason),
                )
        }
    }

    /**
     * Duplicate retailerProductId values collapse into one entry, and the last item wins. Every
     * entry starts at NONE before the first product is chosen.
     */
    private fun setQuestionnaireData(data: QuestionnaireData) {
        url = data.url
        baseUrl = data.baseUrl
        productsById = data.items
            .associate {
                it.retailerProductId to ProductEntry(
                    product = it,
                    status = ProductStatus.NONE,
                )
            }
        advanceToNextProduct()
    }

    // region Button click handlers

    public fun onBackPressed() {
        // Pressing back on a Saved product counts as accepting it; in any other state it asks
        // whether to delete the product.
        val isSaved = _contentState.value is ProductIntegrationState.Saved
        if (isSaved) confirmContinue() else showDeleteConfirmation()
    }

    public fun closeDeleteConfirmation() {
        logMessage("close delete confirmation")
        _dialogState.update { it.copy(show = false) }
    }

    /**
     * Marks the current product FILLED and moves on. With no selection the map lookup is null and
     * the status write is skipped, but the flow still advances.
     */
    public fun confirmContinue() {
        logMessage("continue clicked")
        pharmacyQuestionnaireMetricsHelper.logQuestionnaireCompleted(selectedProductId)

        productsById[selectedProductId]?.status = ProductStatus.FILLED
        advanceToNextProduct()
    }

    /**
     * Sets the dialog's loading flag; launchRemoval clears it once the use case returns, whatever
     * the result.
     */
    public fun requestDelete() {
        trackQuestionnaireShown()
        _dialogState.update { it.copy(isLoading = true) }
        launchRemoval()
    }

    /**
     * Marks the current product DELETED, then counts the NONE entries. For example, with two
     * products where the first is FILLED and the second was just deleted, the count is 0 and
     * Success carries the deleted product's label text as its fallback message. If the count is 0
     * but nothing is selected, it returns without publishing a result.
     */
    public fun completeDeletion() {
        _dialogState.update { it.copy(show = false) }

        productsById[selectedProductId]?.status = ProductStatus.DELETED

        // Check if there are any remaining items to process
        val remainingItems = productsById.values.count { it.status == ProductStatus.NONE }

        if (remainingItems == 0) {
            // No more items to process - report the result
            val lastProduct = selectedProduct ?: return
            pharmacyQuestionnaireMetricsHelper.logError(null, null)
            _resultState.value = EventState(
                CheckoutResult.Success(
                    fallbackMessage = contentMapper.getLabelText(lastProduct.description),
                ),
            )
        } else {
            // Still have items to process - advance to next item
            advanceToNextProduct()
        }
    }

    override fun dismissNotification(id: UUID) {
        notificationObservable.dismissNotification(id)
    }

    /**
     * Captures the product before launching, then posts a WARNING notification with its hint text.
     * It is reached on a failed removal, which leaves the product's status and screen unchanged.
     */
    private fun showProductWarning() {
        val product = selectedProduct ?: return
        viewModelScope.launch {
            addNotification(
                status = NotificationStatus.WARNING,
                text = contentMapper.getHintText(product.description),
            )
        }
    }

    /**
     * Technical errors and shipment-date errors get their own content states. WebView load and
     * support errors fall back to the unavailable state. Every kind is also tracked.
     */
    private fun handleDialogError(error: PharmacyFormError) {
        when (error) {
            is PharmacyFormError.TechnicalError -> {
                showErrorState()
                trackError(ErrorReason2.IframeMessageReason(error.reason))
            }
            is PharmacyFormError.ShipmentDateTooEarly -> {
                showDeleteRequestState()
                trackError(ErrorReason2.IframeMessageReason(error.reason))
            }
            is PharmacyFormError.WebViewError -> {
                val loadError = error.loadError
                // A load error that does not ask for the error screen leaves the content state as
                // it is, but it is still tracked below.
                if (error.loadError.shouldShowErrorScreen) {
                    showBasketState()
                }
                trackError(ErrorReason2.BrokenConnection(loadError))
            }
            is PharmacyFormError.WebViewNotSupported -> {
                showBasketState()
                trackError(ErrorReason2.WebViewNotSupported(error.webViewVersion))
            }
        }
    }

    /**
     * Public, so the UI can trigger the same actions that WebView messages produce.
     */
    fun handleProductAction(action: PharmacyFormAction) {
        when (action) {
            PharmacyFormAction.SAVE -> onSave()

            PharmacyFormAction.DELETE_REQUEST -> {
                // Only the ShipmentTooEarly state skips the confirmation dialog and removes the
                // product at once.
                if (_contentState.value is ProductIntegrationState.ShipmentTooEarly) {
                    showSelectedProductContent()
                } else {
                    showDeleteConfirmation()
                }
            }

            PharmacyFormAction.READY_TO_INTEGRATE -> showReadyToIntegrateState()
        }
    }

    public fun onSelectionChanged() {
        advanceToNextProduct()
    }

    /**
     * The submit is tracked before the product is resolved, and the tracker returns early by
     * itself when nothing is selected. Saved keeps the same reference, so onBackPressed can then
     * treat back as continue.
     */
    private fun onSave() {
        trackSaveStarted()
        val product = selectedProduct ?: return
        _contentState.value = ProductIntegrationState.Saved(
            productReference = product.retailerProductId,
            title = contentMapper.formatSummary(product.description, productsById),
        )
    }

    /**
     * Captures the product before the suspension and removes its whole quantity, passing null as
     * the third argument.
     */
    private fun launchRemoval() {
        val product = selectedProduct ?: return
        viewModelScope.launch {
            val result = removePharmacyProductFromBasketUseCase.invoke(
                product.retailerProductId,
                product.quantity,
                null,
            ) as RemovalResult
            // Cleared before branching, so the dialog's loading flag is reset on every outcome.
            _dialogState.update { it.copy(isLoading = false) }
            when (result) {
                RemovalResult.Success -> {
                    logMessage("product removed successfully")

                    pharmacyQuestionnaireMetricsHelper.logQuestionnaireAbandoned(selectedProductId)
                    // Must come before completeDeletion, which may advance to another product and
                    // change what selectedProduct returns.
                    sendRemovalItemEvent()
                    completeDeletion()
                }
                is RemovalResult.NotEligibleForCheckout -> {
                    // The product's status stays unchanged and the flow does not advance; the
                    // BasketBelowMinimum result with the checkout group type ends it instead.
                    logMessage("product removed successfully but basket is below threshold")

                    pharmacyQuestionnaireMetricsHelper.logQuestionnaireAbandoned(selectedProductId)
                    pharmacyQuestionnaireMetricsHelper.logError("Basket below threshold", null)
                    _resultState.value = EventState(
                        CheckoutResult.BasketError.BasketBelowMinimum(result.checkoutGroupType),
                    )
                    sendRemovalItemEvent()
                }
                is RemovalResult.Error -> {
                    logMessage("product removal failed ${result.throwable.message}")

                    pharmacyQuestionnaireMetricsHelper.logQuestionnaireFailed(selectedProductId, result.throwable.message)
                    showProductWarning()
                }
            }
        }
    }

    /**
     * Sent with trackView when the user confirms a deletion from the dialog. Like the other
     * trackers, it does nothing when no product is selected.
     */
    private fun trackQuestionnaireShown() {
        val item = selectedProduct ?: return
        pageViewReporter.trackView(
            screenName = item.productId,
            flowName = item.orderId,
            time = item.shipmentDate,
            contributionName = item.customerId,
        )
    }

    /**
     * Sent with trackFailure from the finished branch of advanceToNextProduct, while the last
     * shown product is still selected.
     */
    private fun trackDeleteDialogShown() {
        val item = selectedProduct ?: return
        pageViewReporter.trackFailure(
            screenName = item.productId,
            flowName = item.orderId,
            time = item.shipmentDate,
            contributionName = item.customerId,
        )
    }

    /**
     * Sent with trackError, without error details, each time a new product is shown.
     */
    private fun trackAnswerSaved() {
        val item = selectedProduct ?: return
        pageViewReporter.trackError(
            screenName = item.productId,
            flowName = item.orderId,
            time = item.shipmentDate,
            contributionName = item.customerId,
        )
    }

    /**
     * Only a BrokenConnection reason carries load details. For any other reason the main-frame
     * flag, error code and URL are passed as null.
     */
    private fun trackError(errorReason: ErrorReason2) {
        val item = selectedProduct ?: return
        val brokenConnectionError =
            (errorReason as? ErrorReason2.BrokenConnection)?.error
        pageViewReporter.trackError(
            screenName = item.productId,
            flowName = item.orderId,
            time = item.shipmentDate,
            contributionName = item.customerId,
            isError = true,
            errorReason = errorReason,
            isAnyErrorListed = brokenConnectionError?.isFromMainFrame,
            errorCode = brokenConnectionError?.errorCode,
            message = brokenConnectionError?.url,
        )
    }

    private fun sendRemovalItemEvent() {
        val item = selectedProduct ?: return
        // BasketPageTracker is Java: arguments by position, the screen name (second) as null.
        sendRemovalItemEventUseCase.trackPageView(
            PageId.PHARMACY_QUESTIONNAIRE,
            null,
            item.retailerProductId,
            item.description,
            item.quantity.toLong(),
            item.price,
            item.variant,
            item.brand,
            item.indexInBasket,
            item.rating,
            item.isOnPromotion,
            item.isFavorite,
            item.isFeatured,
            item.featuredCampaignId,
            item.featuredCampaignName,
            AddToCartType.PHARMACY_QUESTIONNAIRE,
            null,
            null,
            null,
            null,
            item.sellerId,
        )
    }

    /**
     * Sent with trackSubmit at the start of onSave.
     */
    private fun trackSaveStarted() {
        val item = selectedProduct ?: return
        pageViewReporter.trackSubmit(
            screenName = item.productId,
            flowName = item.orderId,
            time = item.shipmentDate,
            contributionName = item.customerId,
        )
    }

    /**
     * Replaces the whole dialog state, so fields other than name and show take their constructor
     * defaults.
     */
    private fun showDeleteConfirmation() {
        val item = selectedProduct ?: return
        _dialogState.value = DeletedProductComposableState(
            name = item.description,
            show = true,
        )
    }

    /**
     * Unlike the helpers that return early, each show*State helper sets the content state to null
     * when no product is selected.
     */
    private fun showDeleteRequestState() {
        _contentState.value = selectedProduct?.let { item ->
            ProductIntegrationState.ShipmentTooEarly(
                productReference = item.retailerProductId,
                title = contentMapper.formatSummary(item.description, productsById),
            )
        }
    }

    private fun showErrorState() {
        _contentState.value = selectedProduct?.let { item ->
            ProductIntegrationState.TechnicalFailure(
                productReference = item.retailerProductId,
                title = contentMapper.formatSummary(item.description, productsById),
            )
        }
    }

    /**
     * Uses the title and default texts rather than the summary, for the states where the WebView
     * cannot show the form.
     */
    private fun showBasketState() {
        _contentState.value = selectedProduct?.let { item ->
            ProductIntegrationState.WebViewUnavailable(
                productReference = item.retailerProductId,
                title = contentMapper.getTitleText(item.description),
                content = contentMapper.getDefaultText(),
            )
        }
    }

    /**
     * Serializes the selected product into the data handed to the WebView for integration.
     */
    private fun showReadyToIntegrateState() {
        _contentState.value = selectedProduct?.let { item ->
            ProductIntegrationState.ReadyToIntegrate(
                productReference = item.retailerProductId,
                title = contentMapper.formatSummary(item.description, productsById),
                webViewData = createWebViewData.serialize(item),
            )
        }
    }

    /**
     * Each NotificationHandler override simply delegates to the injected handler, so notifications
     * live there and not in this view model.
     */
    override fun addNotification(
        status: NotificationStatus,
        text: CharSequence,
        closeAction: () -> Unit,
    ) {
        notificationObservable.addNotification(status, text, closeAction)
    }

    override fun observeNotifications() = notificationObservable
        .observeNotifications()

    override fun removeNotification(id: UUID) {
        notificationObservable.removeNotification(id)
    }

    override fun clear() {
        notificationObservable.clear()
    }

    /**
     * Logs leaving the screen through the monitor each time the view model is cleared, including
     * after a flow that already finished.
     */
    override fun onCleared() {
        pharmacyQuestionnaireMetricsHelper.logError("User left the screen", null)
        super.onCleared()
    }
}
