/*
 * Draws the notification settings screen from a view state and sends taps back to the view. A
 * Column stacks up to three parts: an optional content block, an optional push-notifications row,
 * and the remote sections. The remote sections show as a list when loaded, as two placeholder rows
 * while loading, or as an error screen with retry. The push row reads the remote state first,
 * because whether it has rows below depends on what that section will show.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.components.ManageAllNotificationsListItemKt
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun ManageAllNotificationsScreen(
    state: ManageAllNotificationsViewState,
    view: AllNotificationsView
) = OspThemeContent {
    Column {
        // The block and the spacer after it appear only when contentBlock is non-null, so no stray
        // gap is left when there is no block.
        state.contentBlock?.let { block ->
            ContentBlockComposable(
                model = block,
                onClick = view::showLoading,
                modifier = Modifier.testTag("Notifications_ContentBlock")
            )
            Spacer(Modifier.height(SaltTheme.spacing.medium))
        }
        // Any value other than VISIBLE hides the push row, but the remote sections below still
        // render.
        if (state.pushSettingsSectionState == PushSettingsSectionState.VISIBLE) {
            val remoteSectionsState = state.remoteSectionsState
            // The push item is the last row only when no remote rows (or placeholders) follow it;
            // the compiled row takes whether to draw its bottom divider, so a last row draws none.
            val hasRowsBelow = remoteSectionsState is RemoteSectionsState.Loading ||
                remoteSectionsState is RemoteSectionsState.Loaded && remoteSectionsState.items.isNotEmpty()
            ManageAllNotificationsListItemKt.ManageAllNotificationsListItem(
                stringResource(id = ResourceIds.push_notifications),
                "Push-notifications-item",
                hasRowsBelow,
                view::showError,
                androidx.compose.runtime.r.of(currentComposer), 0, 0,
            )
        }
        when (val remoteSectionsState = state.remoteSectionsState) {
            is RemoteSectionsState.Loaded -> {
                val items = remoteSectionsState.items
                LazyColumn {
                    // Items are keyed by section id so rows keep their identity when the list
                    // changes, and Compose requires each key to be unique. The third argument is
                    // true for every row but the last: with three sections, indices 0 and 1 pass
                    // true and index 2 passes false.
                    itemsIndexed(items, key = { _, section -> section.id }) { index, section ->
                        ManageAllNotificationsListItemKt.ManageAllNotificationsListItem(
                            section.title,
                            PlaceholderItemFactory.INSTANCE.labelFor(section),
                            index != items.size - 1,
                            { view.showSection(section.id) },
                            androidx.compose.runtime.r.of(currentComposer), 0, 0,
                        )
                    }
                }
            }
            RemoteSectionsState.Loading -> {
                // The two placeholders follow the same pattern as loaded rows: the first passes
                // true and the second, being last, passes false.
                ManageAllNotificationsListItemKt.ManageAllNotificationsListItemPlaceholder(0, true, androidx.compose.runtime.r.of(currentComposer), 0, 0)
                ManageAllNotificationsListItemKt.ManageAllNotificationsListItemPlaceholder(1, false, androidx.compose.runtime.r.of(currentComposer), 0, 0)
            }
            // On error, the list is replaced by a full-width error view whose retry calls the
            // view's onRefresh.
            RemoteSectionsState.Error -> {
                GenericErrorScreen(
                    modifier = Modifier.fillMaxWidth(),
                    onRetry = view::onRefresh
                )
            }
        }
    }
}
