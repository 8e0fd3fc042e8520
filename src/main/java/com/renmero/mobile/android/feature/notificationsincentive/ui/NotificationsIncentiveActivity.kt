/*
 * Hosts the notifications incentive screen as a full-screen activity. start launches it with the
 * NavigationIncentiveSource under the extra key "source". The injected presentationGuard reaches
 * PresentationGuardViewModel through its creation extras. onCreate shows IncentiveScreen only when
 * the view model reports guarded, and otherwise closes at once.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.guard.PresentationGuardViewModel
import com.renmero.mobile.android.core.ui.guard.PresentationGuardExtras
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NavigationIncentiveSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class NotificationsIncentiveActivity : NotificationsIncentiveActivityBase() {
    internal companion object {
        fun start(
            activity: Activity,
            source: NavigationIncentiveSource,
        ) {
            val intent =
                Intent(activity, NotificationsIncentiveActivity::class.java).apply {
                    // This is the same "source" key that
                    // NotificationsIncentiveBottomSheetDialogArgs uses in its bundle.
                    putExtra("source", source)
                }
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presentationGuard: NotificationsIncentiveGuard

    // The view model receives the presentation guard through its creation extras.
    private val viewModel by viewModels<PresentationGuardViewModel>(
        factoryProducer = null,
        extrasProducer = { PresentationGuardExtras.withGuardExtras(defaultViewModelCreationExtras, presentationGuard) },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The first read of viewModel runs extrasProducer, which reads the lateinit
        // presentationGuard, so injection must be done before this line.
        if (viewModel.guarded) {
            setContent {
                // The lambda hands the screen this activity as its Activity.
                IncentiveScreen(navigator) { this }
            }
        } else {
            // The guard refused, so the activity closes without setting any content.
            finish()
        }
    }
}
