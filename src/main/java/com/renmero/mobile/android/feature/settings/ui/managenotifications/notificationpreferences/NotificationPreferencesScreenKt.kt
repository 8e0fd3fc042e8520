/*
 * Renders the notification preferences screen from a NotificationPreferencesViewState and sends
 * user events to a NotificationPreferencesListener. An optional content block sits above a lazy
 * list. The list is built by private LazyListScope helpers whose call order sets the item order:
 * the push-permission alert, then the title and header, then content for the section type, then
 * footers. A RetailerManaged section shows one manage button. An OspManaged section shows one
 * group per entry and then a save button. When the alert becomes visible, the list scrolls back to
 * its first item.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.component.PushPermissionNotGrantedAlertKt
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component.NotificationPreferencesCtaButtonKt
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component.NotificationPreferencesFooterKt
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component.NotificationPreferencesGroupKt
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component.NotificationPreferencesSectionTitleWithHeaderKt
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Composable that renders the notification preferences screen based on the provided [state].
 *
 * Uses [NotificationPreferencesListener] for UI events.
 */
@Suppress("LongMethod")
@Composable
internal fun NotificationPreferencesScreen(
    state: NotificationPreferencesViewState,
    listener: NotificationPreferencesListener,
) {
    // The list state is remembered across recompositions so that the effect below and the
    // LazyColumn share the same scroll position.
    val listState = rememberLazyListState()
    // Keyed on the flag, the effect restarts only when the flag changes. It scrolls on a change to
    // true, or on first composition if the flag starts true. Because the alert is emitted first,
    // index 0 is the alert.
    LaunchedEffect(state.isPushPermissionAlertVisible) {
        if (state.isPushPermissionAlertVisible) {
            listState.scrollToItem(index = 0)
        }
    }
    // The Column places the optional content block above the list. The list then fills the space
    // the Column gives it.
    Column {
        // A null contentBlock emits nothing here, so the list starts at the top of the Column.
        state.contentBlock?.let {
            ContentBlockComposable(
                model = it,
                onClick = listener::onSaveClicked,
                modifier = Modifier.testTag(tag = "content_block"),
            )
        }
        // Content padding sits inside the scrolling area, so the page margins scroll with the
        // items. Arrangement.spacedBy puts spacing8x between every pair of adjacent items.
        LazyColumn(
            state = listState,
            contentPadding =
                PaddingValues(
                    horizontal = SaltTheme.spacing.pageMargins,
                    vertical = SaltTheme.spacing.spacing4x,
                ),
            verticalArrangement = Arrangement.spacedBy(space = SaltTheme.spacing.spacing8x),
            modifier = Modifier.fillMaxSize(),
        ) {
            // This call must stay first. The scroll-to-index-0 effect relies on the alert being
            // item 0 whenever it is visible.
            pushPermissionContent(
                isPushPermissionAlertVisible = state.isPushPermissionAlertVisible,
                onOpenSettings = listener::onBackClicked,
            )
            sectionTitleWithHeaderContent(section = state.section)

            // There are two branches, one per section subtype, and each appends its own items
            // between the header and the footers.
            when (state.section) {
                is NotificationPreferencesSection.RetailerManaged ->
                    retailerManagedContent(
                        section = state.section as NotificationPreferencesSection.RetailerManaged,
                        onManageClick = listener::onSectionSelected,
                    )

                is NotificationPreferencesSection.OspManaged ->
                    ospManagedContent(
                        section = state.section as NotificationPreferencesSection.OspManaged,
                        isSaving = state.isSavingChanges,
                        onToggleChange = listener::onToggleChanged,
                        onSave = listener::onNavigateUp,
                    )
            }

            // Footers follow the section content for both section types.
            footerContent(section = state.section)
        }
    }
}

