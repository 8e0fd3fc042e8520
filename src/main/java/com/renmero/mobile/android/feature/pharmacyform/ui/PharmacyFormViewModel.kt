package com.renmero.mobile.android.feature.pharmacyform.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.logMessage
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics.ErrorReason
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.PharmacyFormSerializer
import com.renmero.mobile.android.feature.pharmacyform.performancemonitoring.FragmentPerformanceMonitor
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.PharmacyFormCallbacks
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.WebViewEvent
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.FormAction
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.PharmacyFormTextMapper
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.ResponseMapper
import com.renmero.mobile.android.feature.pharmacyform.ui.model.CheckoutState.CheckoutResult
import com.renmero.mobile.android.feature.pharmacyform.ui.model.DeletedProductState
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PharmacyFormViewModel(
    savedStateHandle: SavedStateHandle,
    val webViewHolder: ContextSwappableWebView,
    private val createWebViewData: PharmacyFormSerializer,
    private val getPharmacyFormDataUseCase: SavePharmacyFormUseCase,
    private val removePharmacyProductFromBasketUseCase: SubmitPharmacyFormUseCase,
    private val sendRemovalItemEventUseCase: BasketPageTracker,
    private val contentMapper: PharmacyFormTextMapper,
    private val pageViewReporter: PharmacyFormAnalytics,
    private val messageMapper: ResponseMapper,
    private val notificationObservable: NotificationHandler,
    private val pharmacyFragmentSessionMetricsHelper: FragmentPerformanceMonitor,
) : ViewModel(), NotificationHandler by notificationObservable {

    /**
     * The screen cannot work without the questionnaire info. If it is missing from the saved
     * state, creating the ViewModel throws IllegalArgumentException.
     */
    private val questionnaireInfo =
        requireNotNull(savedStateHandle.get<MedicalQuestionnaireInfo>(KEY_QUESTIONNAIRE))

    private val formState = MutableStateFlow<ProductIntegrationState?>(null)
    val formStateFlow = formState.asStateFlow()

    private val dialogState = MutableStateFlow(DeletedProductState())
    val dialogStateFlow = dialogState.asStateFlow()

    private val viewState = MutableStateFlow(EventState<CheckoutResult?>(null))
    val viewStateFlow = viewState.asStateFlow()

    /**
     * Set only after a successful load. Any call to loadNextProduct before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var url: String
    private lateinit var baseUrl: String
    /**
     * Keyed by retailerProductId. A later item with the same id replaces an earlier one. Order
     * follows the items list, so the first entry still at NONE is always the earliest unprocessed
     * product.
     */
    private var products = mapOf<String, ProductEntry>()

    // Receives errors, messages and page load events from the questionnaire WebView
    private val messageListener = object : PharmacyFormCallbacks {
        override fun onEvent(event: WebViewEvent) {
            logWorkaround("WebView error received: $event")
            messageMapper.toFormAction(event).also {
                logWorkaround("WebView error mapped: $it")
            }.also(::handleWebViewMessage)
        }

        override fun onTextChanged(text: String) {
            logWorkaround("WebView message received: $text")
            messageMapper.mapResponse(text).also {
                logWorkaround("WebView message mapped: $it")
            }.also(::handleWebViewMessage)
        }

        // Page load start and finish are only logged; they do not change any state.
        override fun onCancel() {
            logWorkaround("WebView page load started")
        }

        override fun onConfirm() {
            logWorkaround("WebView page load finished")
        }
    }

    init {
        // The holder is closed together with the ViewModel, so it outlives any single view.
        // attachWebView and clearWebView only swap its Context.
        addCloseable(webViewHolder)
        pharmacyFragmentSessionMetricsHelper.trackPharmacyItems(questionnaireInfo)
        // If the result is neither Success nor Failure, no state is emitted.
        viewModelScope.launch {
            val result = getPharmacyFormDataUseCase.save(questionnaireInfo)
            if (result is Result.Success) {
                setQuestionnaireData(result.data)
            }
            if (result is Result.Failure) {
                val error = result.error
                logWorkaround("initialization failed: ${error.message}")
                pharmacyFragmentSessionMetricsHelper.logError("Failed to initialise questionnaire", error)
                viewState.value = EventState(CheckoutResult.BasketError.InitializationError)
            }
        }
    }

    private fun logWorkaround(message: String) {
        Timber.logMessage("pharmacy workaround: $message")
    }

    private fun handleWebViewMessage(message: FormAction?) {
        when (message) {
            // Messages the mapper could not turn into an action are ignored.
            null -> Unit
            FormAction.Ready -> handleAction(PharmacyFormAction.READY_TO_INTEGRATE)
            FormAction.Delete -> handleAction(PharmacyFormAction.DELETE_REQUEST)
            FormAction.Save -> handleAction(PharmacyFormAction.SAVE)
            is FormAction.WebViewLoadFailed -> handleDialogError(PharmacyFormError.WebViewError(message.loadError))
            is FormAction.WebViewNotSupported -> handleDialogError(PharmacyFormError.WebViewNotSupported(message.webViewVersion))
            is FormAction.ShipmentDateTooEarly -> handleDialogError(PharmacyFormError.ShipmentDateTooEarly(message.reason))
            is FormAction.TechnicalWebViewError -> handleDialogError(PharmacyFormError.TechnicalError(message.reason))
        }
    }

    private fun handleDialogError(error: PharmacyFormError) {
        when (error) {
            is PharmacyFormError.TechnicalError -> {
                setFailedState()
                reportError(ErrorReason.IframeMessageReason(error.reason))
            }
            is PharmacyFormError.ShipmentDateTooEarly -> {
                setFilledState()
                reportError(ErrorReason.IframeMessageReason(error.reason))
            }
            is PharmacyFormError.WebViewError -> {
                // Only load errors that ask for the error screen replace the form. Other load
                // errors are reported, and formState is left as it is.
                if (error.loadError.shouldShowErrorScreen) {
                    setBasketState()
                }
                reportError(ErrorReason.BrokenConnection(error.loadError))
            }
            is PharmacyFormError.WebViewNotSupported -> {
                setBasketState()
                reportError(ErrorReason.UnsupportedWebView(error.webViewVersion))
            }
        }
    }

    fun attachWebView(context: Context) {
        webViewHolder.setContext(context)
        // The listener is set again on every attach, so the WebView always reports back to this
        // ViewModel.
        webViewHolder.getWebView().setMessageListener(messageListener)
    }

    fun clearWebView() {
        webViewHolder.resetContext()
    }

    override fun onCleared() {
        pharmacyFragmentSessionMetricsHelper.logQuestionnaireReason("User left the screen")
        super.onCleared()
    }

    fun onBackPressed() {
        // Once answers are saved, going back completes the product, just as continue does.
        // Otherwise the user is asked whether to remove it.
        if (formState.value is ProductIntegrationState.Saved) {
            onContinueClicked()
        } else {
            showDeleteDialog()
        }
    }

    fun dismissDeleteDialog() {
        logWorkaround("close delete confirmation")
        dialogState.update { it.copy(show = false) }
    }

    fun handleAction(action: PharmacyFormAction) = when (action) {
        PharmacyFormAction.READY_TO_INTEGRATE -> {
            loadReadyForm()
        }
        PharmacyFormAction.SAVE -> {
            saveAnswers()
        }
        PharmacyFormAction.DELETE_REQUEST -> {
            // After a too-early shipment date, a delete request removes the product straight away
            // instead of asking for confirmation.
            if (formState.value is ProductIntegrationState.ShipmentTooEarly) {
                showProductState()
            } else {
                showDeleteDialog()
            }
        }
    }

    fun refreshProducts() {
        loadNextProduct()
    }

    fun onContinueClicked() {
        logWorkaround("continue clicked")
        pharmacyFragmentSessionMetricsHelper.logQuestionnaireCompleted(getSelectedProductId())
        // The product is marked FILLED before loadNextProduct so that it is skipped by the NONE
        // search.
        getSelectedProductId()?.let { productId ->
            products[productId]?.status = ProductStatus.FILLED
        }
        loadNextProduct()
    }

    private fun getSelectedProduct(): PharmacyProductItem? =
        getSelectedProductId()
            ?.let { products[it]?.product }

    /**
     * The current product is always derived from formState, so while formState is null every
     * helper that looks up the selected product does nothing.
     */
    private fun getSelectedProductId(): String?
        = formState.value?.productReference

    private fun setQuestionnaireData(data: QuestionnaireData) {
        url = data.url
        baseUrl = data.baseUrl
        products = data.items.associate {
            it.retailerProductId to ProductEntry(
                product = it,
                status = ProductStatus.NONE,
            )
        }
        // Loading starts at once with the first product in item order.
        loadNextProduct()
    }

    private fun loadNextProduct() {
        val nextProduct = products.values
            .firstOrNull { it.status == ProductStatus.NONE }

        // Nothing left to process. The report is sent before the success event and still uses the
        // last selected product, because formState keeps pointing at it.
        if (nextProduct == null) {
            reportProductRemoved()
            pharmacyFragmentSessionMetricsHelper.logQuestionnaireReason()
            viewState.value = EventState(CheckoutResult.Success())
            return
        }

        formState.value = ProductIntegrationState.WaitingForIntegrate(
            productReference = nextProduct.product.retailerProductId,
            productSummary = contentMapper.formatSummary(nextProduct.product.description, products),
            url = url,
            baseUrl = baseUrl,
        )

        webViewHolder.getWebView().loadPage(url, setOf(baseUrl), false)
        reportPageView()
    }

    private fun loadReadyForm() {
        // Ignored when no product is selected, for example before the first load.
        val selectedProduct = getSelectedProduct() ?: return
        val content = createWebViewData.serialize(selectedProduct)
        formState.value = ProductIntegrationState.ReadyToIntegrate(
            productReference = selectedProduct.retailerProductId,
            productSummary = contentMapper.formatSummary(selectedProduct.description, products),
            content = content,
        )
        // The form content is also kept in ReadyToIntegrate, so the UI can read what was sent.
        webViewHolder.getWebView().postMessage(content)
    }

    private fun saveAnswers() {
        // Reported before the state change. The selected product is the same either way, because
        // the same productReference is kept.
        reportProductStarted()
        getSelectedProduct()?.let { product ->
            formState.value = ProductIntegrationState.Saved(
                productReference = product.retailerProductId,
                productSummary = contentMapper.formatSummary(product.description, products),
            )
        }
    }

    private fun setFailedState() {
        formState.value = getSelectedProduct()?.let { product ->
            ProductIntegrationState.TechnicalFailure(
                productReference = product.retailerProductId,
                productSummary = contentMapper.formatSummary(product.description, products),
            )
        }
    }

    private fun setFilledState() {
        formState.value = getSelectedProduct()?.let { product ->
            ProductIntegrationState.ShipmentTooEarly(
                productReference = product.retailerProductId,
                productSummary = contentMapper.formatSummary(product.description, products),
            )
        }
    }

    private fun setBasketState() {
        formState.value = getSelectedProduct()?.let { product ->
            ProductIntegrationState.WebViewUnavailable(
                productReference = product.retailerProductId,
                message = contentMapper.getDefaultText(),
                buttonText = contentMapper.getTitleText(product.description),
            )
        }
    }

    fun confirmProductRemoval() {
        reportProductSelected()
        // The dialog shows progress until the removal coroutine finishes.
        dialogState.update { it.copy(isLoading = true) }
        removeSelectedProduct()
    }

    private fun removeSelectedProduct() {
        val selectedProduct = getSelectedProduct() ?: return

        viewModelScope.launch {
            val result = removePharmacyProductFromBasketUseCase.submit(
                productReference = selectedProduct.retailerProductId,
                quantity = selectedProduct.quantity,
            )
            // The loading flag is cleared for every outcome, before the branches run.
            dialogState.update { it.copy(isLoading = false) }
            when (result) {
                is RemovalResult.Failure -> {
                    logWorkaround("product removal failed ${result.error.message}")
                    // The selected id is read before any state change in this branch, so the logs
                    // refer to the product that was being removed.
                    pharmacyFragmentSessionMetricsHelper.logQuestionnaireFailed(getSelectedProductId(), result.error.message)
                    showBelowThresholdWarning()
                }
                is RemovalResult.BelowThreshold -> {
                    logWorkaround("product removed successfully but basket is below threshold")
                    pharmacyFragmentSessionMetricsHelper.logQuestionnaireAbandoned(getSelectedProductId())
                    pharmacyFragmentSessionMetricsHelper.logQuestionnaireReason("Basket below threshold")
                    viewState.value = EventState(CheckoutResult.BasketError.BasketBelowMinimum(result.checkoutGroupType))
                    sendRemovalEvent()
                }
                RemovalResult.Success -> {
                    logWorkaround("product removed successfully")
                    pharmacyFragmentSessionMetricsHelper.logQuestionnaireAbandoned(getSelectedProductId())
                    sendRemovalEvent()
                    // The removal event is sent before confirmDelete because confirmDelete can
                    // load the next product, which changes formState and so the product that
                    // getSelectedProduct returns.
                    confirmDelete()
                }
            }
        }
    }

    private fun confirmDelete() {
        dialogState.update { it.copy(show = false) }
        getSelectedProductId()?.let { productId ->
            products[productId]?.status = ProductStatus.DELETED
        }
        // "All deleted" means no product is left at NONE. FILLED products count as done too: with
        // three products marked FILLED, DELETED and DELETED, the count is 0.
        val allProductsDeleted = products.values.count { it.status == ProductStatus.NONE } == 0
        // formState is not changed here, so the selected product is still the one just deleted,
        // and its description supplies blockedText. Unlike the end of loadNextProduct, this path
        // reports no trackFailure.
        if (allProductsDeleted) {
            getSelectedProduct()?.let { product ->
                pharmacyFragmentSessionMetricsHelper.logQuestionnaireReason()
                viewState.value = EventState(CheckoutResult.Success(
                    blockedText = contentMapper.getLabelText(product.description)))
            }
            return
        }
        loadNextProduct()
    }

    private fun showDeleteDialog() {
        getSelectedProduct()?.let { product ->
            dialogState.value = DeletedProductState(
                productReference = product.description,
                show = true,
            )
        }
    }

    private fun showBelowThresholdWarning() {
        getSelectedProduct()?.let { product ->
            viewModelScope.launch {
                addNotification(
                    NotificationStatus.WARNING,
                    contentMapper.getHintText(product.description))
            }
        }
    }

    /**
     * The removing state is set before the removal starts. Because it keeps the same
     * productReference, removeSelectedProduct still finds this product.
     */
    private fun showProductState() {
        getSelectedProduct()?.let { product ->
            formState.value = ProductIntegrationState.ShipmentTooEarlyRemovingProduct(
                productReference = product.retailerProductId,
                productSummary = contentMapper.formatSummary(product.description, products),
            )
            removeSelectedProduct()
        }
    }

    private companion object {
        const val KEY_QUESTIONNAIRE = "medical_questionnaire_info"
    }

    /**
     * Every error is reported with isWebViewError set to true. Connection details are filled only
     * for BrokenConnection; for other reasons they are null.
     */
    private fun reportError(errorReason: ErrorReason) = getSelectedProduct()?.let { product ->
        val webViewError = errorReason as? ErrorReason.BrokenConnection
        val error = webViewError?.error
        pageViewReporter.trackError(
            productId = product.productId,
            orderId = product.orderId,
            shipmentDate = product.shipmentDate,
            customerId = product.customerId,
            isWebViewError = true,
            errorReason = errorReason,
            isFromMainFrame = error?.isFromMainFrame,
            errorCode = error?.errorCode,
            url = error?.url,
        )
    }

    /**
     * This reports through trackError with only the product identifiers, so the error fields keep
     * their defaults.
     */
    private fun reportPageView() = getSelectedProduct()?.let { product ->
        pageViewReporter.trackError(
            productId = product.productId,
            orderId = product.orderId,
            shipmentDate = product.shipmentDate,
            customerId = product.customerId,
        )
    }

    private fun reportProductSelected() = getSelectedProduct()?.let { product ->
        pageViewReporter.trackView(
            productId = product.productId,
            orderId = product.orderId,
            shipmentDate = product.shipmentDate,
            customerId = product.customerId,
        )
    }

    private fun reportProductStarted() = getSelectedProduct()?.let { product ->
        pageViewReporter.trackSubmit(
            productId = product.productId,
            orderId = product.orderId,
            shipmentDate = product.shipmentDate,
            customerId = product.customerId,
        )
    }

    private fun reportProductRemoved() = getSelectedProduct()?.let { product ->
        pageViewReporter.trackFailure(
            productId = product.productId,
            orderId = product.orderId,
            shipmentDate = product.shipmentDate,
            customerId = product.customerId,
        )
    }

    private fun sendRemovalEvent() = getSelectedProduct()?.let { product ->
        sendRemovalItemEventUseCase.trackPageView(
            pageId = PageId.PHARMACY_QUESTIONNAIRE,
            productId = product.retailerProductId,
            productName = product.description,
            productQuantity = product.quantity,
            productPrice = product.price,
            productBrand = product.brand,
            productVariant = product.variant,
            productPosition = product.indexInBasket,
            productRating = product.rating,
            campaignName = product.featuredCampaignName,
            isOnPromotion = product.isOnPromotion,
            isFeatured = product.isFeatured,
            campaignId = product.featuredCampaignId,
            sellerId = product.sellerId,
            addedToBasketVia = AddToCartType.PHARMACY_QUESTIONNAIRE,
            brandName = null,
            groupName = null,
            slotFees = null,
            result = null,
            bought = product.isFavorite,
        )
    }
}
