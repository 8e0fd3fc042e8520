/*
 * Hosts the order details screen as Compose content. It renders the parent screen and a set of
 * dialogs and bottom sheets from one view model state, and user actions in them go back to that
 * view model. One-off events that the view model emits are observed once the view exists and are
 * routed by handleEvent to navigation, intents or injected launchers. A fragment result listener
 * on the activity's fragment manager sends substitution choices back to the view model. Lifecycle
 * callbacks tell the view model when the screen resumes and record a page view on every start.
 */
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
import androidx.compose.runtime.remember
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

    /**
     * Scoped to this fragment by viewModels(). The same instance acts as the state source, view,
     * actions, events and listener for most composables below, so a recreated view reuses it.
     */
    private val viewModel: OrderDetailsViewModel by viewModels()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var uriHandler: DeepLinkLauncher

    /**
     * Used only for the geo intent query. The PDF paths ask the activity's own package manager
     * instead.
     */
    @Inject
    lateinit var packageManager: PackageManager

    /**
     * Opens both tracking and refund URLs.
     */
    @Inject
    lateinit var uriLauncher: UriNavigator

    @Inject
    lateinit var pharmacyBadgeAction: PharmacyBadgeController

    @Inject
    lateinit var editOrderDialogContentLauncher: OrderDetailsScreenRenderer

    /**
     * Draws the create-refund sheet, which is composed only while state carries an order id for
     * it.
     */
    @Inject
    lateinit var createRefundRequestBottomSheetLauncher: RefundNavigator

    @Inject
    lateinit var refundRequestBottomSheetContent: RefundItemNavigator

    @Inject
    lateinit var showProductDetailsBottomSheet: ProductDetailsLauncher

    @Suppress("LongMethod")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content {
            // Collection follows the view lifecycle, so state updates stop reaching the UI while
            // the fragment is below STARTED. Each new state recomposes every dialog in the tree.
            val state by viewModel.state.collectAsStateWithLifecycle()
            // This is kept as a State object rather than a delegated value, because
            // ProvideImpressionFastState takes the State itself. orderId below reads its current
            // value: the page view id, from the page view records.
            val uuid = remember { OrderUuidFlow(viewModel.pageViewEventReporterHelper.eventFlow) }.collectAsStateWithLifecycle(null)

            OspThemeContent {
                // The impression State starts as null and changes once the page view flow emits.
                // Until then fragmentUuid below is null too.
                ProvideImpressionFastState(uuid) {
                    // The fragment is handed over as a lambda, so the child takes it only when it
                    // calls the lambda rather than keeping a reference at composition time.
                    OrderDetailsParent(
                        state = state,
                        view = viewModel,
                        actions = viewModel,
                        events = viewModel,
                        cardEvents = viewModel.orderDetailsProductCardDelegate,
                        productCardEventsAgain = viewModel.orderAgainProductCardDelegate,
                        fragmentUuid = uuid.value,
                        fragment = { this@OrderDetailsFragment },
                        productGridBuilder = viewModel.productGridBuilder,
                        ingridModuleGridMapper = viewModel.fopGridItemsBuilder,
                    )

                    // Like the dialogs that follow, this one is composed on every pass and shows
                    // or hides from a boolean flag in state. Closing it relies on the view model
                    // callback clearing that flag.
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
                    // OrderDetailsScreenRenderer is in compiled form: its arguments go by position, with the composer.
                    editOrderDialogContentLauncher.renderScreen(
                        state.editOrderDialogUiModel,
                        viewModel::onEditOrderDialogConfirmed,
                        viewModel::onEditOrderDialogDismissed,
                        currentComposer,
                        0,
                    )

                    MergeCartBottomSheet(
                        uiModel = state.mergeCartBottomSheet,
                        listener = viewModel,
                    )

                    // collectionCode is null while no placed order is in state, and the sheet gets
                    // that null as it is.
                    OrderCollectionQrCodeBottomSheet(
                        isShown = state.isQrBottomSheetVisible,
                        collectionCode = state.placedOrder?.collectionCode,
                        onShownChanged = viewModel::onQrCodeBottomSheetDismissed,
                    )

                    CancelOrderAlertDialog(
                        shouldShowDialog = state.isCancelOrderDialogVisible,
                        onContinueClick = viewModel::onCancelOrderConfirmed,
                        onCancelClick = viewModel::onCancelOrderDialogDismissed,
                    )

                    // This dialog's flag is cleared here in the fragment through updateState. It
                    // is not cleared by a view model callback. On continue the store search is
                    // tried first and the dialog is then closed either way.
                    UnableToShowPdfDialog(
                        shouldShowDialog = state.isUnableToShowPdfDialogVisible,
                        onContinueClick = {
                            openPdfViewerInstall()
                            dismissUnableToShowPdfDialog()
                        },
                        onCancelClick = ::dismissUnableToShowPdfDialog,
                    )

                    // A null requestBottomSheetUiModel counts as not visible, because the
                    // null-safe comparison with true is then false.
                    RefundRequestBottomSheet(
                        isVisible = state.requestBottomSheetUiModel?.isVisible == true,
                        refundRequest = state.requestBottomSheetUiModel?.requestUi,
                        navigator = refundRequestBottomSheetContent,
                        onDismissed = viewModel::hideRefundBottomSheet,
                    )

                    // The refund screen leaves composition only when createRefundRequestOrderId
                    // becomes null in state. Its close, submit and failure callbacks all go to the
                    // view model.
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

                    // Notifications for this sheet come from their own observable on the view
                    // model, separate from the screen state.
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
        // Runs on every return to the foreground, not only the first show.
        viewModel.onScreenResumed()
    }

    override fun onStart() {
        super.onStart()
        // A page view is tracked on every start, including a return from the background.
        viewModel.trackPageView()
        // Removing "source" after the first start means any later read of the arguments finds no
        // source value.
        requireArguments().remove("source")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to this fragment as the lifecycle owner, and every emitted event
        // goes to handleEvent.
        viewModel.observe(this, ::handleEvent)
        // Registered again on each view creation. With this fragment as owner, results are
        // delivered only while it is at least STARTED.
        registerBopResultListener()
    }

    // A dismissed sheet confirms the current substitutes selection; otherwise the returned argument is passed on.
    @Suppress("MagicNumber")
    private fun registerBopResultListener() {
        // The listener sits on the activity's fragment manager, so the sending sheet must post its
        // result under this key on that same manager.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "CONFIGURABLE_BOP_REQUEST_KEY",
            this,
        ) { _, bundle ->
            val isDismissed = bundle.getBoolean("IS_DISMISSED_KEY", false)
            // Example: a bundle with IS_DISMISSED_KEY true confirms whatever
            // selectSubstitutesUiModel holds at that moment and then hides the sheet. A bundle
            // without that key and without CONFIGURABLE_BOP_ARG_KEY does nothing.
            if (isDismissed) {
                // Reads a snapshot of state at callback time rather than collecting it.
                val state = viewModel.state.value
                val uiModel = state.selectSubstitutesUiModel
                viewModel.onSheetConfirmed(uiModel)
                viewModel.hideSelectSubstituteBottomSheet()
            } else {
                val payload = bundle.getString("CONFIGURABLE_BOP_ARG_KEY")
                payload?.let(viewModel::confirmSubstitute)
            }
        }
    }

    /**
     * The Boolean result of popBackStack is discarded by the handleEvent caller.
     */
    private fun closeScreen() = findNavController().popBackStack()

    /**
     * Goes to the home destination with no arguments, through the NavSafe helper.
     */
    private fun navigateToHome() = NavSafe.navigateSafely(findNavController(), this, ViewIds.HOME, null)

    @Suppress("CyclomaticComplexMethod")
    private fun handleEvent(event: OrderDetailsEvent) {
        // Every branch is a side effect. Only events that open or leave something touch the UI
        // outside Compose.
        when (event) {
            OrderDetailsEvent.CloseScreen -> closeScreen()
            is OrderDetailsEvent.ShowCoordinatesOnMap -> showCoordinatesOnMap(event.geoQuery)
            OrderDetailsEvent.NavigateToHome -> navigateToHome()
            is OrderDetailsEvent.NavigateToBasket -> navigateToBasket(
                event.editOrderResult,
                event.mergedOrderId,
                event.showSeasonalSlotNotification,
            )
            is OrderDetailsEvent.OpenBasket -> navigateToBasket(event.editOrderResult, null, false)
            is OrderDetailsEvent.OpenTracking -> uriLauncher.openUrl(event.url)
            // Help and a declined store change leave the screen as it is.
            is OrderDetailsEvent.OpenHelp, OrderDetailsEvent.ChangeStoreDeclined -> Unit
            is OrderDetailsEvent.NavigateToRefunds -> navigateToRefunds(event.url)
            is OrderDetailsEvent.LaunchDeeplink -> uriHandler.launchDeepLink(
                requireActivity(),
                event.uri,
                event.extraParameters,
                null,
            )
            is OrderDetailsEvent.PharmacyBadgeClicked -> pharmacyBadgeAction.showBadge(event.pageViewId, requireActivity())
            is OrderDetailsEvent.DownloadReceiptSuccess -> openReceipt(event.filePath)
            is OrderDetailsEvent.ShowProductDetailsBottomSheet -> showProductDetails(event)
        }
    }

    private fun showCoordinatesOnMap(geoQuery: String) {
        // geoQuery is used as given, so the app that handles the intent sees exactly what the view
        // model built.
        val gmmIntentUri = Uri.parse(geoQuery)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // An empty list means no installed app handles the geo URI. In that case no map is shown.
        val mapAppPackages = packageManager.queryIntentActivities(mapIntent, 0)
        if (mapAppPackages.isNotEmpty()) {
            // If the fragment is detached, context is null and the intent is silently not started.
            context?.startActivity(mapIntent)
        }
    }

    @Suppress("MagicNumber")
    private fun openPdfViewerInstall() {
        // The search URI is handed to whichever app can resolve the market scheme.
        val installPdfViewerIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://search?q=pdf%20viewer"),
        )

        // If nothing resolves the store intent, the view model gets an error notification with the
        // localized text, which feeds back into state.
        if (installPdfViewerIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(installPdfViewerIntent, 102)
        } else {
            viewModel.addNotification(
                NotificationStatus.ERROR,
                getString(ResourceIds.unableToOpenStore),
            )
        }
    }

    /**
     * Maps the event's fields into navigation parameters by name. Note that position comes from
     * contribution, isExpanded from featured and quantity from index. The sheet is shown on the
     * parent fragment manager.
     */
    private fun showProductDetails(event: OrderDetailsEvent.ShowProductDetailsBottomSheet) {
        // ProductDetailsLauncher is in compiled form: its arguments go by position.
        showProductDetailsBottomSheet.invoke(
            parentFragmentManager,
            ProductDetailsNavigation(
                activity = requireActivity(),
                productId = event.retailerProductId,
                position = event.contribution,
                isExpanded = event.featured,
                analyticsEvent = event.analyticsData,
                quantity = event.index,
                productModel = event.productPageConfiguration,
            ),
            event.productId,
            event.title,
            event.trackPageViewEvent,
        )
    }

    @Suppress("MagicNumber")
    private fun openReceipt(filePath: String) {
        val parsedFilePath = Uri.parse(filePath)
        // The PDF MIME type narrows resolution to viewers, and the read grant lets the chosen app
        // open the file URI.
        val downloadReceiptIntent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(parsedFilePath, "application/pdf")
            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        requireActivity().packageManager
        // A null result means no activity can view the receipt.
        val activities = downloadReceiptIntent.resolveActivity(requireActivity().packageManager)

        // When no PDF viewer resolves, the failure is only logged.
        if (activities != null) {
            startActivityForResult(downloadReceiptIntent, 103)
        } else {
            Timber.d("No PDF viewer available for seeing the receipt")
        }
    }

    private fun navigateToBasket(
        editOrderResult: EditOrderResult?,
        mergedOrderId: String?,
        showSeasonalSlotNotification: Boolean,
    ) {
        // Built from the hosting activity, so it needs the fragment to be attached when the event
        // arrives.
        navigator.navigate(
            BasketParams(
                context = requireActivity(),
                showSeasonalSlotNotification = showSeasonalSlotNotification,
                mergedOrderId = mergedOrderId,
                editOrderResult = editOrderResult,
            ),
        )
    }

    private fun dismissUnableToShowPdfDialog() {
        // Only this flag changes; the rest of state is copied unchanged.
        viewModel.updateState { it.copy(isUnableToShowPdfDialogVisible = false) }
    }

    private fun navigateToRefunds(url: String) {
        // Handled the same way as tracking, by opening the URL through the injected launcher.
        uriLauncher.openUrl(url)
    }

    companion object
}
