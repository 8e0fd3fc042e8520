@file:JvmName("CollapsibleTopWithTabsContainerEntry")

package com.renmero.mobile.android.core.ui.tabs

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.SharedFlow

/**
 * The Kotlin entry of CollapsibleTopWithTabsContainerKt.CollapsibleTopWithTabsContainer (compiled
 * form), under its own parameter names: the tabs row above the content; with a topContent, both sit
 * under it in a top that collapses on scroll, and each scrollEvents emission expands it again.
 */
@Composable
fun CollapsibleTopWithTabsContainer(
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    tabs: List<String>,
    collapsibleTabs: Boolean,
    modifier: Modifier = Modifier,
    tabsModifier: Modifier = Modifier,
    scrollEvents: SharedFlow<Unit>? = null,
    topContent: (@Composable BoxScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    CollapsibleTopWithTabsContainerKt.CollapsibleTopWithTabsContainer(
        selectedTabIndex, onTabSelected, tabs, collapsibleTabs,
        androidx.compose.ui.r.of(modifier), androidx.compose.ui.r.of(tabsModifier), scrollEvents,
        androidx.compose.runtime.internal.BridgeLambdas.cast<Function3<BoxScope, Composer, Int, Unit>?>(topContent),
        androidx.compose.runtime.internal.BridgeLambdas.cast<Function2<Composer, Int, Unit>>(content),
        r.of(currentComposer), 0, 0,
    )
}
