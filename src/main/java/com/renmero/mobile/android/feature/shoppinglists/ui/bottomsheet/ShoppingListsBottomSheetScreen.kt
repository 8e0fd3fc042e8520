/*
 * Shows the product's shopping-list sheet and connects it to the view model.
 * shoppingListsBottomSheetScreen collects two streams: one-off events, which open dialogs, log in,
 * announce or dismiss through the hosting fragment, and state, which it passes to
 * shoppingListsBottomSheetContent. The content draws every row through shoppingListItemCompat.
 * Each row's tap calls back into the listener, which the screen passes as the view model itself,
 * so state changes flow back through the view model's state stream.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.regulars.ProductPicker
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The product's shopping-list sheet: the view model's one-off events are handled against the hosting fragment, which is
 * looked up only when an event arrives.
 */
@Composable
internal fun shoppingListsBottomSheetScreen(
    viewModel: ProductBottomSheetViewModel = hiltViewModel(),
    requireFragment: () -> Fragment,
) {
    OspThemeContent {
        // Read during composition because the LaunchedEffect block below is not composable and
        // cannot read LocalView itself.
        val view = LocalView.current
        val eventState by viewModel.events.collectAsStateWithLifecycle()
        // Keyed on the event wrapper, so the effect restarts only when a new wrapper arrives. The
        // null branch covers a wrapper that yields nothing to handle.
        LaunchedEffect(eventState) {
            when (val event = eventState.getContentIfNotHandled()) {
                is ProductBottomSheetViewModel.Event.AddToRegularsClickedEvent -> {
                    val fragment = requireFragment()
                    // Only a Created picker result updates the regular. Any other result leaves
                    // the state unchanged.
                    viewModel.showAddToRegulars.show(
                        fragment.childFragmentManager,
                        fragment,
                        event.pageViewId,
                        event.analyticsProductListData,
                        event.productItem,
                    ) { result ->
                        if (result is ProductPicker.PickerResult.Created) viewModel.updateRegular(result.product.regular)
                    }
                }
                is ProductBottomSheetViewModel.Event.ShowCreateListDialog ->
                    viewModel.showCreateListDialog.showDialog(requireFragment().childFragmentManager, event.product, event.pageViewId)
                ProductBottomSheetViewModel.Event.LaunchLoginEvent ->
                    viewModel.loginLauncher.startLogin(requireFragment().requireActivity(), null)
                is ProductBottomSheetViewModel.Event.AccessibilityAnnouncement -> view.announceForAccessibility(event.announcement)
                // Does nothing when the host is not a DialogFragment.
                ProductBottomSheetViewModel.Event.DismissDialog -> (requireFragment() as? DialogFragment)?.dismiss()
                null -> Unit
            }
        }
        // State is collected separately from events, so a new state recomposes the content without
        // restarting the event effect.
        val state by viewModel.state.collectAsStateWithLifecycle()
        shoppingListsBottomSheetContent(state, viewModel)
        // Composed after the content, inside the same theme scope.
        BottomSheetNotificationKt.BottomSheetNotification(viewModel, currentComposer, 0)
    }
}

/**
 * Favourites and regulars rows, then one row per list (skeleton rows while the lists load) and the create-list button.
 * The regulars row goes through onDismissRequested, the member that toggles the regular in the preview listener
 * (BottomSheetActions).
 */
@Composable
internal fun shoppingListsBottomSheetContent(
    state: ProductBottomSheetViewModel.State,
    listener: ShoppingListsProductBottomSheetListener,
) {
    Column(
        Modifier.fillMaxWidth().background(SaltTheme.colors.background).padding(SaltTheme.spacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the title all the width the icon leaves free, keeping the icon at
            // the end of the row. A long title is cut to one line with an ellipsis.
            Text(
                stringResource(ResourceIds.sheetTitle),
                Modifier.weight(1f),
                style = SaltTheme.typography.titleStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A null content description makes the icon decorative for accessibility.
            Icon(painterResource(DrawableIds.sheetTitleIcon), null, Modifier.size(24.dp), tint = SaltTheme.colors.iconColor)
        }
        // The favourites row is always shown and reports taps through onAddToList.
        val isFavorite = state.productItem.isFavorite
        shoppingListItemCompat(
            name = stringResource(R.string.shopping_lists_favourites),
            isChecked = isFavorite,
            isFavorite = isFavorite,
            iconOn = DrawableIds.listItemIconOn,
            iconOff = DrawableIds.listItemIconOff,
            onToggle = listener::onAddToList,
        )
        if (state.isRegularsEnabled) {
            // A null regular counts as unchecked: `null == true` is false, so the row shows
            // iconOff.
            val isRegular = state.productItem.regular?.isActive == true
            shoppingListItemCompat(
                name = stringResource(R.string.regulars_list_name),
                isChecked = isRegular,
                isFavorite = isRegular,
                iconOn = DrawableIds.listItemIconOn,
                iconOff = DrawableIds.listItemIconOff,
                onToggle = listener::onDismissRequested,
            )
        }
        // While the lists load, the skeleton replaces every list row and listItems is not read.
        if (state.loading) {
            ShoppingListsBottomSheetLoadingKt.ShoppingListsBottomSheetLoading(androidx.compose.ui.r.of(Modifier), androidx.compose.runtime.r.of(currentComposer), 0, 1)
        } else {
            // Rows follow the order of listItems. A null isItemIncluded shows as not included.
            state.listItems.forEach { list ->
                val isIncluded = list.isItemIncluded == true
                // Each row passes its own list id, so a tap toggles only that list.
                shoppingListItemCompat(
                    name = list.name,
                    isChecked = isIncluded,
                    isFavorite = isIncluded,
                    iconOn = DrawableIds.listItemIconOn,
                    iconOff = DrawableIds.listItemIconOff,
                    onToggle = { listener.onProductSelected(list.id) },
                )
            }
        }
        // Shown in both the loading and loaded states.
        SaltButton(
            style = ButtonStyle.Secondary,
            onClick = listener::onShowAddToList,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(ResourceIds.shopping_lists_create_button),
        )
    }
}

/**
 * One toggle row: [iconOn] or [iconOff] (drawable ids) by [isFavorite], then the name; the row's toggle state is
 * [isChecked] and a tap calls [onToggle]. The sheet's preview passes one state as both flags.
 */
@Composable
internal fun shoppingListItemCompat(
    modifier: Modifier = Modifier,
    name: String,
    isChecked: Boolean,
    isFavorite: Boolean,
    iconOn: Int,
    iconOff: Int,
    onToggle: () -> Unit,
) {
    // The whole row is the touch target and is announced as a checkbox. The new toggle value is
    // ignored and onToggle gets no argument, so the listener decides the change from its own
    // state.
    Row(
        modifier.fillMaxWidth().toggleable(isChecked, role = Role.Checkbox) { onToggle() },
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(if (isFavorite) iconOn else iconOff),
            null,
            Modifier.size(24.dp),
            tint = SaltTheme.colors.iconColor,
        )
        // The weight lets the name fill the space after the icon.
        Text(name, Modifier.weight(1f), style = SaltTheme.typography.body)
    }
}
