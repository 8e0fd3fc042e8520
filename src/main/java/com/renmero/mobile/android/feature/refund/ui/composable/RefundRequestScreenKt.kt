/*
 * Renders the refund request screen from the view model's state. RefundRequestScreen collects that
 * state and passes the loaded snapshot and the view model's handlers to PageWithAppBar, which adds
 * the app bar, back handling, the summary bar and notifications around RefundScreenContent.
 * RefundScreenContent lays out a banner, the order reference and a grid of product cards in one
 * lazy column. A selected item opens a bottom sheet until the view model clears the selection.
 * Exit events from the view model are collected separately and turned into the navigation
 * callbacks, so leaving the screen goes through the view model first.
 */
package com.renmero.mobile.android.feature.refund.ui.composable

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.appBarWithBackButton
import com.renmero.mobile.android.core.ui.list.gridItems
import com.renmero.mobile.android.core.ui.utils.countFittingColumns
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.extensions.screenHorizontalPadding
import com.renmero.mobile.android.feature.refund.ui.model.ExitEvent
import com.renmero.mobile.android.feature.refund.ui.model.ProductsViewState
import com.renmero.mobile.android.feature.refund.ui.viewmodel.RefundRequestViewModel
import com.renmero.mobile.android.feature.refund.ui.viewmodel.RefundViewListener
import com.renmero.mobile.android.lib.refund.ui.ProductCardTags
import com.renmero.mobile.android.lib.refund.ui.RefundProductCard
import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel
import com.renmero.mobile.android.lib.refund.ui.model.RefundUiModel
import com.renmero.mobile.android.lib.refund.ui.RefundPreviews
import com.renmero.mobile.android.lib.summarywidget.model.AmountData
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.LabelData
import com.renmero.mobile.android.lib.summarywidget.model.SingleContent
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryView
import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.StateFlow
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.mapNotNull

/**
 * Width of one grid column; countFittingColumns measures the available width against it to decide
 * how many product cards share a row.
 */
private val MaxContentWidth = 328.dp

/**
 * Builds a loaded state with four sample products and the sample summary, with no item selected
 * and no view model involved.
 */
private fun previewState(): ProductsViewState.ProductsLoaded {
    return ProductsViewState.ProductsLoaded(
        products = listOf(
            RefundPreviews.sampleRefundProduct("1"),
            RefundPreviews.sampleRefundProduct("2"),
            RefundPreviews.sampleRefundProduct("3"),
            RefundPreviews.sampleRefundProduct("4"),
        ),
        summary = createSampleSummary(),
    )
}

/**
 * Sample summary content: three item lines as primary lines, subtotal and VAT as secondary lines,
 * and a total typed as a refund.
 */
private fun createSampleSummary(): SummaryWidgetContent {
    return SummaryWidgetContent(
        totalPrice = BasketTotalPrice(
            formattedTotal = "12,46£",
            secondaryText = "incl. tax",
            type = BasketTotalPrice.Type.Refund,
        ),
        content = SingleContent(
            primarySummaryLinesUI = listOf(
                SummaryLineUI(
                    label = LabelData("Diet Coke", "excl. tax"),
                    amount = AmountData("3,58£"),
                    subtype = SummaryItem.ChargeKind.Items,
                ),
                SummaryLineUI(
                    label = LabelData("Pepsi Max", "excl. tax"),
                    amount = AmountData("3,63£"),
                    subtype = SummaryItem.ChargeKind.Items,
                ),
                SummaryLineUI(
                    label = LabelData("7 Up", "excl. tax"),
                    amount = AmountData("3,34£"),
                    subtype = SummaryItem.ChargeKind.Items,
                ),
            ),
            secondarySummaryLinesUI = listOf(
                SummaryLineUI(
                    label = LabelData("Subtotal", "excl. tax", boldTitle = true),
                    amount = AmountData("10,55£"),
                ),
                SummaryLineUI(
                    label = LabelData("VAT", null),
                    amount = AmountData("1.91£"),
                ),
            ),
        ),
    )
}

