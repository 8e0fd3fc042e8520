/*
 * Draws the main screen's bottom navigation bar under a divider and highlights one BottomBarItem
 * entry. The highlighted item comes from the current back stack destination when any item's
 * destinationId matches it or one of its parent graphs; otherwise the last matched item is used,
 * starting at HOME. Each entry shows an icon with a tooltip above it and a one-line label. Clicks
 * only call onItemSelected, so navigation itself happens in the caller.
 */
package com.renmero.mobile.android.feature.main.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.rememberTooltipState
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.f1
import androidx.compose.ui.semantics.g1
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.NavController
import com.renmero.mobile.android.salt.components.divider.RenderSaltDivider
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun MainBottomBar(navController: NavController?, onItemSelected: (BottomBarItem) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // A null navController gives a null entry, so no item matches the route and the saved item
        // is shown.
        val entry = navController?.currentBackStackEntryAsState()?.value
        // Last item matched by the back stack, kept while on destinations outside the bar
        var selectedItem by rememberSaveable(
            stateSaver = Saver<BottomBarItem, String>(save = { it.name }, restore = ::itemFromName),
        ) { mutableStateOf(BottomBarItem.HOME) }
        // This is recomputed only when the back stack entry changes. Hierarchy covers the
        // destination and every parent graph, so a screen nested inside a tab's graph still
        // selects that tab. firstOrNull picks the first matching entry in declaration order.
        val routeItem = remember(entry) {
            BottomBarItem.entries.firstOrNull { item ->
                entry?.destination?.hierarchy?.any { it.id == item.destinationId } == true
            }
        }

        LaunchedEffect(routeItem) {
            routeItem?.let { selectedItem = it }
        }

        // For example, moving to a destination outside every item gives a null routeItem, and the
        // bar keeps the previously selected tab.
        val currentItem = routeItem ?: selectedItem

        RenderSaltDivider()
        NavigationBar(
            containerColor = SaltTheme.colors.navigationBarBackground,
        ) {
            BottomBarItems(currentItem, onItemSelected)
        }
    }
}

/**
 * An unknown saved name falls back to HOME instead of failing the restore.
 */
private fun itemFromName(name: String) = BottomBarItem.entries.firstOrNull { it.name == name } ?: BottomBarItem.HOME

@Composable
private fun RowScope.BottomBarItems(currentItem: BottomBarItem, onItemSelected: (BottomBarItem) -> Unit) {
    // One NavigationBarItem is built per enum entry, in declaration order.
    BottomBarItem.entries.forEach { item ->
        val selected = item == currentItem
        val itemLabel = stringResource(item.labelRes)
        val tag = Modifier.testTag(item.testTag)

        // The indicator is transparent, so selection shows only through the icon choice, icon
        // color and label typography.
        NavigationBarItem(
            selected = selected,
            onClick = { onItemSelected(item) },
            icon = { BottomBarItemContent(itemLabel, selected, item) },
            label = { BottomBarLabel(selected, itemLabel) },
            modifier = tag.semantics { g1.a(this, true) },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = SaltTheme.colors.selectedIcon,
                selectedTextColor = SaltTheme.colors.primaryContent,
                indicatorColor = Color.Transparent,
                unselectedIconColor = SaltTheme.colors.primaryContent,
                unselectedTextColor = SaltTheme.colors.primaryContent,
            ),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomBarItemContent(text: String, selected: Boolean, item: BottomBarItem) {
    // The tooltip is placed above the icon, separated by the theme's tooltip spacing. Each item
    // remembers its own tooltip state.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above, SaltTheme.spacing.tooltipSpacing),
        tooltip = { NavigationIndicator(text) },
        state = rememberTooltipState(),
        modifier = Modifier.semantics { f1.v(this) },
    ) {
        BottomBarIcon(item, selected)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TooltipScope.NavigationIndicator(text: String) {
    PlainTooltip(
        containerColor = SaltTheme.colors.primaryContent,
    ) {
        indicatorLabel(text)
    }
}

@Composable
private fun BottomBarIcon(item: BottomBarItem, selected: Boolean) {
    // The icon resource switches with selection. It has no content description and is drawn at a
    // fixed 24dp.
    Icon(
        painter = painterResource(if (selected) item.selectedIconRes else item.unselectedIconRes),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
}

@Composable
private fun BottomBarLabel(selected: Boolean, text: String) {
    val typography = if (selected) SaltTheme.typography.labelSelected else SaltTheme.typography.labelUnselected

    // The label is lifted 4dp and limited to one line, with an ellipsis when it is too long.
    Text(
        text = text,
        modifier = Modifier.offset(y = (-4).dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typography,
    )
}

@Composable
private fun indicatorLabel(text: String) {
    // Tooltip text uses the theme's tooltip color and style on the primaryContent container set in
    // NavigationIndicator.
    Text(
        text = text,
        color = SaltTheme.colors.tooltipContent,
        style = SaltTheme.typography.tooltip,
    )
}
