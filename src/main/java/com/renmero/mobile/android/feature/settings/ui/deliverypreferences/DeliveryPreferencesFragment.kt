/*
 * Builds a ComposeView that draws DeliveryPreferencesScreen under the app theme, with one view
 * model and the injected error message mapper shared by the screen and the notifications.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the delivery preferences screen; the view model's success and error notifications are drawn over it.
 */
@AndroidEntryPoint
class DeliveryPreferencesFragment : Hilt_DeliveryPreferencesFragment() {

    /**
     * Hilt fills this before onCreateView runs, so the content lambda can read it; reading it
     * earlier would throw.
     */
    @Inject
    lateinit var errorMessageMapper: ErrorMessageMapper

    /**
     * Scoped to this fragment, so the screen and SaltNotifications get the same instance.
     */
    private val viewModel: DeliveryPreferencesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content {
            OspThemeContent {
                DeliveryPreferencesScreen(viewModel, errorMessageMapper)
                SaltNotifications(viewModel)
            }
        }
}
