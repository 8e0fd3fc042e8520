package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications

import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model.ManageAllNotificationsSectionUiModel

/**
 * The notification sections fetched from the backend: placeholders while loading, the rows once
 * loaded, the error screen after a failed fetch.
 */
sealed class RemoteSectionsState {
    data object Loading : RemoteSectionsState()

    data class Loaded(val items: List<ManageAllNotificationsSectionUiModel>) : RemoteSectionsState()

    data object Error : RemoteSectionsState()
}
