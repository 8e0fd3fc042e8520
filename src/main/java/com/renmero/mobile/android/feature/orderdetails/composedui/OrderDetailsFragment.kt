package com.renmero.mobile.android.feature.orderdetails.composedui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.navigation.NavSafe
import com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.OrderCollectionQrCodeBottomSheet
import com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.RefundRequestBottomSheet
import com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.SelectSubstitutionBottomSheet
import com.renmero.mobile.android.feature.orderdetails.composedui.components.CancelOrderAlertDialog
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ChangeToDifferentStoreAlertDialog
import com.renmero.mobile.android.feature.orderdetails.composedui.components.MergeCartBottomSheet
import com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderDetailsParent
import com.renmero.mobile.android.feature.orderdetails.composedui.components.UnableEditOrderDialogContent
import com.renmero.mobile.android.feature.orderdetails.composedui.components.UnableToShowPdfDialog
import com.renmero.mobile.android.feature.orderdetails.composedui.components.showUnableAddItemsToBasketDialog
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsScreenRenderer
import com.renmero.mobile.android.lib.product.details.ProductDetailsLauncher
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigation
import com.renmero.mobile.android.lib.refund.navigation.RefundItemNavigator
import com.renmero.mobile.android.lib.refund.navigation.RefundNavigator
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.EditOrderResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class OrderDetailsFragment : Hilt_OrderDetailsFragment() {

    private val viewModel: OrderDetailsViewModel by viewModels()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var uriHandler: DeepLinkLauncher

    @Inject
    lateinit var packageManager: PackageManager

    @Inject
    lateinit var uriLauncher: UriNavigator

    @Inject
    lateinit var pharmacyBadgeAction: PharmacyBadgeController

    @Inject
    lateinit var editOrderDialogContentLauncher: OrderDetailsScreenRenderer

    @Inject
    lateinit var createRefundRequestBottomSheetLauncher: RefundNavigator

    @Inject
    lateinit var refundRequestBottomSheetContent: RefundItemNavigator

    @Inject
    lateinit var showProductDetailsBottomSheet: ProductDetailsLauncher

    @Suppress("LongMethod")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content {
            val state by viewModel.state.collectAsStateWithLifecycle()
            // This is kept as a State object rather than a delegated value, because
            // ProvideImpressionFastState takes the State itself. orderId below reads its current
            // value.
            val uuid = viewModel.stateFlow.collectAsStateWithLifecycle()

            OspThemeContent {
                ProvideImpressionFastState(uuid) {
                    OrderDetailsParent(
                        uiState = state,
                        listener = viewModel,
                        retryAction = viewModel,
                        orderProductsClickListener = viewModel,
                        orderDetailsCardDelegate = viewModel.orderDetailsProductCardDelegate,
                        orderAgainCardDelegate = viewModel.orderAgainProductCardDelegate,
                        orderId = uuid.value,
                        fragment = { this@OrderDetailsFragment },
                        productsGridBuilder = viewModel.productGridBuilder,
                        advertisementGridBuilder = viewModel.fopGridItemsBuilder,
                    )

                    // All dialogs and sheets stay in composition and are shown or hidden by their
                    // state flags. Any dialog or sheet whose flag is set is shown.
                    ChangeToDifferentStoreAlertDialog(
                        shouldShowDialog = state.isChangeToDifferentStoreDialogVisible,
                        onContinueClick = viewModel::onChangeStoreApproved,
                        onCancelClick = viewModel::onChangeStoreDeclined,
                    )

                    showUnableAddItemsToBasketDialog(
                        shouldShowDialog = state.isUnableAddItemsToBasketDialogVisible,
                        onContinueClick = viewModel::onAddAvailableItemsClicked,
                        onDismiss = viewModel::onUnavailableItemsDialogDismissed,
                    )

                    UnableEditOrderDialogContent(
                        shouldShowDialog = state.isUnableEditOrderDialogVisible,
                        onContinueClick = viewModel::onEditNotAllowedDialogConfirmed,
                        onDismiss = viewModel::onEditNotAllowedDialogDismissed,
                    )

                    // The edit-order dialog is drawn by the injected renderer from the dialog ui
                    // model. Its continue and cancel actions go back to the view model.
                    editOrderDialogContentLauncher.renderScreen(
                        dialogUiModel = state.editOrderDialogUiModel,
                        onContinueClick = viewModel::onEditOrderDialogConfirmed,
                        onCancelClick = viewModel::onEditOrderDialogDismissed,
                    )

                    MergeCartBottomSheet(
                        uiModel = state.mergeCartBottomSheet,
                        listener = viewModel,
                    )

                    OrderCollectionQrCodeBottomSheet(
                        shouldShowDialog = state.isQrBottomSheetVisible,
                        collectionCode = state.placedOrder?.collectionCode,
                        onDismiss = viewModel::onQrCodeBottomSheetDismissed,
                    )

                    CancelOrderAlertDialog(
                        shouldShowDialog = state.isCancelOrderDialogVisible,
                        onContinueClick = viewModel::onCancelOrderConfirmed,
                        onCancelClick = viewModel::onCancelOrderDialogDismissed,
                    )

                    UnableToShowPdfDialog(
                        shouldShowDialog = state.isUnableToShowPdfDialogVisible,
                        onContinueClick = {
                            openPdfViewerInstall()
                            viewModel.dismissUnableToShowPdfDialog()
                        },
                        onDismiss = viewModel::dismissUnableToShowPdfDialog,
                    )

                    RefundRequestBottomSheet(
                        shouldShowScreen = state.requestBottomSheetUiModel?.isVisible == true,
                        requestUi = state.requestBottomSheetUiModel?.requestUi,
                        refundItemNavigator = refundRequestBottomSheetContent,
                        onDismiss = viewModel::hideRefundBottomSheet,
                    )

                    // The refund creation sheet is composed only while an order id is set.
                    // Clearing it to null removes the sheet from composition, which is why
                    // shouldShowScreen is always true here.
                    state.createRefundRequestOrderId?.let { orderId ->
                        // RefundNavigator is in compiled form: its arguments go by position, with the composer.
                        createRefundRequestBottomSheetLauncher.RefundScreen(
                            true,
                            orderId,
                            viewModel::hideRefundRequest,
                            viewModel::onRefundRequestSubmitted,
                            viewModel::onRefundRequestFailed,
                            currentComposer,
                            0,
                        )
                    }

                    SelectSubstitutionBottomSheet(
                        shouldShowDialog = state.isSelectSubstitutesBottomSheetVisible,
                        uiModel = state.selectSubstitutesUiModel,
                        onDismiss = viewModel::hideSelectSubstituteBottomSheet,
                        listener = viewModel,
                        notificationObservable = viewModel.bottomSheetNotificationObservable,
                    )
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // The refresh runs on every resume, including returns from the map app, the store, the PDF
        // viewer or other screens. The view model decides whether anything is reloaded.
        viewModel.onScreenResumed()
    }

    override fun onStart() {
        super.onStart()
        viewModel.trackPageView()
        // The arguments are stripped of "source" only after the page view is tracked. Any later
        // onStart on this fragment instance, such as coming back from the background, no longer
        // finds that argument.
        requireArguments().remove("source")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are delivered through the fragment as lifecycle owner, so navigation and intents
        // run only while it is attached. The bottom-sheet result listener is registered here too,
        // once the view exists.
        viewModel.observe(this, ::handleEvent)
        registerBopResultListener()
    }

    // A dismissed sheet confirms the current substitutes selection; otherwise the returned argument is passed on.
    @Suppress("MagicNumber")
    private fun registerBopResultListener() {
        // This listener is on the activity's fragment manager, with this fragment as lifecycle
        // owner. Results arrive only while the fragment is at least started, and the listener is
        // dropped when the fragment is destroyed. Registering again under the same key replaces
        // the earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "CONFIGURABLE_BOP_REQUEST_KEY",
            this,
        ) { _, bundle ->
            val isDismissed = bundle.getBoolean("IS_DISMISSED_KEY", false)
            if (isDismissed) {
                // The ui model is read before the dismiss call, so the selection handed to
                // onSheetConfirmed is the one the sheet was showing.
                val state = viewModel.state.value
                val uiModel = state.selectSubstitutesUiModel
                viewModel.onSheetConfirmed(uiModel)
                viewModel.hideSelectSubstituteBottomSheet()
            } else {
                // A result without a payload string marks nothing.
                val payload = bundle.getString("CONFIGURABLE_BOP_ARG_KEY")
                payload?.let(viewModel::confirmSubstitute)
            }
        }
    }

    private fun closeScreen() = findNavController().popBackStack()

    private fun navigateToHome() = NavSafe.navigateSafely(findNavController(), this, ViewIds.home)

    @Suppress("CyclomaticComplexMethod")
    private fun handleEvent(event: OrderDetailsEvent) {
        // Every OrderDetailsEvent subtype must be handled here. The when is exhaustive, so a new
        // event type will not compile until it is added.
        when (event) {
            OrderDetailsEvent.CloseScreen -> closeScreen()
            is OrderDetailsEvent.ShowCoordinatesOnMap -> showCoordinatesOnMap(event.geoQuery)
            OrderDetailsEvent.NavigateToHome -> navigateToHome()
            is OrderDetailsEvent.NavigateToBasket -> navigateToBasket(
                event.editOrderResult,
                event.mergedOrderId,
                event.isShowSeasonalSlotNotification,
            )
            is OrderDetailsEvent.NavigateToRefunds -> navigateToRefunds(event.url)
            is OrderDetailsEvent.LaunchDeeplink -> uriHandler.launchDeepLink(
                requireActivity(),
                event.uri,
                event.extraParameters,
            )
            is OrderDetailsEvent.PharmacyBadgeClicked -> pharmacyBadgeAction.showBadge(event.pageViewId, activity)
            is OrderDetailsEvent.DownloadReceiptSuccess -> openReceipt(event.filePath)
            is OrderDetailsEvent.ShowProductDetailsBottomSheet -> showProductDetails(event)
        }
    }

    private fun showCoordinatesOnMap(geoQuery: String) {
        val gmmIntentUri = Uri.parse(geoQuery)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // An empty list means no installed app handles the geo URI. In that case no map is shown
        // and survey feedback is requested instead.
        val mapAppPackages = packageManager.queryIntentActivities(mapIntent, 0)
        if (mapAppPackages.isNotEmpty()) {
            // When the fragment is detached, context is null and the intent is silently not
            // started.
            context?.startActivity(mapIntent)
        } else {
            viewModel.requestSurveyFeedback()
        }
    }

    @Suppress("MagicNumber")
    private fun openPdfViewerInstall() {
        val installPdfViewerIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://search?q=pdf%20viewer"),
        )

        // With no app able to open the market URI, an error notification is shown instead of
        // launching.
        if (installPdfViewerIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(installPdfViewerIntent, 102)
        } else {
            viewModel.showNotification(
                NotificationStatus.ERROR,
                getString(ResourceIds.unableToOpenStore),
            )
        }
    }

    private fun showProductDetails(event: OrderDetailsEvent.ShowProductDetailsBottomSheet) {
        showProductDetailsBottomSheet.invoke(
            supportFragmentManager = parentFragmentManager,
            productDetailsNavigation = ProductDetailsNavigation(
                context = requireActivity(),
                retailerProductId = event.retailerProductId,
                contribution = event.contribution,
                isLocalTaxIncluded = event.isFeatured,
                analyticsData = event.analyticsData,
                rank = event.index,
                productPageConfiguration = event.productPageConfiguration,
            ),
            productId = event.productId,
            title = event.title,
            isTrackingPageViewEvent = event.isTrackPageViewEvent,
        )
    }

    @Suppress("MagicNumber")
    private fun openReceipt(filePath: String) {
        val parsedFilePath = Uri.parse(filePath)
        // setDataAndType sets the URI and MIME type together, because setData alone would clear
        // the type. The read-URI grant lets the receiving viewer open the file. setFlags replaces
        // any flags already on the intent.
        val downloadReceiptIntent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(parsedFilePath, "application/pdf")
            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        requireActivity().packageManager
        val activities = downloadReceiptIntent.resolveActivity(requireActivity().packageManager)

        // When no PDF viewer resolves, the failure is only logged and the view model is told
        // nothing changed.
        if (activities != null) {
            startActivityForResult(downloadReceiptIntent, 103)
        } else {
            Timber.d("No PDF viewer available for seeing the receipt")
            viewModel.markNoChange()
        }
    }

    private fun navigateToBasket(
        editOrderResult: EditOrderResult,
        mergedOrderId: String,
        showSeasonalSlotNotification: Boolean,
    ) {
        navigator.navigate(
            BasketParams(
                context = requireActivity(),
                isShowSeasonalSlotNotification = showSeasonalSlotNotification,
                mergeOrderId = mergedOrderId,
                editOrderResult = editOrderResult,
            ),
        )
    }

    private fun navigateToRefunds(url: String) {
        uriLauncher.openUrl(url)
    }

    companion object
}
