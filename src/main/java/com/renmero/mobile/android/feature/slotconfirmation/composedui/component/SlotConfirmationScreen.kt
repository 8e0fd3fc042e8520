/*
 * Renders the slot confirmation screen from SlotConfirmationViewModel. SlotConfirmationScreen
 * collects the view state and the page view ID while the lifecycle is active, connects product
 * card events to a fragment, and uses the loading flag to choose between the loader and Content.
 * Content turns the state into the rows of one lazy column, sizes the product grid from the
 * available width, and sends the two button clicks back to the view model.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.q0
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.productgrid.mapToGridItems
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationViewModel
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotConfirmationViewState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import java.util.UUID

/**
 * The slot confirmation screen: the loader while booking, else the header, the booked slot (beside
 * the previous one when the booking changes a slot), the alert banners, the unavailable products
 * as a grid, and the confirm and change buttons. Product card events are handled in the fragment
 * that [resolveFragment] gives. The slot texts come formatted in the state, so [dateTimeFormatter]
 * is not read here.
 */
@Composable
internal fun SlotConfirmationScreen(
    viewModel: SlotConfirmationViewModel,
    productGridBuilder: ProductGridBuilder,
    fopGridItemsBuilder: IngridModuleGridMapper,
    @Suppress("UNUSED_PARAMETER") dateTimeFormatter: DateTimeFormatter2,
    resolveFragment: () -> Fragment,
) {
    OspTheme {
        // Delegated with by, so each new state from the flow recomposes this function and the
        // branch below is chosen afresh.
        val state by viewModel.state.collectAsStateWithLifecycle()
        val pageViewId = viewModel.pageViewEvents.collectAsStateWithLifecycle()
        val productCard = viewModel.getProductCardDelegate()
        // pageViewId stays a State and is not delegated, so this lambda reads .value when an event
        // is handled and sends the current page view ID, not the one from composition.
        ProductCardEventEffect(resolveFragment, productCard) { pageViewId.value }
        // While loading, only the loader is drawn: no header, banners, products or buttons.
        if (state.loading) {
            // The loader's flag picks a single slot skeleton, and one card stands for each product.
            SlotConfirmationLoaderKt.SlotConfirmationLoader(
                androidx.compose.ui.r.M0, state.previousSlot == null, state.itemCount, 1, r.of(currentComposer), 0, 0,
            )
        } else {
            // Here the page view ID is read once per composition and passed down as a plain value.
            Content(state, pageViewId.value, productGridBuilder, fopGridItemsBuilder, viewModel)
        }
    }
}

@Composable
private fun Content(
    state: SlotConfirmationViewState,
    pageViewId: UUID?,
    productGridBuilder: ProductGridBuilder,
    fopGridItemsBuilder: IngridModuleGridMapper,
    viewModel: SlotConfirmationViewModel,
) {
    val spacing = dimensionResource(R.dimen.item_spacing)
    // Out-of-stock items come before time-restricted ones in the grid, each unwrapped to its item;
    // an empty result hides the whole product section below.
    val products = (state.outOfStockItems + state.timeRestrictedItems).map { it.item }
    // The minimum threshold banner, when present, is drawn after the other alert banners and is
    // indexed along with them.
    val banners = state.alertBanners + listOfNotNull(state.minimumThresholdBanner)
    // A single analytics list for every card in the grid; the lambda given to the grid returns it
    // for each position.
    val analyticsList = AnalyticsProductListImpl.Sectioned(ImpressionScreenName.SLOT_BOOKING, ImpressionScreenSection.OUT_OF_STOCK)
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Columns come from the width: a maxWidth of 400dp over a 160dp minimum gives 2.5,
        // truncated to 2. A width below the minimum gives 0, which is raised to 1, so the grid
        // always has a column.
        val columns = (maxWidth / dimensionResource(R.dimen.grid_min_width)).toInt().coerceAtLeast(1)
        LazyColumn(modifier = Modifier.testTag("SlotConfirmation_Content")) {
            item {
                Text(
                    text = state.headerLabel,
                    modifier = Modifier.padding(SaltTheme.spacing.screenMargin),
                    style = SaltTheme.typography.title,
                )
            }
            item {
                // Read into a local so the null check smart-casts it for the change component
                // call.
                val previousSlot = state.previousSlot
                if (previousSlot == null) {
                    SlotComponentKt.SlotComponent(state.newSlot, androidx.compose.ui.r.M0, r.of(currentComposer), 0, 0)
                } else {
                    // The size class is left to the component, which takes it from the activity.
                    SlotComponentKt.SlotChangeComponent(previousSlot, state.newSlot, androidx.compose.ui.r.M0, null, r.of(currentComposer), 0, 8)
                }
            }
            // Tags come from the position in the combined list, so the threshold banner's tag
            // depends on how many alert banners come before it.
            itemsIndexed(banners) { index, banner ->
                SaltAlertBanner(
                    text = banner.text.toString(),
                    modifier = Modifier.padding(SaltTheme.spacing.screenMargin).testTag(AlertBannerIds.INSTANCE.alertBannerId(index)),
                    type = banner.type,
                    state = AlertBannerState.Visible().copy(false),
                )
            }
            // A separate row after the banners, present only when the state holds an error,
            // showing that error's message.
            state.error?.let { error ->
                item { SaltAlertBanner(text = error.message, modifier = Modifier.padding(SaltTheme.spacing.screenMargin)) }
            }
            if (products.isNotEmpty()) {
                item {
                    Text(
                        text = state.outOfStockSectionLabel,
                        modifier = Modifier.padding(SaltTheme.spacing.screenMargin),
                        style = SaltTheme.typography.body,
                    )
                }
                // The grid is built from these products alone, with the other list arguments
                // empty. The same column count goes to both buildGrid and the product grid, so the
                // items line up with the width computed above.
                val gridItems = mapToGridItems(fopGridItemsBuilder.buildGrid(emptyList(), products, columns, emptyList(), true, false)) { null }
                // Mask 53953 leaves the modifier, padding, spacing, checkout walk, labels and slots at
                // their defaults, as the promotion grid does; the cards have no quick add here.
                ProductGridBuilder.`productGrid_TCVpFMg$default`(
                    productGridBuilder, q0.of(this), null, gridItems.toMutableList(), columns, 0,
                    false, k.of(Arrangement.spacedBy(spacing)), null, 0f, false, null,
                    pageViewId, { _: Int -> analyticsList }, null, viewModel.getProductCardDelegate(), null, null, 53953, null,
                )
            }
            // The two buttons are the last rows of the column, so with a long product list they
            // are reached by scrolling.
            item {
                SaltButton(
                    style = ButtonStyle2.Primary,
                    onClick = viewModel::onDismiss,
                    modifier = Modifier.fillMaxWidth().padding(SaltTheme.spacing.screenMargin).testTag("SlotConfirmation_Confirm"),
                    text = stringResource(ResourceIds.continueButton),
                )
            }
            item {
                SaltButton(
                    style = ButtonStyle2.Secondary,
                    onClick = viewModel::onChangeSlotClick,
                    modifier = Modifier.fillMaxWidth().padding(SaltTheme.spacing.screenMargin).testTag("SlotConfirmation_Change"),
                    text = stringResource(ResourceIds.slotConfirmationSecondaryButton),
                )
            }
        }
    }
}
