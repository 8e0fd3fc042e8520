/*
 * Shows the marketing preferences onboarding route as a standalone screen, but only when the guard
 * view model allows it. The launcher stacks this activity on top of the caller and passes the
 * section along. In onCreate, the activity either sets the Compose route, whose close callback
 * finishes the activity, or finishes at once.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.renmero.mobile.android.core.ui.guard.PresentationGuardViewModel
import com.renmero.mobile.android.core.ui.guard.PresentationGuardExtras
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MarketingPreferencesOnboardingActivity : Hilt_MarketingPreferencesOnboardingActivity() {

    @Inject
    lateinit var presentationGuard: OnboardingGuard

    companion object Launcher {

        /**
         * The section is put into the intent as an extra under the key "section".
         */
        fun start(activity: Activity, section: NotificationPreferencesSection.OspManaged) {
            val intent = Intent(activity, MarketingPreferencesOnboardingActivity::class.java)
                .apply { putExtra("section", section) }
            activity.startActivity(intent)
        }
    }

    /**
     * This is lazy: the extras producer runs on the first access in onCreate, and it hands the
     * injected presentationGuard to the view model.
     */
    private val guardViewModel by viewModels<PresentationGuardViewModel>(
        extrasProducer = { PresentationGuardExtras.withGuardExtras(defaultViewModelCreationExtras, presentationGuard) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // This read must come after super.onCreate, where the Hilt base injects presentationGuard;
        // reading it earlier would hit an uninitialised lateinit.
        val guarded = guardViewModel.guarded

        // Close straight away when the guard does not allow this screen to be shown.
        if (guarded) {
            setContent {
                // Back navigation stays enabled here, unlike in the fragment host.
                marketingPreferencesOnboardingRoute(
                    disableBackNavigation = false,
                    closeActivity = { finish() },
                )
            }
        } else {
            finish()
        }
    }
}