/**
 * Entry point wired to the view model; the three callbacks are the navigation exits and are only
 * reached through RefundRequestEventEffect.
 */
@Composable
internal fun RefundRequestScreen(
    viewModel: RefundRequestViewModel = hiltViewModel(),
    onExitWithoutSave: () -> Unit,
    onRefundConfirmed: (RefundDurationModel) -> Unit,
    onRefundCanceled: (String) -> Unit,
) {
    OspThemeContent {
        // Until the first emission the state is UndefinedState, so nothing is drawn on the first
        // frame.
        val state by viewModel.state.collectAsState(initial = ProductsViewState.UndefinedState)

        // Returns from the theme lambda only, so nothing below, including the event effect, is
        // composed while the state is undefined.
        if (state is ProductsViewState.UndefinedState) return@OspThemeContent

        val activity = LocalActivity.current

        // The cast holds only when ProductsLoaded is the sole state other than UndefinedState; any
        // other state would throw ClassCastException here.
        val loadedState = state as ProductsViewState.ProductsLoaded

        // remember has no key, so orderIdText is read once and reused across recompositions even
        // if the view model's value changes later.
        val orderId = remember { viewModel.orderIdText }

        PageWithAppBar(
            orderId = orderId,
            state = loadedState,
            notificationHandler = viewModel,
            onProductSelected = viewModel::onProductSelected,
            onRefundConfirmed = viewModel::submitRefunds,
            onOrderIdClick = viewModel::copyOrderId,
            viewListener = viewModel,
            onExitWithoutSave = viewModel::dismiss,
            onActivityAttach = {
                if (activity != null) {
                    // Age verification needs an activity; when LocalActivity gives null, tapping a
                    // restricted card does nothing.
                    viewModel.verifyAlcoholAge(activity)
                }
            },
        )

        // The bottom sheet stays composed for as long as selectedItemId is non-null;
        // clearSelection on finish is what removes it.
        loadedState.selectedItemId?.let {
            RefundBottomSheetNavHost(
                productId = it,
                onFinish = viewModel::clearSelection,
            )
        }

        // Composed after the page so it starts once state is loaded; it keys on the view model, so
        // recompositions do not restart collection.
        RefundRequestEventEffect(
            viewModel = viewModel,
            onRefundConfirmed = onRefundConfirmed,
            onRefundCanceled = onRefundCanceled,
            onExitWithoutSave = onExitWithoutSave,
        )
    }
}

@Composable
private fun PageWithAppBar(
    orderId: CharSequence,
    state: ProductsViewState.ProductsLoaded,
    notificationHandler: NotificationHandler,
    onProductSelected: (Pair<String, String>) -> Unit = {},
    onRefundConfirmed: () -> Unit = {},
    onOrderIdClick: () -> Unit = {},
    viewListener: RefundViewListener,
    onExitWithoutSave: () -> Unit,
    onActivityAttach: () -> Unit,
) {
    // rememberSaveable keeps the pending exit dialog open across configuration changes and state
    // restoration.
    var confirmationRequested by rememberSaveable { mutableStateOf(false) }

    if (confirmationRequested) {
        // Here onExitWithoutSave is the view model's dismiss, not the navigation callback;
        // navigation happens only when the event effect later receives ExitEvent.Dismissed.
        RefundRequestExitConfirmationDialog(
            onDismiss = { confirmationRequested = false },
            onExitConfirmed = { onExitWithoutSave() },
            viewListener = viewListener
        )
    }

    val summary = state.summary

    // Leaving with selected products asks for confirmation first
    BackHandler(enabled = !confirmationRequested) {
        // Back with nothing selected exits at once; with at least one selected product it raises
        // the confirmation dialog instead.
        if (hasSelectedProducts(state.products)) {
            confirmationRequested = true
        } else {
            onExitWithoutSave()
        }
    }

    // The app bar's back button repeats the BackHandler decision so both exits behave alike.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppBarWithBackNavigationAndExitConfirmation {
                if (hasSelectedProducts(state.products)) {
                    confirmationRequested = true
                } else {
                    onExitWithoutSave()
                }
            }
        },
        bottomBar = {
            if (summary != null) {
                // The summary bar and its confirm button appear only when the state carries a
                // summary; confirm taps are ignored while isLoading is set.
                RefundSummary(summary = summary, isLoading = state.isLoading, onClick = onRefundConfirmed)
            }
        },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = padding.calculateTopPadding(),
                    start = padding.calculateStartPadding(LocalLayoutDirection.current),
                    end = padding.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = if (summary == null) 0.dp else dimensionResource(DimenIds.refund_summary_bottom_padding),
                ),
        ) {
            // Content and notifications share one Box; the bottom padding is zero without a
            // summary, or the summary padding dimension when the summary bar is shown.
            RefundScreenContent(
                orderId = orderId,
                state = state,
                onProductSelected = onProductSelected,
                onOrderIdClick = onOrderIdClick,
                onActivityAttach = onActivityAttach,
            )

            // Drawn after the content in the same Box, so notifications overlay the list rather
            // than pushing it down.
            SaltNotifications(notificationHandler)
        }
    }
}

