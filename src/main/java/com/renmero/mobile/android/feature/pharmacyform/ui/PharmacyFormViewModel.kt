/*
 * Runs a medical questionnaire for each product in a list loaded once at start, showing one
 * product at a time in a web view. At init it passes the saved-state questionnaireInfo to save().
 * A Success stores the url, the base URL and a products map keyed by retailerProductId with every
 * status NONE, then selects the first NONE product. Web-view callbacks are mapped to FormAction
 * and routed to handleAction or handleDialogError, which move formState between
 * ProductIntegrationState subclasses. Continuing marks the selected product FILLED, and a
 * confirmed removal marks it DELETED. Once no NONE product remains, viewState emits a Success
 * event. The selected product is always the one named by formState.productReference, so every
 * state change also decides which product later reports and removals use.
 */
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
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics2
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics2.ErrorReason2 as ErrorReason
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.PharmacyFormSerializer
import com.renmero.mobile.android.feature.pharmacyform.performancemonitoring.FragmentPerformanceMonitor
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.MessageWebView
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.PharmacyFormCallbacks
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.WebViewEvent
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.FormAction
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.PharmacyFormTextMapper
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.ResponseMapper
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
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The NotificationHandler interface is delegated to notificationObservable, so the addNotification
 * call in showBelowThresholdWarning is served by that injected handler.
 */
