/*
 * Renders a summary bar at the bottom of the screen and a modal bottom sheet with the detailed
 * lines, along with a few lazily built sample contents. SummaryView owns the sheet state, resolves
 * string resources, debounces the main click and can drive the sheet from an event flow, then
 * hands everything to SummaryViewComponent. The component puts the caller's content in a sheet
 * layout that fills the space above the bar. Tapping the bar shows the sheet, tapping the sheet
 * hides it, and every return to Hidden calls onDismiss. isFullyHidden and isExpanding read the
 * same sheet state to choose shadows, elevation and the bar's expanding flag.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.utils.OnDebounceClickKt
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.lib.summarywidget.model.AmountData
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.LabelData
import com.renmero.mobile.android.lib.summarywidget.model.SingleContent
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.elevationShadow1
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Built on first access only. It pairs with previewSummaryContent as the sheet title.
 */
internal val previewSummaryTitle by lazy { "Summary" }

internal val previewRefundsTitle by lazy { "Refunds" }

/**
 * Sample with four main lines and a secondary block whose first row is a subtotal label with an
 * empty amount.
 */
internal val previewSummaryContent by lazy {
    SummaryWidgetContent(
        BasketTotalPrice("25.00\u20ac", "ext vat", type = BasketTotalPrice.Type.Refund),
        content = SingleContent(
            listOf(
                SummaryLineUI(
                    LabelData("3 items", "inc vat"),
                    AmountData("9.53$"),
                ),
                SummaryLineUI(
                    LabelData("Carrier bags"),
                    AmountData("0.10$"),
                ),
                SummaryLineUI(
                    LabelData("Savings"),
                    AmountData("-2.91$", false),
                ),
                SummaryLineUI(
                    LabelData("Weekend voucher for 1 GBP."),
                    AmountData("5.01$"),
                ),
            ),
            secondarySummaryLinesUI = listOf(
                SummaryLineUI(LabelData("Subtotal", null, true), AmountData("")),
                SummaryLineUI(LabelData("3 items", "incl. tax"), AmountData("+9.53$", true)),
                SummaryLineUI(LabelData("Carrier bags", "incl. tax"), AmountData("+0.10$", true)),
            ),
        ),
    )
}

/**
 * Refund sample where the secondary lines carry a subtotal and a VAT row under the three item
 * lines.
 */
internal val previewRefundsContent by lazy {
    SummaryWidgetContent(
        BasketTotalPrice("12,46\u00a3", "incl. tax", type = BasketTotalPrice.Type.Refund),
        content = SingleContent(
            listOf(
                SummaryLineUI(
                    LabelData("Diet Coke", "excl. tax"),
                    AmountData("3,58\u00a3"),
                ),
                SummaryLineUI(
                    LabelData("Pepsi Max", "excl. tax"),
                    AmountData("3,63\u00a3"),
                ),
                SummaryLineUI(
                    LabelData("7 Up", "excl. tax"),
                    AmountData("3,34\u00a3"),
                ),
            ),
            secondarySummaryLinesUI = listOf(
                SummaryLineUI(LabelData("Subtotal", "excl. tax", true), AmountData("10,55\u00a3")),
                SummaryLineUI(LabelData("VAT", null), AmountData("1.91\u00a3")),
            ),
        ),
    )
}

/**
 * Custom-type total with free text in place of a price and an empty SingleContent, so the sheet
 * has no lines.
 */
internal val previewRepeatOrderContent by lazy {
    SummaryWidgetContent(
        BasketTotalPrice("Repeat order (9 items)", null, type = BasketTotalPrice.Type.Custom),
        content = SingleContent(),
    )
}

/**
 * Custom-type total with an empty label and no lines.
 */
internal val previewEmptyContent by lazy {
    SummaryWidgetContent(
        BasketTotalPrice("", null, type = BasketTotalPrice.Type.Custom),
        content = SingleContent(),
    )
}

