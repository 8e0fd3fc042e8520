/*
 * Shows the instant shop navigation graph inside a bottom sheet, starting at Home with no page
 * view id. It puts the shared view model in detached mode during onCreate, before any Compose
 * content is built. When the sheet is cancelled, it tracks a close action before the default
 * cancel handling runs.
 */
package com.renmero.mobile.android.feature.instantshop.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InstantShopBottomSheetFragment : Hilt_InstantShopBottomSheetFragment() {

    /**
     * Scoped to this fragment, so the lifecycle callbacks and the composed navigation graph share
     * one instance.
     */
    val viewModel: InstantShopViewModel by viewModels()

    override fun onCancel(dialog: DialogInterface) {
        // Tracks a "Close" action before the default handling dismisses the sheet; the view model
        // drops it if no page view id is known yet.
        viewModel.trackClose()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so notificationObservable already returns the detached handler
        // when the composed screens first read it.
        viewModel.setDetachedMode(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        InstantShopNavGraph(
            viewModel = viewModel,
            startDestination = InstantShopDestinations.Home(null),
            detachedMode = true,
        )
    }
}
