/*
 * Hosts the same onboarding route as a step of the onboarding flow, shown in a rounded
 * bottom-sheet dialog. It hands the injected guard to its base class through guardProvider and
 * builds its Compose content in the guarded-view hook. Back navigation and cancelling are both
 * turned off, so only the route's close callback dismisses the dialog.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.guard.ActionGuard
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MarketingPreferencesOnboardingFragment : Hilt_MarketingPreferencesOnboardingFragment() {

    @Inject
    lateinit var guard: OnboardingGuard

    override val onboardingFlowElement: OnboardingFlowElement = OnboardingFlowElement.MarketingPreferencesOnboarding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style in onCreate makes it take effect before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundBottomSheetOnboardingDialog)
        // With this off, a back press or a tap outside the sheet will not dismiss it.
        isCancelable = false
    }

    /**
     * The getter reads the lateinit field on each access, so it only works after injection.
     */
    override val guardProvider: ActionGuard
        get() = guard

    override fun onCreateGuardedView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        marketingPreferencesOnboardingRoute(
            disableBackNavigation = true,
            closeActivity = { dismiss() },
        )
    }
}
