/*
 * Shows a centred logo and keeps the system splash screen up while it observes the view model's
 * state stream, then turns each state into one action: a retryable sync-error dialog, dismissing
 * that dialog, an update flow, or deep-link or main-screen navigation. onCreate installs the
 * splash, sets the content and starts collection. UiStateCollector receives each state and calls
 * the activity's private handlers. The keepOnScreen flag is shared between the collector and the
 * splash condition. Each navigation path starts a named trace on the performance reporter.
 */
package com.renmero.mobile.android.feature.startup.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.feature.startup.splash.performancemonitoring.SplashPerformanceReporter
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction
import com.renmero.mobile.android.lib.mmp.IntentHandler
import com.renmero.mobile.android.lib.mmp.MmpSession
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashScreenActivity : SplashScreenActivityBase() {
    companion object {
        /**
         * Upper bound for the logo. On a 400dp-wide screen the image box is 288dp, and on a
         * 250dp-wide screen it is 250dp.
         */
        private val LOGO_SIZE = 288.dp
    }

    @Inject
    internal lateinit var splashMetricsHelper: SplashPerformanceReporter

    @Inject
    lateinit var mmpService: MmpSession

    @Inject
    lateinit var mmpDeeplinkHandler: IntentHandler

    private val viewModel by viewModels<SplashViewModel>()

    /**
     * Polled by the splash keep-on-screen condition. Only the sync-error branch sets it to false,
     * so every other state leaves the system splash showing.
     */
    private var keepOnScreen: Boolean = true

    @Inject
    lateinit var navigation: SplashRouter

    @Composable
    fun SplashScreenContent() {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_splash_anim_logo),
                contentDescription = null,
                modifier = Modifier.sizeIn(maxWidth = LOGO_SIZE, maxHeight = LOGO_SIZE).fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.i("${SplashScreenActivity::class.simpleName}: onCreate")
        // The splash screen library requires this call before super.onCreate.
        val splashScreen = installSplashScreen()

        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        splashMetricsHelper.stopTrace()

        setContent {
            SplashScreenContent()
        }

        // The lambda reads the current field on every check, so later changes to keepOnScreen take
        // effect without registering it again.
        splashScreen.setKeepOnScreenCondition { keepOnScreen }

        lifecycleScope.launch {
            // The coroutine's own scope is passed in, but the collector uses it only for its class
            // name in the log line.
            viewModel.state.collectWhileActive(this@SplashScreenActivity, collector = UiStateCollector(this, this@SplashScreenActivity))
        }
    }

    private fun dismissDataSyncErrorDialog() {
        // A missing fragment, or one that is not a DialogFragment, is skipped. Dismissing while
        // allowing state loss avoids an exception if the activity state is already saved.
        supportFragmentManager.findFragmentByTag("data_sync_error").let { (it as? DialogFragment)?.dismissAllowingStateLoss() }
    }

    private fun showDataSyncErrorDialog(state: SplashState.SyncErrorState) {
        // Reported on every error state, including repeats that reuse a dialog already shown.
        splashMetricsHelper.reportSplashError(state.step.name)
        val existing = supportFragmentManager.findFragmentByTag("data_sync_error")
        // The tag lookup keeps at most one error dialog on screen.
        if (existing == null) {
            DataSyncFailedDialogFragment
                .newInstance()
                .apply { setConfirmListener { viewModel.retrySync(state) } }
                .show(supportFragmentManager, "data_sync_error")
        } else {
            // A dialog restored after recreation has lost its listener, so it is set again.
            (existing as? DataSyncFailedDialogFragment)?.setConfirmListener { viewModel.retrySync(state) }
        }
    }

    private fun handleDeeplink(state: SplashState.DeeplinkState) {
        val messageId = intent.getStringExtra("commsMessageId")
        // Tracking runs before any navigation, so it happens even when no link is found.
        viewModel.trackNotification(intent.extras, messageId)

        val uri =
            when {
                Intent.ACTION_VIEW == intent.action -> intent.data
                intent.hasExtra("deeplink") -> intent.getStringExtra("deeplink")?.toUri()
                else -> state.uri
            }

        when {
            uri == null -> {
                navigateToMain()
            }
            // The handler receives the whole intent rather than the chosen uri, and messageId is
            // not passed on this path.
            mmpService.canHandle(uri) -> {
                Timber.tag("Deeplinking").i("Intercepted MMP uri %s", uri)
                splashMetricsHelper.startTrace("mmp_deeplink")
                mmpDeeplinkHandler.handleIntent(intent, this)
            }
            else -> {
                Timber.tag("Deeplinking").i("Intercepted uri %s", uri)
                splashMetricsHelper.startTrace("deeplink")
                navigateToDeeplink(uri, messageId)
            }
        }
    }

    private fun navigateToMain() {
        splashMetricsHelper.startTrace("main")
        navigation.launchMainScreen(this)
    }

    private fun navigateToUpdate(action: AppUpdateAction.UpdateAction) {
        splashMetricsHelper.startTrace("update")
        navigation.handleUpdateResult(this, action)
    }

    /**
     * Starts no trace itself; handleDeeplink starts the "deeplink" trace before calling it.
     */
    private fun navigateToDeeplink(
        uri: Uri,
        messageId: String?,
    ) {
        navigation.handleDeepLink(this, uri, messageId)
    }

    private class UiStateCollector(
        private val scope: CoroutineScope,
        private val activity: SplashScreenActivity,
    ) : FlowCollector<SplashState> {
        override suspend fun emit(value: SplashState) {
            handleUiState(value)
        }

        private suspend fun handleUiState(uiState: SplashState) {
            Timber.i("${scope::class.simpleName}: UIState: $uiState")
            when (uiState) {
                is SplashState.SyncErrorState -> {
                    // Cleared before the dialog is shown so the system splash is removed and the
                    // dialog can be seen.
                    activity.keepOnScreen = false
                    activity.showDataSyncErrorDialog(uiState)
                }
                // These two states only close a leftover error dialog; neither one navigates or
                // changes keepOnScreen.
                SplashState.ReadyState, SplashState.LoadingState -> activity.dismissDataSyncErrorDialog()
                is SplashState.UpdateRequiredState -> activity.navigateToUpdate(uiState.action)
                is SplashState.DeeplinkState -> activity.handleDeeplink(uiState)
            }
        }
    }
}
