/*
 * Lays out the onboarding preferences as a scrolling list, with an optional push-permission alert
 * first, then one card per section group. Checkbox changes and the alert's settings action go to
 * the given view through method references. When the alert appears, the list jumps to the top so
 * the alert is on screen.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

import com.renmero.mobile.android.feature.settings.ui.component.PushPermissionNotGrantedAlertKt
import com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.MarketingPreferencesOnboardingView
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.salt.theme.PageMarginType
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun MarketingPreferencesOnboardingSectionGroups(
    modifier: Modifier = Modifier,
    preferences: List<NotificationPreferencesSection.Group>,
    isPushPermissionAlertVisible: Boolean,
    view: MarketingPreferencesOnboardingView,
) {
    val listState = rememberLazyListState()

    // Bring the alert into view when it appears
    LaunchedEffect(isPushPermissionAlertVisible) {
        // The effect restarts only when the flag changes, so it scrolls when the alert appears or
        // starts visible, never when it hides.
        if (isPushPermissionAlertVisible) {
            // Index 0 is the alert, because the alert is emitted before the groups whenever the
            // flag is true.
            listState.scrollToItem(0)
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(
            vertical = SaltTheme.spacing.spacing4x,
            horizontal = SaltTheme.spacing.pageMargins(PageMarginType.LIST),
        ),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacing4x),
    ) {
        if (isPushPermissionAlertVisible) {
            // A fixed key keeps the alert's item identity stable as it is inserted or removed
            // above the groups.
            item(key = "push_permission_not_granted_alert") {
                PushPermissionNotGrantedAlertKt.PushPermissionNotGrantedAlert(view::onOpenSettings, r.of(currentComposer), 0)
            }
        }

        // Groups are keyed by position, so with the alert shown the first group sits at list index
        // 1 while keeping key 0.
        itemsIndexed(
            items = preferences,
            key = { index, _ -> index },
        ) { _, sectionGroup ->
            SectionGroupCardKt.MarketingPreferencesOnboardingSectionGroupCard(
                sectionGroup,
                view::onMarketingPreferenceCheckboxChanged,
                r.of(currentComposer),
                0,
            )
        }
    }
}
