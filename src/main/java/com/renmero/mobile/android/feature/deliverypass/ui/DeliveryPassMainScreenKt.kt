/*
 * Builds the delivery pass screen from the view model's state. DeliveryPassMainScreen collects
 * that state, draws the content inside the app theme and places notifications above it.
 * DeliveryPassMainScreenContent works out how many cards fit per row from the window width. It
 * then fills one lazy column with a header, a grid of pass cards or loading placeholders, and a
 * footer. A card's button hands its model back through onCardClicked to the view model's
 * onPassSelected.
 */
package com.renmero.mobile.android.feature.deliverypass.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.list.gridItems
import com.renmero.mobile.android.core.ui.utils.calculateColumnCount
import com.renmero.mobile.android.feature.deliverypass.ui.model.DeliveryPassUiModel
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltGutterSize
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun DeliveryPassMainScreen(
    viewModel: DeliveryPassViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates are not consumed while the screen is in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    AppTheme {
        Box(
            modifier = Modifier.background(SaltTheme.colors.background)
        ) {
            DeliveryPassMainScreenContent(
                state = uiState,
                onCardClicked = viewModel::onPassSelected
            )
            // This box is declared after the content inside the outer Box, so it is drawn on top
            // of the list, pinned to the top-start corner.
            Box(modifier = Modifier.align(Alignment.TopStart)) {
                SaltNotifications(viewModel)
            }
        }
    }

    viewModel.observe(LocalLifecycleOwner.current) { event ->
        when (event) {
            DeliveryPassAction.DeliveryPassGotoHomeScreen -> Unit
        }
    }
}

@Composable
fun DeliveryPassMainScreenContent(
    state: DeliveryPassMainScreenState,
    onCardClicked: (DeliveryPassUiModel) -> Unit
) {
    val spacing = SaltTheme.dimensions.spacingM
    val gutter = SaltTheme.dimensions.gutter(SaltGutterSize.Large)
    val arrangement = Arrangement.spacedBy(spacing)
    val density = LocalDensity.current
    val cardMaxWidth = dimensionResource(DimenIds.deliveryPassCardMaxWidth)
    // The window's container width arrives in pixels and is turned into dp with the current
    // density, so it can be compared with cardMaxWidth and the gutter.
    val screenWidth = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    // Number of cards per row, derived from the window width
    val columns by remember(screenWidth, density) {
        // The remember is keyed only on screenWidth and density, so the column count is recomputed
        // only when one of those changes. cardMaxWidth, gutter and arrangement are read from the
        // composition that created the key pair.
        derivedStateOf {
            calculateColumnCount(
                density,
                cardMaxWidth,
                screenWidth,
                PaddingValues(horizontal = gutter),
                arrangement
            )
        }
    }

    // spacingL pads the list on every side, and spacingM separates the header, each grid row and
    // the footer.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(SaltTheme.dimensions.spacingL),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.spacingM)
    ) {
        item {
            DeliveryPassHeader()
        }
        // This sits between the two item blocks, so grid rows always appear after the header and
        // before the footer.
        deliveryPassList(
            deliveryPassList = state.passes,
            showPlaceholders = state.loading,
            columns = columns,
            spacing = spacing,
            onDeliveryPassClicked = onCardClicked
        )
        item {
            DeliveryPassFooter()
        }
    }
}

/**
 * Adds grid rows to the enclosing lazy list. While loading, it emits three placeholder entries and
 * returns early, so no passes are shown even if some already exist. When not loading, an empty
 * list adds nothing, and the header is followed directly by the footer.
 */
fun LazyListScope.deliveryPassList(
    deliveryPassList: List<DeliveryPassUiModel>,
    showPlaceholders: Boolean,
    columns: Int,
    spacing: Dp,
    onDeliveryPassClicked: (DeliveryPassUiModel) -> Unit
) {
    if (showPlaceholders) {
        // The content lambda is empty, so the placeholder slots reserve grid positions in the same
        // column layout but draw nothing of their own.
        gridItems((1..3).toList(), columns, Arrangement.spacedBy(spacing)) { _, _, _ -> }
        return
    }
    if (deliveryPassList.isNotEmpty()) {
        // The third lambda argument is the list element, which is handed to each card unchanged.
        gridItems(deliveryPassList, columns, Arrangement.spacedBy(spacing)) { _, _, deliveryPassState ->
            DeliveryPassCard(
                deliveryPassCart = deliveryPassState,
                onDeliveryPassClicked = onDeliveryPassClicked,
            )
        }
    }
}

