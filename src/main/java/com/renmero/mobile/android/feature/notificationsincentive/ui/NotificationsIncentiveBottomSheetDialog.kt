/*
 * Shows the same IncentiveScreen as a dialog fragment built on the generated Hilt base. The
 * injected guard is exposed to the base as guardProvider, and the base's onboardingFlowElement is
 * fixed to NotificationsIncentive. The screen is built in onCreateGuardedView, which the base
 * calls, and it uses the bottom-sheet theme set in onCreate.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.guard.ActionGuard
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class NotificationsIncentiveBottomSheetDialog : Hilt_NotificationsIncentiveBottomSheetDialog() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var guard: NotificationsIncentiveGuard

    override val onboardingFlowElement: OnboardingFlowElement = OnboardingFlowElement.NotificationsIncentive

    override val guardProvider: ActionGuard
        get() = guard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, because setStyle has no effect on a
        // dialog that already exists.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ManageNotificationsIncentiveBottomSheetTheme)
    }

    override fun onCreateGuardedView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        content {
            // requireActivity throws if the fragment is not attached when the screen asks for its
            // activity.
            IncentiveScreen(navigator) { requireActivity() }
        }
}
