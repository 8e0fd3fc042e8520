package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.components.ManageAllNotificationsListItem
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.components.ManageAllNotificationsListItemPlaceholder
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun ManageAllNotificationsScreen(
    state: ManageAllNotificationsViewState,
    view: AllNotificationsView
) = OspThemeContent {
    Column {
        state.contentBlock?.let { block ->
            ContentBlockComposable(
                model = block,
                onClick = view::onContentBlockClick,
                modifier = Modifier.testTag("Notifications_ContentBlock")
            )
            // The spacer is emitted only alongside a content block, so no gap appears when there
            // is none.
            Spacer(Modifier.height(SaltTheme.spacing.verticalMedium))
        }
        if (state.pushSettingsSectionState == SectionVisibility.VISIBLE) {
            val remoteSectionsState = state.remoteSectionsState
            // The push item is the last row only when no remote rows (or placeholders) follow it.
            val hasRowsBelow = remoteSectionsState is RemoteSectionsState.Loading ||
                remoteSectionsState is RemoteSectionsState.Loaded && remoteSectionsState.items.isNotEmpty()
            ManageAllNotificationsListItem(
                label = stringResource(id = ResourceIds.push_notifications),
                testTag = "Push-notifications-item",
                isLastItem = !hasRowsBelow,
                onItemClicked = view::onPushNotificationsClick
            )
        }
        when (val remoteSectionsState = state.remoteSectionsState) {
            is RemoteSectionsState.Loaded -> {
                val items = remoteSectionsState.items
                LazyColumn {
                    // Section ids are used as item keys, so they must be unique within the list,
                    // since Compose rejects duplicate keys; keys also keep each row's state
                    // attached to its section when the list changes.
                    itemsIndexed(items, key = { _, section -> section.sectionId }) { index, section ->
                        ManageAllNotificationsListItem(
                            label = section.title,
                            testTag = PlaceholderItemFactory.labelFor(section),
                            isLastItem = index == items.size - 1,
                            onItemClicked = { view.showSection(section.sectionId) }
                        )
                    }
                }
            }
            // Two placeholder rows stand in while loading, and the second is marked last,
            // consistent with the push item not being last in this state.
            RemoteSectionsState.Loading -> {
                ManageAllNotificationsListItemPlaceholder(currentItemIndex = 0)
                ManageAllNotificationsListItemPlaceholder(currentItemIndex = 1, isLastItem = true)
            }
            RemoteSectionsState.Error -> {
                // On error the whole remote list is replaced by the error screen, while the push
                // item above still shows; retry goes through onRefresh.
                GenericErrorScreen(
                    modifier = Modifier.fillMaxWidth(),
                    onRetryClick = view::onRefresh
                )
            }
        }
    }
}