@Composable
fun DeliveryPassCard(
    deliveryPassCart: DeliveryPassUiModel,
    onDeliveryPassClicked: (DeliveryPassUiModel) -> Unit
) {
    // One card in three parts: a title row with an optional trial badge, a price row, and a
    // full-width button. isFreeTrial switches the badge, the price colour, the button type and its
    // label together.
    SaltBox {
        Column {
            Row {
                // weight(1f) gives the title whatever width the badge leaves, and a title longer
                // than three lines is cut with an ellipsis.
                Text(
                    text = deliveryPassCart.title,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = SaltTheme.typography.titleSmall
                )
                if (deliveryPassCart.isFreeTrial) {
                    Spacer(Modifier.size(SaltTheme.dimensions.spacingL))
                    // The badge is capped at 96dp wide, so its text wraps inside the badge instead
                    // of taking more width from the title.
                    Text(
                        text = "7 days free trial",
                        modifier = Modifier
                            .widthIn(max = 96.dp)
                            .background(SaltTheme.colors.highlightBackground, RoundedCornerShape(8.dp))
                            .padding(
                                horizontal = SaltTheme.dimensions.spacingXs,
                                vertical = SaltTheme.dimensions.spacingXxs
                            ),
                        style = SaltTheme.typography.labelSmall
                    )
                }
            }
            Spacer(Modifier.size(SaltTheme.dimensions.spacingXs))
            Row {
                Text(
                    text = deliveryPassCart.price,
                    color = if (deliveryPassCart.isFreeTrial) {
                        SaltTheme.colors.highlightText
                    } else {
                        SaltTheme.colors.secondaryText
                    },
                    style = SaltTheme.typography.bodyLarge
                )
                // isNullOrEmpty hides both the spacer and the subtext when priceSubtext is null or
                // empty. Its contract also smart-casts priceSubtext to non-null for the Text
                // below.
                if (!deliveryPassCart.priceSubtext.isNullOrEmpty()) {
                    Spacer(Modifier.size(SaltTheme.dimensions.spacingXs))
                    Text(
                        text = deliveryPassCart.priceSubtext,
                        color = SaltTheme.colors.secondaryText,
                        style = SaltTheme.typography.bodySmall
                    )
                }
            }
            Spacer(Modifier.size(SaltTheme.dimensions.spacingL))
            // A free trial pairs the primary label with the Primary button type, and any other
            // pass pairs the secondary label with the Secondary type.
            val buttonTextId = if (deliveryPassCart.isFreeTrial) {
                ResourceIds.deliveryPassPrimaryButton
            } else {
                ResourceIds.deliveryPassSecondaryButton
            }
            // The click passes the whole card model back, not an id, so the caller receives
            // exactly the model this card was drawn from.
            SaltButton(
                type = if (deliveryPassCart.isFreeTrial) {
                    SaltButtonType.Primary
                } else {
                    SaltButtonType.Secondary
                },
                onClick = { onDeliveryPassClicked(deliveryPassCart) },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = buttonTextId)
            )
        }
    }
}

@Composable
fun DeliveryPassHeader() {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row {
            // contentDescription is null, so accessibility services treat the icon as decoration
            // and read only the title beside it.
            Icon(
                painter = painterResource(id = DrawableIds.deliveryPassHeaderIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.size(SaltTheme.dimensions.spacingXs))
            Text(
                text = stringResource(id = ResourceIds.deliveryPassHeaderTitle),
                style = SaltTheme.typography.headline
            )
        }
        Spacer(Modifier.size(SaltTheme.dimensions.spacingXs))
        Text(
            text = stringResource(id = ResourceIds.deliveryPassHeaderSubtitle),
            style = SaltTheme.typography.bodySmall
        )
    }
}

@Composable
fun DeliveryPassFooter() {
    // Two stacked strings separated by spacingXl. The title uses body text and the subtitle uses
    // the larger titleSmall style.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = ResourceIds.deliveryPassFooterTitle),
            style = SaltTheme.typography.bodySmall
        )
        Spacer(Modifier.size(SaltTheme.dimensions.spacingXl))
        Text(
            text = stringResource(id = ResourceIds.deliveryPassFooterSubtitle),
            style = SaltTheme.typography.titleSmall
        )
    }
}