/**
 * False for an empty list, so a screen with no products exits without asking.
 */
private fun hasSelectedProducts(products: List<RefundUiModel>): Boolean {
    return products.any { it.isSelected }
}

@Composable
private fun AppBarWithBackNavigationAndExitConfirmation(onBack: () -> Unit) {
    appBarWithBackButton(
        title = stringResource(ResourceIds.refund_request_title),
        onBackClick = { onBack() },
        modifier = Modifier.testTag("request_refund_screen_app_bar"),
    )
}

/**
 * Takes the general ProductsViewState, so it also renders the banner and reference for
 * UndefinedState, just without cards.
 */
@Composable
fun RefundScreenContent(
    orderId: CharSequence,
    state: ProductsViewState,
    onProductSelected: (Pair<String, String>) -> Unit,
    onOrderIdClick: () -> Unit = {},
    onActivityAttach: () -> Unit = {},
) {
    // Both axes use the same gap; the horizontal one also feeds the column count so the measured
    // gaps match the drawn ones.
    val horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.sideS)
    val verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.sideS)
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .background(SaltTheme.colors.background)
            .screenHorizontalPadding(),
    ) {
        // maxWidth comes from BoxWithConstraints after screenHorizontalPadding, so the screen
        // padding is already excluded and no extra padding is passed.
        val columns = countFittingColumns(
            LocalDensity.current,
            MaxContentWidth,
            maxWidth,
            PaddingValues(0.dp),
            horizontalArrangement,
        )

        // Items appear in a fixed order: info banner, order reference, product rows, then a bottom
        // spacer.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("request_refund_screen"),
            verticalArrangement = verticalArrangement,
        ) {
            item {
                RefundRequestBanner()
            }

            item {
                RefundOrderReference(referenceNumber = orderId, onClick = onOrderIdClick)
            }

            // Each branch ends with the same large spacer, so the list always has space below its
            // last item.
            when (state) {
                is ProductsViewState.ProductsLoaded -> {
                    refundProductsList(
                        products = state.products,
                        columns = columns,
                        horizontalArrangement = horizontalArrangement,
                        onProductSelected = onProductSelected,
                        onActivityAttach = onActivityAttach,
                    )
                    item {
                        Spacer(modifier = Modifier.height(SaltTheme.spacing.sideL))
                    }
                }
                is ProductsViewState.UndefinedState -> {
                    item {
                        Spacer(modifier = Modifier.height(SaltTheme.spacing.sideL))
                    }
                }
            }
        }
    }
}

/**
 * Adds the product cards as grid rows of the given column count inside the enclosing lazy list.
 */
