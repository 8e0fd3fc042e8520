/*
 * Hosts the meal planner composable in a bottom sheet and relays its view model's notifications to
 * the listener the opener registered. The view is a ComposeView themed with SaltTheme, and its
 * close action dismisses the sheet. Collection starts in onViewCreated and follows the view
 * lifecycle. Any notification that arrives before setDialogListener has been called is dropped.
 */
package com.renmero.mobile.android.feature.recipes.ui.mealplanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The meal planner sheet (MealPlannerBottomSheet); the notifications of its view model go to the
 * screen that opened it, through its [DialogListener].
 */
@AndroidEntryPoint
class MealPlannerBottomSheetDialogFragment : Hilt_MealPlannerBottomSheetDialogFragment() {

    @Inject lateinit var notificationPopup: NotificationPopup

    /**
     * Scoped to this fragment and created on first use, so it outlives configuration changes
     * together with the sheet.
     */
    private val viewModel by viewModels<MealPlannerViewModel>()

    /**
     * A plain field that is not saved in state. After the system recreates the fragment it stays
     * null until it is set again, and notifications arriving in the meantime are lost.
     */
    private var dialogListener: DialogListener? = null

    fun setDialogListener(listener: DialogListener) {
        dialogListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed rather than when the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SaltTheme {
                MealPlannerBottomSheet(model = viewModel, onClose = ::dismiss)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the view is at least started and restarts
        // collection on return. Null emissions are filtered out before they reach the listener.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.notificationFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterNotNull()
                .collect { dialogListener?.showNotification(it) }
        }
    }

    interface DialogListener {
        fun showNotification(notificationData: NotificationData)
    }
}
