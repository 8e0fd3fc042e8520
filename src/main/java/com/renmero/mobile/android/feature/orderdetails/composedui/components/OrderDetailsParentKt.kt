package com.renmero.mobile.android.feature.orderdetails.composedui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.refund.RefundRequest
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsActions
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsCallbacks
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsEvents
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsView
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsViewState
import com.renmero.mobile.android.feature.orderdetails.composedui.ProductClickAction
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTab
import com.renmero.mobile.android.feature.orderdetails.domain.model.OrderDetailsActionType
import com.renmero.mobile.android.feature.orderdetails.domain.model.OrderSummaryButtonContent
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardHandler
import com.renmero.mobile.android.lib.product.card.fragmentEventEffect
import com.renmero.mobile.android.lib.product.ui.ProductCardImpl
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
    view: OrderDetailsView,
    events: OrderDetailsEvents,
    cardEvents: ProductCardContract,
    productCardEventsAgain: ProductCardContract,
    fragmentUuid: UUID,
    onAction: () -> Unit,
    productGridBuilder: ProductGridBuilder,
    ingridModuleGridMapper: IngridModuleGridMapper,
) {
    // Each product card contract gets its own effect, and both are registered whatever tab is
    // selected. Both share the same fragment UUID and onAction callback.
    fragmentEventEffect(
        onAction = onAction,
        productCardEvents = cardEvents,
        uuid = { fragmentUuid },
    )

    fragmentEventEffect(
        onAction = onAction,
        productCardEvents = productCardEventsAgain,
        uuid = { fragmentUuid },
    )

    // BoxWithConstraints supplies maxWidth, which is passed below as defaultPadding. As the last
    // child, the progress overlay is drawn above either the error screen or the tab content.
    BoxWithConstraints {
        when {
            // A failed initial load replaces everything, including the summary sheet. Its refresh
            // goes through refreshOrderDetails, not the pull-to-refresh onRefresh handler.
            state.hasInitialLoadingFail -> GenericErrorScreen(
                modifier = Modifier.background(SaltTheme.colors.background),
                onRefresh = { actions.refreshOrderDetails() },
            )
            else -> {
                // The summary and its button are picked per tab. A null summaryWidget gives a null
                // pair, so the tabs render without a summary sheet. The when covers every
                // OrderDetailsTab value, so a new tab needs its own branch here.
                val (summary, button) = when (state.selectedTab) {
                    OrderDetailsTab.ORDER_DETAILS ->
                        state.summaryWidget?.orderDetails to state.summaryWidget?.orderDetailsButton

                    OrderDetailsTab.ORDER_AGAIN ->
                        state.summaryWidget?.orderAgain to state.summaryWidget?.orderAgainButton
                }

                OrderDetailsSummaryView(
                    events = events,
                    summary = summary,
                    button = button,
                ) {
                    val tabs = state.tabs
                    val selectedTab = state.selectedTab
                    val header = state.header
                    val banner = state.banner
                    val orderDetailsTab = state.orderDetailsTab
                    val orderAgainTab = state.orderAgainTab
                    val contentBlockUiModel = state.contentBlockUiModel

                    val orderReferenceClickListener = view::onOrderReferenceLongClick
                    val deliveryTabClickListener = view::onDeliveryExpandClick
                    val clickAndCollectTabClickListener = view::onClickAndCollectExpandClick
                    val showMapClickListener = view::onShowOnMapClicked
                    val qrButtonClickListener = view::onQrButtonClicked
                    val cancelOrderClickListener = view::onCancelOrderButtonClick
                    val refundClickListener = view::onRefundClicked
                    val refundDetailsClickListener = view::onRefundDetailsClicked
                    val productClickListener = view::onGroupedProductClicked
                    val deliveryTabExpandAnimationListener = view::onSectionExpandClick
                    val contentBlockClickListener = actions::onContentBlockClicked
                    // Product card events follow the selected tab
                    val productCardEvents = when (state.selectedTab) {
                        OrderDetailsTab.ORDER_DETAILS -> cardEvents
                        OrderDetailsTab.ORDER_AGAIN -> productCardEventsAgain
                    }
                    val pharmacyBadgeClickedListener = actions::onPharmacyBadgeClicked
                    val downloadVatReceiptClickListener = view::onDownloadReceiptClicked
                    val manageSubstitutionsClickListener = view::onManageSubstitutionsClicked
                    val manageSubstitutionsImpressionListener = view::onManageSubstitutionsCardImpression
                    val refreshListener = actions::onRefresh
                    val choosePreferredSubstituteClickListener = view::onChoosePreferredSubstituteClicked
                    val proposedSubstitutesViewedListener = view::onProposedSubstitutesViewed
                    val alcoholAgeVerificationListener = cardEvents::onAlcoholAgeVerificationClicked

                    // A null substitution model is replaced with SubstitutionCardUiModel.empty(),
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
                        showMapClickListener = showMapClickListener,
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
                        onPharmacyBadgeClickedListener = pharmacyBadgeClickedListener,
                        downloadVATReceipt = downloadVatReceiptClickListener,
                        manageSubstitutionsClickListener = manageSubstitutionsClickListener,
                        manageSubstitutionsImpressionListener = manageSubstitutionsImpressionListener,
                        defaultPadding = maxWidth,
                        isRefreshing = state.isRefreshingDetails,
                        onRefresh = refreshListener,
                        choosePreferredSubstituteClickListener = choosePreferredSubstituteClickListener,
                        substitutionUiModel = state.substitutionUiModel ?: SubstitutionCardUiModel.empty(),
                        proposedSubstitutesViewedListener = proposedSubstitutesViewedListener,
                        onAlcoholAgeVerificationClicked = alcoholAgeVerificationListener,
                    )
                }
            }
        }
        // This overlay depends only on isFetchingDetails, not on the load-failure branch, so it
        // can show above the error screen.
        AnimatedVisibility(
            visible = state.isFetchingDetails,
        ) {
            BlockingProgress()
        }
    }
}