private fun LazyListScope.refundProductsList(
    products: List<RefundUiModel>,
    columns: Int,
    horizontalArrangement: Arrangement.Horizontal,
    onProductSelected: (Pair<String, String>) -> Unit,
    onActivityAttach: () -> Unit,
) {
    // itemId is passed as the key for each product, so itemIds are expected to be distinct among
    // the products.
    gridItems(
        items = products,
        columns = columns,
        horizontalArrangement = horizontalArrangement,
        key = { _, product -> product.itemId },
        modifier = Modifier.fillMaxWidth(),
    ) { index, _, product ->
        RefundProductCard(
            modifier = Modifier
                .fillMaxHeight()
                .testTag(ProductCardTags.INSTANCE.productCardTag(index.toString())),
            product = product,
            onButtonClick = { onProductSelected(product.productId to product.itemId) },
            onRestrictedClick = onActivityAttach,
        )
    }
}

@Composable
private fun RefundOrderReference(
    referenceNumber: CharSequence,
    onClick: () -> Unit,
) {
    // The short-click handler is empty, so only a long press triggers onClick; descendants are
    // merged into one accessibility node.
    SaltBox(
        modifier = Modifier
            // The reference action runs on a long press
            .combinedClickable(onLongClick = onClick, onClick = {})
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
            .testTag("request_refund_screen_order_id"),
    ) {
        // When the reference is a PrefixedCharSequence, the spoken description uses only its
        // suffix, while the visible text keeps the full reference.
        val description = stringResource(
            ResourceIds.refund_request_order_reference,
            (referenceNumber as? PrefixedCharSequence)?.suffix ?: referenceNumber,
        )
        val orderId = stringResource(ResourceIds.refund_request_order_reference, referenceNumber)
        Text(
            text = orderId,
            modifier = Modifier.semantics { this.contentDescription = description },
        )
    }
}

@Composable
private fun RefundRequestBanner(
    modifier: Modifier = Modifier,
) {
    // Info banner at the top of the list, merged into one accessibility node and tagged for tests.
    SaltAlertBanner(
        text = stringResource(ResourceIds.refund_request_banner),
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .testTag("request_refund_screen_info"),
        type = AlertBannerType.Info,
    )
}

@Composable
private fun RefundSummary(
    summary: SummaryWidgetContent,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // The click reads isLoading from the last composition, so confirm taps are dropped while a
    // submission is loading and work again once state recomposes with isLoading false.
    SummaryView(
        originalContent = summary,
        titleRes = ResourceIds.refund_request_summary_title,
        subtitle = stringResource(ResourceIds.refund_request_summary_cta),
        style = ButtonStyle2.Primary,
        onClick = { if (!isLoading) onClick() },
        modifier = Modifier.padding(SaltTheme.spacing.sideL),
    )
}

@Composable
private fun RefundRequestEventEffect(
    viewModel: RefundRequestViewModel,
    onRefundConfirmed: (RefundDurationModel) -> Unit,
    onRefundCanceled: (String) -> Unit,
    onExitWithoutSave: () -> Unit,
) {
    // StateFlow gives a new collector its current value; getContentIfNotHandled yields null for
    // content already handled, and mapNotNull drops those, so a stored exit event is acted on only
    // once.
    LaunchedEffect(viewModel) {
        (viewModel.actions as StateFlow<EventState<ExitEvent>>)
            .mapNotNull { it.getContentIfNotHandled() }
            .collect { event ->
                when (event) {
                    is ExitEvent.ExitWithResult -> onRefundConfirmed(event.result)
                    is ExitEvent.ExitWithMessage -> onRefundCanceled(event.causeMessage)
                    // Dismissed is the only path to the navigation exit; a confirmed refund passes
                    // the duration result, and a cancellation passes the cause message.
                    ExitEvent.Dismissed -> onExitWithoutSave()
                }
            }
    }
}
