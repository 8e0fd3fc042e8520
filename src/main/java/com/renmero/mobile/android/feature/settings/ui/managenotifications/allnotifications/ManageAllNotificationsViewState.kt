/*
 * Holds the notification screen state. The defaults describe a first render: no content block, the
 * push-settings section hidden and remote sections loading.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

data class ManageAllNotificationsViewState(
    val contentBlock: ContentBlockUiModel? = null,
    val pushSettingsSectionState: PushSettingsSectionState = PushSettingsSectionState.HIDDEN,
    val remoteSectionsState: RemoteSectionsState = RemoteSectionsState.Loading,
)
