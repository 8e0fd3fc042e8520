/*
 * Holds the list items and optional content block that the account settings screen shows, plus the
 * actions that screen can emit.
 */
package com.renmero.mobile.android.feature.settings.ui.account

import android.net.Uri
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel

data class AccountSettingsState(
    val items: List<SettingsListItem>,
    val contentBlockUiModel: ContentBlockUiModel? = null,
) {

    /**
     * Sealed, so a `when` over these actions can be exhaustive; each object stands for one fixed
     * destination.
     */
    sealed class AccountSettingsAction {
        object OpenAccessibilitySettings : AccountSettingsAction()
        object OpenAccountDetails : AccountSettingsAction()
        object OpenAddressBook : AccountSettingsAction()
        object OpenAppearance : AccountSettingsAction()
        object OpenDeliveryPass : AccountSettingsAction()
        object OpenDeliveryPreferences : AccountSettingsAction()

        /**
         * The only action carrying data; as a data class, two launches with equal URI and extra
         * parameters compare equal.
         */
        data class LaunchDeeplink(
            val uri: Uri,
            val extraParams: Map<String, Any>,
        ) : AccountSettingsAction()

        object OpenAllNotifications : AccountSettingsAction()
        object OpenPushNotifications : AccountSettingsAction()
        object OpenPaymentMethods : AccountSettingsAction()
    }
}
