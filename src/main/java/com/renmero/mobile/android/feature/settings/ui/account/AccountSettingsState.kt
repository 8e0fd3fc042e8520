package com.renmero.mobile.android.feature.settings.ui.account

import android.net.Uri
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

data class AccountSettingsState(
    val items: List<SettingsListItem>,
    val contentBlockUiModel: ContentBlockUiModel? = null,
) {

    /**
     * Sealed, so a when over actions can be exhaustive without an else branch.
     */
    sealed class AccountSettingsAction {
        object SimpleActionA : AccountSettingsAction()
        object SimpleActionB : AccountSettingsAction()
        object SimpleActionC : AccountSettingsAction()
        object SimpleActionD : AccountSettingsAction()
        object SimpleActionE : AccountSettingsAction()
        object SimpleActionF : AccountSettingsAction()

        data class LaunchDeeplink(
            val uri: Uri,
            val extraParams: Map<String, String>,
        ) : AccountSettingsAction()

        object SimpleActionH : AccountSettingsAction()
        object SimpleActionI : AccountSettingsAction()
        object SimpleActionJ : AccountSettingsAction()
    }
}