private fun LazyListScope.pushPermissionContent(
    isPushPermissionAlertVisible: Boolean,
    onOpenSettings: () -> Unit,
) {
    // When the flag is false no item is emitted, so the next item in order takes index 0.
    if (isPushPermissionAlertVisible) {
        // Every item key in this list is a distinct string. This lets LazyColumn keep each item's
        // state as the alert appears or disappears.
        item(key = "push_permission_not_granted_alert") {
            PushPermissionNotGrantedAlertKt.PushPermissionNotGrantedAlert(onOpenSettings, androidx.compose.runtime.r.of(currentComposer), 0)
        }
    }
}

private fun LazyListScope.sectionTitleWithHeaderContent(section: NotificationPreferencesSection) {
    // The item appears if either value is non-null. For example, a null title with a header still
    // shows it, while both null emits nothing.
    if (section.title != null || section.headerText != null) {
        item(key = "section_title_with_header") {
            NotificationPreferencesSectionTitleWithHeaderKt.NotificationPreferencesSectionTitleWithHeader(
                null, section.title, section.headerText, androidx.compose.runtime.r.of(currentComposer), 0, 1,
            )
        }
    }
}

private fun LazyListScope.retailerManagedContent(
    section: NotificationPreferencesSection.RetailerManaged,
    onManageClick: (String) -> Unit,
) {
    // A click passes this section's externalManagementUrl to the listener's onSectionSelected.
    item(key = "manage_button") {
        NotificationPreferencesCtaButtonKt.NotificationPreferencesCtaButton(
            androidx.compose.ui.r.of(Modifier.testTag(tag = "manage_button")),
            stringResource(id = ResourceIds.manageButtonLabel), false,
            { onManageClick(section.externalManagementUrl) }, androidx.compose.runtime.r.of(currentComposer), 0, 4,
        )
    }
}

private fun LazyListScope.ospManagedContent(
    section: NotificationPreferencesSection.OspManaged,
    isSaving: Boolean,
    onToggleChange: (String, Boolean) -> Unit,
    onSave: () -> Unit,
) {
    // Keys are built from position, so a list of two groups yields section_group_0 and
    // section_group_1. A group's item identity follows its index, not its content.
    itemsIndexed(
        items = section.groups,
        key = { index, _ -> "section_group_$index" },
    ) { _, group ->
        NotificationPreferencesGroupKt.NotificationPreferencesGroup(null, group, onToggleChange, androidx.compose.runtime.r.of(currentComposer), 0, 1)
    }

    // The save button comes after every group. isSaving goes in the slot where the manage button
    // passes false.
    item(key = "save_changes_button") {
        NotificationPreferencesCtaButtonKt.NotificationPreferencesCtaButton(
            androidx.compose.ui.r.of(Modifier.testTag(tag = "save_changes_button")),
            stringResource(id = ResourceIds.saveChangesButtonLabel), isSaving, onSave, androidx.compose.runtime.r.of(currentComposer), 0, 0,
        )
    }
}

private fun LazyListScope.footerContent(section: NotificationPreferencesSection) {
    // Footers are keyed by index as section_footer_0, section_footer_1 and so on, which keeps them
    // distinct from the group keys.
    itemsIndexed(
        items = section.footers,
        key = { index, _ -> "section_footer_$index" },
    ) { index, footer ->
        NotificationPreferencesFooterKt.NotificationPreferencesFooter(
            androidx.compose.ui.r.of(
                Modifier
                    .padding(
                        top =
                            when (index) {
                                // Only the first footer gets extra top padding. Added to the
                                // list's spacedBy gap, it sits spacing8x plus spacing8x below the
                                // item before it. Later footers are separated by the spacedBy gap
                                // alone.
                                0 -> SaltTheme.spacing.spacing8x
                                else -> SaltTheme.spacing.spacingNone
                            },
                    )
                    .testTag(tag = NotificationPreferencesTags.INSTANCE.footerTag(index)),
            ),
            footer, androidx.compose.runtime.r.of(currentComposer), 0, 0,
        )
    }
}
