/*
 * Renders the order details screen from an OrderDetailsViewState. It shows a retry error screen
 * when the first load failed; otherwise it shows the tabbed order content, optionally wrapped in a
 * summary widget, with a blocking progress overlay on top. OrderDetailsParent picks the summary,
 * its button and the product card contract from state.selectedTab, then turns view model method
 * references into listeners for orderDetailsTabsComposable. OrderDetailsSummaryView decides
 * whether that content goes into SummaryView and routes the widget's clicks to OrderDetailsEvents.
 * Objects whose every method returns Unit implement the events, actions, view and callbacks
 * interfaces, next to shared product card handler and grid mapper instances.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsActions
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsCallbacks
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsEvents
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsView
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsViewModel
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsViewState
import com.renmero.mobile.android.feature.orderdetails.composedui.DetailsSourceType
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTab
import com.renmero.mobile.android.feature.orderdetails.domain.model.OrderDetailsActionType
import com.renmero.mobile.android.feature.orderdetails.domain.model.OrderSummaryButtonContent
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardHandler
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryView
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.theme.SaltTheme

import java.util.UUID

@Composable
internal fun OrderDetailsParent(
    state: OrderDetailsViewState,
    actions: OrderDetailsActions,
    view: OrderDetailsViewModel,
    events: OrderDetailsEvents,
    cardEvents: ProductCardContract,
    productCardEventsAgain: ProductCardContract,
    fragmentUuid: UUID?,
    fragment: () -> Fragment,
    productGridBuilder: ProductGridBuilder,
    ingridModuleGridMapper: IngridModuleGridMapper,
) {
    // Registered before the layout and outside the when, so this effect for the order details
    // contract stays in the composition whichever branch is shown. The fragment UUID is passed as
    // a lambda rather than read here.
    ProductCardEventEffect(fragment, cardEvents) { fragmentUuid }

    // The same effect for the order again contract. Both effects stay registered whatever tab is
    // selected, while only one contract at a time reaches the tab content below.
    ProductCardEventEffect(fragment, productCardEventsAgain) { fragmentUuid }

    // BoxWithConstraints stacks its children, so the overlay after the when is drawn over
    // whichever branch is shown; its maxWidth is also read further down.
    BoxWithConstraints {
        when {
            // This branch replaces both the tab content and the summary wrapper; retry only calls
            // refreshOrderDetails.
            state.hasInitialLoadingFail -> GenericErrorScreen(
                modifier = Modifier.background(SaltTheme.colors.background),
                onRetry = { actions.refreshOrderDetails() },
            )
            else -> {
                // Both values come from summaryWidget, so a null summaryWidget yields (null, null)
                // and the content is shown unwrapped. For example, ORDER_AGAIN picks orderAgain
                // and orderAgainButton. This when has no else, so a new OrderDetailsTab value
                // stops compilation here and in the product card choice below.
                val (summary, button) = when (state.selectedTab) {
                    OrderDetailsTab.ORDER_DETAILS ->
                        state.summaryWidget?.orderDetails to state.summaryWidget?.orderDetailsButton

                    OrderDetailsTab.ORDER_AGAIN ->
                        state.summaryWidget?.orderAgain to state.summaryWidget?.orderAgainButton
                }

                // The trailing lambda is the screen content; OrderDetailsSummaryView either shows
                // it alone or hands it to SummaryView.
                OrderDetailsSummaryView(
                    events = events,
                    summary = summary,
                    button = button,
                ) {
                    // Read from the same state instance each time this content recomposes, so the
                    // tabs get one consistent snapshot.
                    val tabs = state.tabs
                    val selectedTab = state.selectedTab
                    val header = state.header
                    val banner = state.banner
                    val orderDetailsTab = state.orderDetailsTab
                    val orderAgainTab = state.orderAgainTab
                    val contentBlockUiModel = state.contentBlockUiModel

                    // The view model's own actions (it has none for the map or the pharmacy badge).
                    val orderReferenceClickListener = view::onSelect
                    // Method references are passed unchanged. Their parameter lists must match the
                    // listener types that orderDetailsTabsComposable declares, so changing one of
                    // these view model signatures breaks the call at compile time.
                    val deliveryTabClickListener = view::setVisible
                    val clickAndCollectTabClickListener = view::setLoading
                    val qrButtonClickListener = view::onShowQrCodeClicked
                    val cancelOrderClickListener = view::onCancel
                    val refundClickListener = view::onRefundClicked
                    val refundDetailsClickListener = view::showRefund
                    val productClickListener = view::trackSubstitution
                    val deliveryTabExpandAnimationListener = view::setRefreshing
                    val contentBlockClickListener = view::onContentBlockClicked
                    // Product card events follow the selected tab
                    val productCardEvents = when (state.selectedTab) {
                        OrderDetailsTab.ORDER_DETAILS -> cardEvents
                        OrderDetailsTab.ORDER_AGAIN -> productCardEventsAgain
                    }
                    val downloadVatReceiptClickListener = view::onDownloadReceiptClicked
                    val manageSubstitutionsClickListener = view::showItems
                    val manageSubstitutionsImpressionListener = view::onManageSubstitutionsCardShown
                    // Pull-to-refresh goes to actions rather than the view model, and uses
                    // onRefresh; the error screen's retry uses refreshOrderDetails instead.
                    val refreshListener = actions::onRefresh
                    val choosePreferredSubstituteClickListener = view::showMessage
                    val proposedSubstitutesViewedListener = view::showEmpty

                    // A null substitution model is replaced with SubstitutionCardUiModel.EMPTY,
                    // so the tabs never receive null. Tab clicks go to showOrderDetails with the
                    // clicked tab. isRefreshingDetails drives pull-to-refresh here, while
                    // isFetchingDetails drives the blocking overlay.
                    orderDetailsTabsComposable(
                        tabs = tabs,
                        screenTab = selectedTab,
                        orderDetailsHeader = header,
                        banner = banner,
                        fragmentUuid = fragmentUuid,
                        contentBlockUiModel = contentBlockUiModel,
                        onTabClickListener = { actions.showOrderDetails(it) },
                        orderReferenceClickListener = orderReferenceClickListener,
                        deliveryTabClickListener = deliveryTabClickListener,
                        clickAndCollectTabClickListener = clickAndCollectTabClickListener,
                        qrButtonClickListener = qrButtonClickListener,
                        cancelOrderClickListener = cancelOrderClickListener,
                        refundClickListener = refundClickListener,
                        refundDetailsClickListener = refundDetailsClickListener,
                        onProductClickListener = productClickListener,
                        deliveryTabExpandAnimationListener = deliveryTabExpandAnimationListener,
                        orderDetailsTab = orderDetailsTab,
                        orderAgainTabData = orderAgainTab,
                        productCardEvents = productCardEvents,
                        productGridBuilder = productGridBuilder,
                        onContentBlockClickedListener = contentBlockClickListener,
                        ingridModuleGridMapper = ingridModuleGridMapper,
                        downloadVATReceipt = downloadVatReceiptClickListener,
                        manageSubstitutionsClickListener = manageSubstitutionsClickListener,
                        manageSubstitutionsImpressionListener = manageSubstitutionsImpressionListener,
                        defaultPadding = maxWidth,
                        isRefreshing = state.isRefreshingDetails,
                        onRefresh = refreshListener,
                        choosePreferredSubstituteClickListener = choosePreferredSubstituteClickListener,
                        substitutionUiModel = state.substitutionUiModel ?: SubstitutionCardUiModel.EMPTY,
                        proposedSubstitutesViewedListener = proposedSubstitutesViewedListener,
                    )
                }
            }
        }
        // Shown while isFetchingDetails is true, including over the error screen, and animated in
        // and out with AnimatedVisibility's default transitions.
        AnimatedVisibility(
            visible = state.isFetchingDetails,
        ) {
            BlockingProgress()
        }
    }
}

/**
 * Shows content directly when summary is null; otherwise it wraps the content in SummaryView. The
 * button supplies the subtitle from its label string resource and the style, which falls back to
 * ButtonStyle2.Action when button is null. Summary clicks call hideSheet, and dismissal calls
 * onDismiss.
 */
