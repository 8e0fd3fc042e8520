/*
 * Shows an app-update screen in Compose and sends the user to a store page on request.
 * UpdateViewModel supplies the message and a dismiss flag, which the activity copies into
 * canDismiss to control both back presses and finishing on touch outside. Every update URL goes
 * through openStore, whether it arrives in the state or on the view model's event flow.
 */
package com.renmero.mobile.android.feature.appupdates.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction.UpdateAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.Objects

internal class UpdateActivity : AbstractUpdateActivity() {

    @Inject
    lateinit var buildConfigProvider: AppBuildInfo

    private val viewModel by viewModels<UpdateViewModel>()

    private var canDismiss = false

    companion object IntentBuilder {

        /**
         * NEW_TASK lets callers without an activity context launch this screen, and SINGLE_TOP
         * reuses the instance already on top instead of stacking another; UpdateViewModel reads
         * the update_type extra back.
         */
        fun createIntent(context: Context, updateType: UpdateAction): Intent =
            Intent(context, UpdateActivity::class.java)
                .putExtra("update_type", updateType)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OspThemeContent {
                val state by viewModel.state.collectAsStateWithLifecycle()

                AppUpdateViewKt.AppUpdateViewContent(
                    state.updateMessage,
                    state.canDismiss,
                    buildConfigProvider.isReleaseBuild(),
                    { viewModel.emitUpdateUrl() },
                    { onBackPressedDispatcher.onBackPressed() },
                    { finish() },
                    null,
                    r.of(currentComposer),
                    0,
                    0x40,
                )
            }
        }
        // Keeps canDismiss and touch-outside finishing in step with each emitted state, and opens
        // any URL the state's event still yields.
        lifecycleScope.launch {
            viewModel.state.collect {
                updateCanDismiss(it.canDismiss)
                it.updateUrl?.getContentIfNotHandled()?.let { url -> openStore(url) }
            }
        }

        lifecycleScope.launch {
            viewModel.updateEventFlow.collect {
                it?.getContentIfNotHandled()?.let { url -> openStore(url) }
            }
        }

        // While the screen is not dismissible, this callback swallows back presses; once it is,
        // the callback disables itself and re-dispatches so the default back handling finishes the
        // activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (canDismiss) {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    private fun updateCanDismiss(canDismiss: Boolean) {
        this.canDismiss = canDismiss
        setFinishOnTouchOutside(canDismiss)
    }

    // Falls back to the Play Store listing when the given URL can't be opened.
    private fun openStore(url: String) {
        if (!tryOpenUrl(url)) {
            tryOpenUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /**
     * Returns false only when no app can handle the view intent; any other exception propagates to
     * the caller.
     */
    private fun tryOpenUrl(url: String): Boolean {
        return try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Objects.requireNonNull(Uri.parse(url))
                )
            )
            true
        } catch (ignore: ActivityNotFoundException) {
            false
        }
    }
}