/**
 * This wraps the content in a SummaryView when summary content exists, otherwise it renders the
 * content alone.
 */
@Composable
internal fun OrderDetailsSummaryView(
    events: OrderDetailsEvents,
    summary: SummaryWidgetContent?,
    button: OrderSummaryButtonContent?,
    content: @Composable () -> Unit,
) {
    // With a null summary the button is ignored, even when one is supplied.
    when (summary) {
        null -> content()
        else -> SummaryView(
            content = summary,
            button = button?.label?.let { stringResource(it) },
            type = button?.type ?: ButtonStyle2.Action,
            onButtonClick = {
                when {
                    // Clicks are forwarded only when a button exists, and they carry its
                    // buttonType.
                    button != null -> {
                        events.showDetails(button.buttonType)
                    }
                }
            },
            onHideSheet = events::reportSummaryExpanded,
            onDismiss = events::reportSummaryCollapsed,
            innerContent = content,
        )
    }
}

/**
 * Every member returns Unit, so these objects can be passed wherever the interfaces are required
 * without triggering any behaviour.
 */
internal val noOpEvents: OrderDetailsEvents = object : OrderDetailsEvents {
    override fun showDetails(type: OrderDetailsActionType) = Unit
    override fun reportSummaryExpanded() = Unit
    override fun reportSummaryCollapsed() = Unit
}

internal val noOpActions: OrderDetailsActions = object : OrderDetailsActions {
    override fun showOrderDetails(tab: OrderDetailsTab) = Unit
    override fun onContentBlockClicked() = Unit
    override fun onPharmacyBadgeClicked() = Unit
    override fun refreshOrderDetails() = Unit
    override fun onRefresh() = Unit
}

internal val noOpView: OrderDetailsView = object : OrderDetailsView {
    override fun onOrderReferenceLongClick() = Unit
    override fun onDeliveryExpandClick(analyticsData: Any?, visible: Boolean) = Unit
    override fun onClickAndCollectExpandClick(analyticsData: Any?, loading: Boolean) = Unit
    override fun onShowOnMapClicked() = Unit
    override fun onQrButtonClicked() = Unit
    override fun onCancelOrderButtonClick() = Unit
    override fun onRefundClicked() = Unit
    override fun onRefundDetailsClicked(refundDetails: RefundRequest) = Unit
    override fun onGroupedProductClicked(productId: String, type: Int, productList: AnalyticsProductListData, source: ProductClickAction) = Unit
    override fun onSectionExpandClick(analyticsData: Any?, refreshing: Boolean) = Unit
    override fun onManageSubstitutionsClicked(analyticsData: Any) = Unit
    override fun onManageSubstitutionsCardImpression() = Unit
    override fun onChoosePreferredSubstituteClicked(message: String) = Unit
    override fun onProposedSubstitutesViewed() = Unit
    override fun onDownloadReceiptClicked() = Unit
}

internal val noOpCallbacks: OrderDetailsCallbacks = object : OrderDetailsCallbacks {
    override fun onBackPressed() = Unit
    override fun onSubmit() = Unit
    override fun onSubstitutionSelected() = Unit
}

/**
 * These top-level values are created once when the file's class is initialised and are shared by
 * every caller.
 */
internal val productCardEventsHandler = ProductCardHandler
internal val noOpProductCardUiModel = ProductCardImpl()
internal val ingridModuleGridMapper = IngridModuleGridMapper()