/**
 * Summary bar with a modal bottom sheet that shows the summary details.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SummaryView(
    originalContent: SummaryWidgetContent,
    modifier: Modifier = Modifier.padding(SaltTheme.spacing.m),
    titleRes: Int = ResourceIds.summaryWidgetTitle,
    subtitle: CharSequence? = null,
    style: ButtonStyle2,
    isHidden: Boolean = false,
    expandedFlow: StateFlow<Event<Boolean>>? = null,
    iconRes: Int? = null,
    secondaryStyle: ButtonStyle2? = null,
    isSheetTitleVisible: Boolean = true,
    progress: Float? = null,
    onClick: () -> Unit,
    durationMillis: Long = 0L,
    onSummaryClick: () -> Unit = {},
    onSheetClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {},
    secondaryActionTextRes: Int? = null,
    onTopChanged: (Float) -> Unit = {},
    onHeightChanged: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    onTextSelected: (String) -> Unit = {},
    onClose: () -> Unit = {},
    onRowClick: (SummaryLineUI) -> Unit = {},
    showSheetActions: Boolean = true,
    contentDescription: CharSequence? = null,
    content: @Composable () -> Unit = {},
) {
    // Created here rather than inside the component, so that the expandedFlow collector below and
    // SummaryViewComponent act on one shared state. With skipHalfExpanded set, show() moves
    // straight from Hidden to Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Resolved once per composition from titleRes and passed down as a plain String.
    val title = stringResource(titleRes)
    // Only the primary onClick goes through the debounce wrapper with durationMillis.
    // onSummaryClick, onSheetClick and the other callbacks reach the component unchanged.
    @Suppress("UNCHECKED_CAST")
    val debouncedOnClick = OnDebounceClickKt.onDebounceClick(onClick, durationMillis, androidx.compose.runtime.r.of(currentComposer), 0, 0) as () -> Unit
    // Stays null when no resource id is given, and the secondary icon button then gets null text.
    val secondaryActionText = secondaryActionTextRes?.let { stringResource(it) }

    SummaryViewComponent(
        originalContent = originalContent,
        title = title,
        subtitle = subtitle,
        style = style,
        modifier = modifier,
        isHidden = isHidden,
        isSheetTitleVisible = isSheetTitleVisible,
        progress = progress,
        sheetState = bottomSheetState,
        iconRes = iconRes,
        secondaryStyle = secondaryStyle,
        onClick = debouncedOnClick,
        onSummaryClick = onSummaryClick,
        onSheetClick = onSheetClick,
        onSecondaryActionClick = onSecondaryActionClick,
        secondaryActionText = secondaryActionText,
        onTopChanged = onTopChanged,
        onHeightChanged = onHeightChanged,
        onDismiss = onDismiss,
        onTextSelected = onTextSelected,
        onClose = onClose,
        onRowClick = onRowClick,
        showSheetActions = showSheetActions,
        contentDescription = contentDescription,
        content = content,
    )

    // The effect is keyed on Unit, so it starts once and keeps collecting the first flow instance
    // even if a different flow is passed on a later recomposition. If expandedFlow becomes null,
    // the effect leaves composition and collection is cancelled.
    if (expandedFlow != null) {
        // Shows or hides the sheet for every event that was not handled yet
        LaunchedEffect(Unit) {
            // StateFlow hands its current value to a new collector, so an event already in the
            // flow is seen as soon as collection starts. mapNotNull drops null contents, so only
            // real true or false values reach collect.
            expandedFlow
                .mapNotNull { it.getContentIfNotHandled() }
                .collect { expanded ->
                    if (expanded) {
                        // show() and hide() suspend until the animation ends. Because StateFlow is
                        // conflated, values emitted during that time may be skipped, and only the
                        // latest one is collected afterwards.
                        bottomSheetState.show()
                    } else {
                        bottomSheetState.hide()
                    }
                }
        }
    }
}

/**
 * Stateless apart from the sheet state it receives. It lays out the sheet above the bar and the
 * optional icon button below it, and turns clicks into sheet show or hide calls.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SummaryViewComponent(
    originalContent: SummaryWidgetContent,
    title: String,
    subtitle: CharSequence?,
    style: ButtonStyle2,
    modifier: Modifier = Modifier.padding(SaltTheme.spacing.m),
    isHidden: Boolean = false,
    isSheetTitleVisible: Boolean = true,
    progress: Float? = null,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    ),
    iconRes: Int? = null,
    secondaryStyle: ButtonStyle2? = null,
    onClick: () -> Unit = {},
    onSummaryClick: () -> Unit = {},
    onSheetClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {},
    secondaryActionText: String? = null,
    onTopChanged: (Float) -> Unit = {},
    onHeightChanged: (Int) -> Unit = {},
    onDismiss: () -> Unit = {},
    onTextSelected: (String) -> Unit = {},
    onClose: () -> Unit = {},
    onRowClick: (SummaryLineUI) -> Unit = {},
    showSheetActions: Boolean = true,
    contentDescription: CharSequence? = null,
    content: @Composable () -> Unit = {},
) {
    // Tied to this composition and used to launch the suspending show() and hide() calls from
    // click handlers that cannot suspend. Pending animations are cancelled when the component
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Lets the long-lived dismiss collector call the newest onDismiss without being restarted
    // whenever the caller passes a new lambda.
    val currentOnDismiss = rememberUpdatedState(onDismiss)

    // Runs again each time isHidden changes. It only closes the sheet: turning isHidden back to
    // false does not reopen it.
    LaunchedEffect(isHidden) {
        if (isHidden) sheetState.hide()
    }

    // Notifies the caller each time the sheet settles back to Hidden after being shown.
    LaunchedEffect(sheetState) {
        // drop(1) discards the value read when collection starts, so the initial Hidden is not
        // treated as a dismissal. For the sequence false, true, false, onDismiss runs once. Hides
        // from isHidden, from a sheet click or from expandedFlow all count.
        snapshotFlow { sheetState.isVisible }
            .drop(1)
            .filter { visible -> !visible }
            .collect { currentOnDismiss.value() }
    }

    // The sheet layout takes weight 1f, so the bar and the icon button keep their measured height
    // at the bottom and the sheet opens only within the space above them.
    Column(modifier = Modifier.fillMaxSize()) {
        // No elevation while the sheet is fully hidden, so the closed sheet casts no shadow over
        // the content. While it moves or is shown, the default elevation applies.
        val sheetElevation = if (isFullyHidden(sheetState)) {
            SaltTheme.spacing.none
        } else {
            ModalBottomSheetDefaults.Elevation
        }
        ModalBottomSheetLayout(
            sheetContent = {
                // Compiled form: modifier and scrollable at their defaults; the sheet's lines are
                // the content's Expandable, its savings text the savings info URL.
                SummaryContentKt.summaryContent(
                    null,
                    title,
                    originalContent.content,
                    originalContent.savingsInfoUrl,
                    false,
                    isSheetTitleVisible,
                    onTextSelected,
                    onRowClick,
                    {
                        // The caller's handler runs first, then the sheet starts hiding, which in
                        // turn triggers the onDismiss collector above.
                        onSheetClick()
                        coroutineScope.launch { sheetState.hide() }
                    },
                    androidx.compose.runtime.r.of(currentComposer), 0, 0x11,
                )
            },
            modifier = Modifier.weight(1f),
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetElevation = sheetElevation,
            content = content,
        )

        // Applied before the size and position callbacks in the bar's modifier chain.
        val contentTopPadding = SaltTheme.spacing.s
        // The bar gets a shadow only while the sheet is fully hidden. During any sheet motion, or
        // while it is shown, the bar is drawn flat.
        val surfaceModifier: Modifier = if (isFullyHidden(sheetState)) {
            Modifier.elevationShadow1()
        } else {
            Modifier
        }
        // When isHidden is true the bar is not composed at all, so onHeightChanged and
        // onTopChanged stop firing and the caller keeps the last values it received.
        if (!isHidden) Surface(modifier = surfaceModifier) {
            // The size and position callbacks come after the top padding. The reported height
            // therefore excludes contentTopPadding, and the reported y is the top of the bar below
            // that padding, both in pixels.
            // Compiled form: the bar is the totals row with the summary button; its button
            // modifier, divider and minimum order value at their defaults, its small order charge
            // info's button onClose.
            OrderTotalsWithSummaryButtonKt.orderTotalsWithSummaryButton(
                androidx.compose.ui.r.of(
                    Modifier
                        .testTag("summary_widget_summary_content")
                        .padding(top = contentTopPadding)
                        .onSizeChanged { size -> onHeightChanged(size.height) }
                        .onGloballyPositioned { coordinates -> onTopChanged(coordinates.positionInRoot().y) }
                        .then(modifier),
                ),
                null,
                originalContent.totalPrice,
                isExpanding(sheetState),
                false,
                false,
                originalContent.loyaltyEarningsMessage,
                originalContent.appliedSmallOrderCharge,
                style,
                subtitle?.toString().orEmpty(),
                null,
                {
                    // The caller is notified first, then the sheet is shown. Since half expansion
                    // is skipped, isExpanding turns true as soon as the target becomes Expanded.
                    onSummaryClick()
                    coroutineScope.launch { sheetState.show() }
                },
                onClick,
                onClose,
                androidx.compose.runtime.r.of(currentComposer), 0, 0, 2 or 32 or 1024,
            )
        }
        // The bar's secondary action (the basket's bulk quick add), its icon button under the bar.
        iconRes?.takeIf { !isHidden }?.let { SaltButton(secondaryStyle ?: style, onSecondaryActionClick, painterResource(it), modifier.align(Alignment.End), secondaryActionText) }
    }
}

/** True when the sheet is hidden and not moving towards another state. */
@OptIn(ExperimentalMaterialApi::class)
fun isFullyHidden(sheetState: ModalBottomSheetState): Boolean =
    sheetState.currentValue == ModalBottomSheetValue.Hidden &&
        sheetState.targetValue == ModalBottomSheetValue.Hidden

/**
 * True both while the sheet animates towards Expanded and once it rests there, because the target
 * stays Expanded. It turns false as soon as a hide sets the target to Hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
fun isExpanding(sheetState: ModalBottomSheetState): Boolean =
    sheetState.targetValue == ModalBottomSheetValue.Expanded