@Composable
internal fun OrderDetailsSummaryView(
    events: OrderDetailsEvents,
    summary: SummaryWidgetContent?,
    button: OrderSummaryButtonContent?,
    content: @Composable () -> Unit,
) {
    when (summary) {
        null -> content()
        else -> SummaryView(
            originalContent = summary,
            subtitle = button?.let { androidx.compose.ui.res.stringResource(it.label) },
            style = button?.type ?: ButtonStyle2.Action,
            onClick = {
                when {
                    // button is a parameter, so it is smart-cast here and buttonType is read
                    // without a further check. The when has no else, so with a null button the
                    // click does nothing.
                    button != null -> {
                        events.showSubstitutionDetails(button.buttonType)
                    }
                }
            },
            onSummaryClick = events::hideSheet,
            onDismiss = events::onDismiss,
            content = content,
        )
    }
}

/**
 * Every method returns Unit, so any code handed this object can fire events with no effect.
 */
internal val noOpEvents: OrderDetailsEvents = object : OrderDetailsEvents {
    override fun hideSheet() = Unit
    override fun onDismiss() = Unit
    override fun showSubstitutionDetails(type: OrderDetailsActionType) = Unit
}

/**
 * All five actions, including both refresh paths and tab selection, are empty, so a screen driven
 * by this object never reloads or switches tabs by itself.
 */
