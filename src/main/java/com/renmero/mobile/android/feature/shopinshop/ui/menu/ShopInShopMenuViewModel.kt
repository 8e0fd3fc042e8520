/*
 * Drives a drill-down navigation menu in a bottom sheet by keeping a stack of menu levels, each
 * pairing the items on screen with the index path that leads to them, and publishing the top level
 * through state. Selecting an item that has children pushes a level, and popMenuLevel pops one.
 * Selecting a leaf goes through openItemLink, which emits a deep-link event on navigationEvents
 * and, when a page view id is present, logs a click event. openDeepLink passes a URI and an
 * activity to the launcher with no extra parameters.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.shopinshop.analytics.NavigationBarItemClickEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
internal class ShopInShopMenuViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    navigationBarMenuArgsResolver: NavigationBarMenuViewModelFactory,
    private val analyticsManager: EventIdProvider,
    private val uriParser: StringToUriMapper,
    private val launchDeepLink: DeepLinkLauncher,
) : ViewModel() {

    /**
     * Arguments are resolved once from the saved state, so the root items, page view id and
     * category type stay fixed for the view model's life.
     */
    private val menuArgs: NavigationBarMenuBottomSheetFragmentArgs =
        navigationBarMenuArgsResolver.createViewModel(savedStateHandle)

    /**
     * The root level's path starts with the navigation bar's own index, so every tracked location
     * begins with that index.
     */
    private val menuStack = mutableListOf(
        MenuLevel(menuArgs.navigationBar.navigationBarItems, listOf(menuArgs.navigationBar.index)),
    )

    private val stateFlow = MutableStateFlow(NavigationBarMenuState(menuStack.first().items))
    private val navigationEventState = MutableStateFlow<EventState<NavigationEvent>>(EventState(null))

    val state: StateFlow<NavigationBarMenuState> = stateFlow.asStateFlow()
    val navigationEvents: StateFlow<EventState<NavigationEvent>> = navigationEventState.asStateFlow()

    fun openDeepLink(activity: Activity, uri: Uri) {
        launchDeepLink.launchDeepLink(activity, uri, emptyMap<String, String>(), null)
    }

    fun onItemSelected(item: NavigationBarItem) {
        // Location is the parent path plus the item's position in the level on screen: for root
        // index 3 and the second item, the result is [3, 1]. indexOf gives -1 for an item not in
        // the current level.
        val itemLocation = menuStack.last().path.plus(menuStack.last().items.indexOf(item))

        val items = item.navigationBarItems
        if (items.isNullOrEmpty()) {
            openItemLink(item, itemLocation)
        } else {
            // When the stack already holds two levels, the new third level's items pass through
            // NavigationBarItemsMapper before display.
            val itemsToDisplay = if (menuStack.size == MAX_STACK_DEPTH) {
                NavigationBarItemsMapper.mapItems(items)
            } else {
                items
            }

            menuStack.add(
                MenuLevel(
                    if (item.targetUri.isNullOrEmpty()) {
                        itemsToDisplay
                    } else {
                        listOf(item.copy(navigationBarItems = emptyList())) + itemsToDisplay
                    },
                    itemLocation,
                ),
            )
            // depthLevel equals the stack size, so the root level is depth 1.
            stateFlow.value = NavigationBarMenuState(
                items = menuStack.last().items,
                depthLevel = menuStack.size,
            )
        }
    }

    fun popMenuLevel() {
        // Drops the top level and republishes the level beneath it.
        menuStack.removeLast()
        stateFlow.value = NavigationBarMenuState(
            items = menuStack.last().items,
            depthLevel = menuStack.size,
        )
    }

    fun openItemLink(item: NavigationBarItem, itemLocation: List<Int>) {
        // A missing target, or one the parser cannot map, gives no URI, so nothing is emitted or
        // tracked.
        val uri = item.targetUri?.let { uriParser.parseUri(it) }

        if (uri != null) {
            navigationEventState.value = EventState(NavigationEvent.DeepLink(uri))

            /**
             * [NavigationBarItemClickEvent] is tracked only when
             * [NavigationBarMenuBottomSheetFragmentArgs.pageViewId] is not null.
             */
            menuArgs.pageViewId?.let { pageViewId ->
                analyticsManager.createEventId(
                    NavigationBarItemClickEvent(
                        pageViewId = pageViewId,
                        navigationBarItem = item,
                        categoryType = menuArgs.categoryType,
                        itemLocation = itemLocation,
                    ),
                )
            }
        }
        // Runs on every path, so the event state ends as Dismiss after each call, including right
        // after a deep-link event.
        clearNavigationEvent()
    }

    fun clearNavigationEvent() {
        navigationEventState.value = EventState(NavigationEvent.Dismiss)
    }

    companion object {
        private const val MAX_STACK_DEPTH = 2
    }
}