@HiltViewModel
internal class PharmacyFormViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val webViewHolder: ContextSwappableWebView,
    private val createWebViewData: PharmacyFormSerializer,
    private val getPharmacyFormDataUseCase: SavePharmacyFormUseCase,
    private val removePharmacyProductFromBasketUseCase: SubmitPharmacyFormUseCase,
    private val sendRemovalItemEventUseCase: BasketPageTracker,
    private val contentMapper: PharmacyFormTextMapper,
    private val pageViewReporter: PharmacyFormAnalytics2,
    private val messageMapper: ResponseMapper,
    private val notificationObservable: NotificationHandler,
    private val pharmacyFragmentSessionMetricsHelper: FragmentPerformanceMonitor,
) : ViewModel(), NotificationHandler by notificationObservable {

    /**
     * requireNotNull throws IllegalArgumentException when no entry exists under KEY_QUESTIONNAIRE,
     * so the view model cannot be built without the questionnaire info.
     */
    private val questionnaireInfo =
        requireNotNull(savedStateHandle.get<MedicalQuestionnaireInfo>(KEY_QUESTIONNAIRE))

    /**
     * Null until the first product is selected; its productReference is what getSelectedProductId
     * reads. Setters that find no selected product write null here, which leaves no product
     * selected.
     */
    private val formState = MutableStateFlow<ProductIntegrationState?>(null)
    val formStateFlow = formState.asStateFlow()

    /**
     * The delete-confirmation dialog: showDeleteDialog and dismissDeleteDialog toggle show, and
     * the removal flow toggles isLoading around the network call.
     */
    private val dialogState = MutableStateFlow(DeletedProductComposableState())
    val dialogStateFlow = dialogState.asStateFlow()

    /**
     * One-shot checkout outcome: InitializationError on failed init, BasketBelowMinimum on removal
     * below threshold, Success when no product is left in NONE.
     */
    private val viewState = MutableStateFlow(EventState<CheckoutResult?>(null))
    val viewStateFlow = viewState.asStateFlow()

    /**
     * Assigned only in setQuestionnaireData. loadNextProduct reads them only after finding a NONE
     * product, and such a product can only exist once setQuestionnaireData has filled products, so
     * the reads follow the writes.
     */
    private lateinit var url: String
    private lateinit var baseUrl: String
    /**
     * Replaced as a whole in setQuestionnaireData, while each entry's status is changed in place
     * afterwards. associate keeps insertion order, so products are offered in the order of
     * data.items.
     */
    private var products = mapOf<String, ProductEntry>()

    // Receives errors, messages and page load events from the questionnaire WebView
    private val messageListener = object : PharmacyFormCallbacks {
        // The event goes through toFormAction and then handleWebViewMessage, which ignores a null
        // mapping.
        override fun onEvent(event: WebViewEvent) {
            logWorkaround("WebView error received: $event")
            messageMapper.toFormAction(event).also {
                logWorkaround("WebView error mapped: $it")
            }.also(::handleWebViewMessage)
        }

        // Raw text from the page is mapped by mapResponse into a FormAction, or null, and routed
        // the same way as events.
        override fun onTextChanged(text: String) {
            logWorkaround("WebView message received: $text")
            messageMapper.mapResponse(text).also {
                logWorkaround("WebView message mapped: $it")
            }.also(::handleWebViewMessage)
        }

        // Logs only; no form or dialog state changes here or in onConfirm.
        override fun onCancel() {
            logWorkaround("WebView page load started")
        }

        override fun onConfirm() {
            logWorkaround("WebView page load finished")
        }
    }

    /**
     * addCloseable makes the holder close together with this view model, so the web view is not
     * released by clearWebView alone.
     */
    init {
        addCloseable(webViewHolder)
        pharmacyFragmentSessionMetricsHelper.trackPharmacyItems(questionnaireInfo)
        viewModelScope.launch {
            val result = getPharmacyFormDataUseCase.save(questionnaireInfo)
            // Two separate checks: a result that is neither Success nor Failure leaves all state
            // untouched, and the screen keeps a null formState.
            if (result is Result.Success<*>) {
                setQuestionnaireData(result.data as QuestionnaireData)
            }
            if (result is Result.Failure<*>) {
                val error = result.error as Throwable
                logWorkaround("initialization failed: ${error.message}")
                pharmacyFragmentSessionMetricsHelper.logError("Failed to initialise questionnaire", error)
                viewState.value = EventState(CheckoutResult.BasketError.InitializationError)
            }
        }
    }

    /**
     * Every log line in this class goes through here with a shared prefix, so the trail can be
     * filtered as one.
     */
    private fun logWorkaround(message: String) {
        Timber.logMessage("pharmacy workaround: $message")
    }

    /**
     * Ready, Delete and Save become user-style actions. The four failure kinds become
     * PharmacyFormError values that update formState and are reported to analytics.
     */
    private fun handleWebViewMessage(message: FormAction?) {
        when (message) {
            null -> Unit
            FormAction.Ready -> handleAction(PharmacyFormAction.READY_TO_INTEGRATE)
            FormAction.Delete -> handleAction(PharmacyFormAction.DELETE_REQUEST)
            FormAction.Save -> handleAction(PharmacyFormAction.SAVE)
            is FormAction.WebViewLoadFailed -> handleDialogError(PharmacyFormError.WebViewError(message.data))
            is FormAction.WebViewNotSupported -> handleDialogError(PharmacyFormError.WebViewNotSupported(message.webViewVersion))
            is FormAction.ShipmentDateTooEarly -> handleDialogError(PharmacyFormError.ShipmentDateTooEarly(message.reason))
            is FormAction.TechnicalWebViewError -> handleDialogError(PharmacyFormError.TechnicalError(message.reason))
        }
    }

    /**
     * Each branch first sets a form state, then reports, so reportError still finds the selected
     * product. A state setter writes null only when nothing is selected, and in that case
     * reportError sends nothing.
     */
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
                // A load error that does not ask for the error screen keeps the current form state
                // but is still reported as BrokenConnection.
                if (error.loadError.shouldShowErrorScreen) {
                    setBasketState()
                }
                reportError(ErrorReason.BrokenConnection(error.loadError))
            }
            is PharmacyFormError.WebViewNotSupported -> {
                setBasketState()
                reportError(ErrorReason.WebViewNotSupported(error.webViewVersion))
            }
        }
    }

    /**
     * The context goes in first, then the listener is attached to the web view the holder returns;
     * without this call no web-view message reaches messageListener.
     */
    fun attachWebView(context: Context) {
        webViewHolder.setContext(context)
        (webViewHolder.getWebView() as MessageWebView).messageListener = messageListener
    }

    /**
     * Only detaches the context; the holder itself is closed at clear time through addCloseable.
     */
    fun clearWebView() {
        webViewHolder.resetContext()
    }

    /**
     * Logged before super.onCleared, while the monitor can still record it.
     */
    override fun onCleared() {
        pharmacyFragmentSessionMetricsHelper.logError("User left the screen", null)
        super.onCleared()
    }

    /**
     * A Saved form counts as finished, so back behaves like Continue. Any other state, or none,
     * asks to confirm removal, and no dialog appears when nothing is selected.
     */
    fun onBackPressed() {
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

    /**
     * Public entry for actions, also reached from web-view messages through handleWebViewMessage.
     */
    fun handleAction(action: PharmacyFormAction) = when (action) {
        PharmacyFormAction.READY_TO_INTEGRATE -> {
            loadReadyForm()
        }
        PharmacyFormAction.SAVE -> {
            saveAnswers()
        }
        PharmacyFormAction.DELETE_REQUEST -> {
            // With the shipment-date error showing, a delete request skips the dialog and starts
            // removal directly through showProductState.
            if (formState.value is ProductIntegrationState.ShipmentTooEarly) {
                showProductState()
            } else {
                showDeleteDialog()
            }
        }
    }

    /**
     * Picks the first NONE product again. With A FILLED and B and C NONE, B is reloaded; if the
     * current product is still NONE it is shown again from scratch.
     */
    fun refreshProducts() {
        loadNextProduct()
    }

    /**
     * Marks the selected product FILLED before advancing, so loadNextProduct skips it. With no
     * selection nothing is marked, and the first NONE product is reloaded.
     */
    fun onContinueClicked() {
        logWorkaround("continue clicked")
        pharmacyFragmentSessionMetricsHelper.logQuestionnaireCompleted(getSelectedProductId())
        getSelectedProductId()?.let { productId ->
            products[productId]?.status = ProductStatus.FILLED
        }
        loadNextProduct()
    }

    /**
     * Null when nothing is selected or the reference is not a key in products.
     */
    private fun getSelectedProduct(): PharmacyProductItem? =
        getSelectedProductId()
            ?.let { products[it]?.product }

    private fun getSelectedProductId(): String?
        = formState.value?.productReference

    /**
     * associate keeps the last item when two items share a retailerProductId, so duplicates
     * collapse into one questionnaire.
     */
    private fun setQuestionnaireData(data: QuestionnaireData) {
        url = data.url
        baseUrl = data.baseUrl
        products = data.items.associate {
            it.retailerProductId to ProductEntry(
                product = it,
                status = ProductStatus.NONE,
            )
        }
        loadNextProduct()
    }

    /**
     * With items A and B both NONE, the first call selects A. After A is FILLED or DELETED the
     * next call selects B, and once B is done no NONE entry is left, so the success branch runs.
     */
    private fun loadNextProduct() {
        val nextProduct = products.values
            .firstOrNull { it.status == ProductStatus.NONE }

        // No NONE product left: the failure event is tracked for the product still in formState,
        // which is the last one shown. With an empty products map and no selection nothing is
        // tracked, but Success is still emitted.
        if (nextProduct == null) {
            reportProductRemoved()
            pharmacyFragmentSessionMetricsHelper.logError(null, null)
            viewState.value = EventState(CheckoutResult.Success())
            return
        }

        // formState is written before the page load and reportPageView, so that the page-view
        // report reads the newly selected product.
        formState.value = ProductIntegrationState.WaitingForIntegrate(
            productReference = nextProduct.product.retailerProductId,
            title = contentMapper.formatSummary(nextProduct.product.description, products),
            url = url,
            baseUrl = baseUrl,
        )

        (webViewHolder.getWebView() as MessageWebView).loadPage(url, setOf(baseUrl), false)
        reportPageView()
    }

    /**
     * Runs once the page reports Ready: the selected product is serialized and the content is both
     * stored in ReadyToIntegrate and posted into the page. With no selection it does nothing.
     */
    private fun loadReadyForm() {
        val selectedProduct = getSelectedProduct() ?: return
        val content = createWebViewData.serialize(selectedProduct)
        formState.value = ProductIntegrationState.ReadyToIntegrate(
            productReference = selectedProduct.retailerProductId,
            title = contentMapper.formatSummary(selectedProduct.description, products),
            webViewData = content,
        )
        (webViewHolder.getWebView() as MessageWebView).postMessage(content)
    }

    /**
     * The submit event is tracked before the state change. Saved keeps the same productReference,
     * and it is the state that lets onBackPressed continue instead of asking to delete.
     */
    private fun saveAnswers() {
        reportProductStarted()
        getSelectedProduct()?.let { product ->
            formState.value = ProductIntegrationState.Saved(
                productReference = product.retailerProductId,
                title = contentMapper.formatSummary(product.description, products),
            )
        }
    }

    /**
     * Keeps the selected product but marks a technical failure; with no selection formState
     * becomes null.
     */
    private fun setFailedState() {
        formState.value = getSelectedProduct()?.let { product ->
            ProductIntegrationState.TechnicalFailure(
                productReference = product.retailerProductId,
                title = contentMapper.formatSummary(product.description, products),
            )
        }
    }

    /**
     * ShipmentTooEarly is the state that makes a later DELETE_REQUEST remove the product without a
     * dialog.
     */
    private fun setFilledState() {
        formState.value = getSelectedProduct()?.let { product ->
            ProductIntegrationState.ShipmentTooEarly(
                productReference = product.retailerProductId,
                title = contentMapper.formatSummary(product.description, products),
            )
        }
    }

    /**
     * Unlike the other setters, the title comes from getTitleText and the body from
     * getDefaultText, not formatSummary.
     */
    private fun setBasketState() {
        formState.value = getSelectedProduct()?.let { product ->
            ProductIntegrationState.WebViewUnavailable(
                productReference = product.retailerProductId,
                title = contentMapper.getTitleText(product.description),
                content = contentMapper.getDefaultText(),
            )
        }
    }

    /**
     * The view event is tracked and the dialog switched to loading before removal starts;
     * removeSelectedProduct clears the loading flag once a result arrives.
     */
    fun confirmProductRemoval() {
        reportProductSelected()
        dialogState.update { it.copy(isLoading = true) }
        removeSelectedProduct()
    }

    /**
     * The selected product is captured before launching, so the use case gets that product's
     * retailerProductId and quantity even if the selection changes during the call.
     */
    private fun removeSelectedProduct() {
        val selectedProduct = getSelectedProduct() ?: return

        viewModelScope.launch {
            val result = removePharmacyProductFromBasketUseCase.invoke(
                selectedProduct.retailerProductId,
                selectedProduct.quantity,
                null,
            ) as RemovalResult
            // Loading is cleared before branching, so every result kind stops the spinner.
            dialogState.update { it.copy(isLoading = false) }
            when (result) {
                is RemovalResult.Error -> {
                    logWorkaround("product removal failed ${result.throwable.message}")
                    pharmacyFragmentSessionMetricsHelper.logQuestionnaireFailed(getSelectedProductId(), result.throwable.message)
                    showBelowThresholdWarning()
                }
                is RemovalResult.NotEligibleForCheckout -> {
                    logWorkaround("product removed successfully but basket is below threshold")
                    pharmacyFragmentSessionMetricsHelper.logQuestionnaireAbandoned(getSelectedProductId())
                    pharmacyFragmentSessionMetricsHelper.logError("Basket below threshold", null)
                    viewState.value = EventState(CheckoutResult.BasketError.BasketBelowMinimum(result.checkoutGroupType))
                    sendRemovalEvent()
                }
                RemovalResult.Success -> {
                    logWorkaround("product removed successfully")
                    pharmacyFragmentSessionMetricsHelper.logQuestionnaireAbandoned(getSelectedProductId())
                    sendRemovalEvent()
                    confirmDelete()
                }
            }
        }
    }

    /**
     * The dialog is hidden and the product marked DELETED before counting. The count is zero
     * whenever no product is NONE, including when the others were FILLED. With A FILLED and B just
     * deleted, Success carries a fallback message built from B's description, and loadNextProduct,
     * with its failure tracking, is skipped.
     */
    private fun confirmDelete() {
        dialogState.update { it.copy(show = false) }
        getSelectedProductId()?.let { productId ->
            products[productId]?.status = ProductStatus.DELETED
        }
        val allProductsDeleted = products.values.count { it.status == ProductStatus.NONE } == 0
        if (allProductsDeleted) {
            getSelectedProduct()?.let { product ->
                pharmacyFragmentSessionMetricsHelper.logError(null, null)
                viewState.value = EventState(CheckoutResult.Success(
                    fallbackMessage = contentMapper.getLabelText(product.description)))
            }
            return
        }
        loadNextProduct()
    }

    /**
     * The whole dialog state is replaced, so every field other than name and show takes the
     * DeletedProductComposableState default.
     */
    private fun showDeleteDialog() {
        getSelectedProduct()?.let { product ->
            dialogState.value = DeletedProductComposableState(
                name = product.description,
                show = true,
            )
        }
    }

    /**
     * The notification text is built from the selected product's description through getHintText.
     */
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
     * The removing state is shown first, and then removal runs without the dialog and without the
     * view event that confirmProductRemoval tracks.
     */
    private fun showProductState() {
        getSelectedProduct()?.let { product ->
            formState.value = ProductIntegrationState.ShipmentTooEarlyRemovingProduct(
                productReference = product.retailerProductId,
                title = contentMapper.formatSummary(product.description, products),
            )
            removeSelectedProduct()
        }
    }

    private companion object {
        /**
         * Key for the MedicalQuestionnaireInfo read once at construction.
         */
        const val KEY_QUESTIONNAIRE = "medical_questionnaire_info"
    }

    /**
     * Only a BrokenConnection reason carries load-error details; for any other reason the
     * main-frame flag, error code and url are sent as null.
     */
    private fun reportError(errorReason: ErrorReason) = getSelectedProduct()?.let { product ->
        val webViewError = errorReason as? ErrorReason.BrokenConnection
        val error = webViewError?.error
        pageViewReporter.trackError(
            screenName = product.productId,
            flowName = product.orderId,
            time = product.shipmentDate,
            contributionName = product.customerId,
            isError = true,
            errorReason = errorReason,
            isAnyErrorListed = error?.isFromMainFrame,
            errorCode = error?.errorCode,
            message = error?.url,
        )
    }

    /**
     * Uses trackError like reportError, but with only the four product fields.
     */
    private fun reportPageView() = getSelectedProduct()?.let { product ->
        pageViewReporter.trackError(
            screenName = product.productId,
            flowName = product.orderId,
            time = product.shipmentDate,
            contributionName = product.customerId,
        )
    }

    /**
     * Sent through trackView when a confirmed removal starts.
     */
    private fun reportProductSelected() = getSelectedProduct()?.let { product ->
        pageViewReporter.trackView(
            screenName = product.productId,
            flowName = product.orderId,
            time = product.shipmentDate,
            contributionName = product.customerId,
        )
    }

    /**
     * Sent through trackSubmit from saveAnswers.
     */
    private fun reportProductStarted() = getSelectedProduct()?.let { product ->
        pageViewReporter.trackSubmit(
            screenName = product.productId,
            flowName = product.orderId,
            time = product.shipmentDate,
            contributionName = product.customerId,
        )
    }

    /**
     * Sent through trackFailure only from loadNextProduct when no NONE product remains.
     */
    private fun reportProductRemoved() = getSelectedProduct()?.let { product ->
        pageViewReporter.trackFailure(
            screenName = product.productId,
            flowName = product.orderId,
            time = product.shipmentDate,
            contributionName = product.customerId,
        )
    }

    /**
     * Called only after a NotEligibleForCheckout or Success removal result, while the removed
     * product is still selected; quantity is widened to Long for the Java signature.
     */
    private fun sendRemovalEvent() = getSelectedProduct()?.let { product ->
        // BasketPageTracker is Java: arguments by position (pageId, screenName, product id and name,
        // quantity, price, variant, brand, position, rating, promotion/favourite/featured flags,
        // campaign id and name, added via, four nulls, then the seller).
        sendRemovalItemEventUseCase.trackPageView(
            PageId.PHARMACY_QUESTIONNAIRE,
            null,
            product.retailerProductId,
            product.description,
            product.quantity.toLong(),
            product.price,
            product.variant,
            product.brand,
            product.indexInBasket,
            product.rating,
            product.isOnPromotion,
            product.isFavorite,
            product.isFeatured,
            product.featuredCampaignId,
            product.featuredCampaignName,
            AddToCartType.PHARMACY_QUESTIONNAIRE,
            null,
            null,
            null,
            null,
            product.sellerId,
        )
    }
}