internal val noOpActions: OrderDetailsActions = object : OrderDetailsActions {
    override fun showLoading() = Unit
    override fun showError() = Unit
    override fun refreshOrderDetails() = Unit
    override fun onRefresh() = Unit
    override fun showOrderDetails(tab: OrderDetailsTab) = Unit
}

/**
 * Each OrderDetailsView method returns Unit and ignores its arguments, so calls such as
 * trackSubstitution or showRefund record and show nothing.
 */
internal val noOpView: OrderDetailsView = object : OrderDetailsView {
    override fun setRefreshing(item: Any?, enabled: Boolean) = Unit
    override fun setVisible(item: Any?, enabled: Boolean) = Unit
    override fun showMessage(message: String) = Unit
    override fun trackSubstitution(productId: String, position: Int, listData: AnalyticsProductListData, sourceType: DetailsSourceType) = Unit
    override fun showItems(filteredItems: Any) = Unit
    override fun showRefund(refund: RefundDetails) = Unit
    override fun setLoading(status: Any?, show: Boolean) = Unit
    override fun onSelect() = Unit
    override fun onCancel() = Unit
    override fun onDone() = Unit
    override fun showEmpty() = Unit
    override fun onClose() = Unit
    override fun onResume() = Unit
    override fun onStart() = Unit
    override fun onNavigateBack() = Unit
}

/**
 * The back, submit, substitution and merge-cart callbacks all return Unit.
 */
internal val noOpCallbacks: OrderDetailsCallbacks = object : OrderDetailsCallbacks {
    override fun onBackPressed() = Unit
    override fun onSubmit() = Unit
    override fun onSubstitutionSelected() = Unit
    override fun onMergeCartPrimaryAction() = Unit
    override fun onMergeCartSecondaryAction() = Unit
    override fun onMergeCartDismissed() = Unit
}

/**
 * The shared ProductCardHandler.INSTANCE is read once, when this file's top-level properties are
 * initialised.
 */
internal val productCardEventsHandler = ProductCardHandler.INSTANCE
/**
 * A single mapper is created at initialisation and shared by every reader of this property. Inside
 * OrderDetailsParent, the parameter of the same name shadows it, so that function uses the
 * caller's mapper.
 */
internal val ingridModuleGridMapper = IngridModuleGridMapper()
