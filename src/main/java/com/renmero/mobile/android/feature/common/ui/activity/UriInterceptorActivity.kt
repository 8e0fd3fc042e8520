/*
 * Receives VIEW intents and forwards the link they carry. When the store-selector flag is on, it
 * reads a store id from the URI, asks StoreSelectorViewModel to select it and reacts to each
 * emitted action. It opens the link with the app's scheme as authority, asks the user to confirm a
 * store change or shows an error. With the flag off, the URI is opened as received. The launch,
 * confirm-dialog and error-dialog paths each end in finish(), and an exception in handleIntent
 * sends the user to the main screen instead.
 */
package com.renmero.mobile.android.feature.common.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.renmero.mobile.android.core.ArrayIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.core.util.rebuildWithAuthority
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.common.performancemonitoring.PerformanceTracer
import com.renmero.mobile.android.lib.mmp.MmpSession
import com.renmero.mobile.android.lib.storeselector.domain.StoreSelectorAction
import com.renmero.mobile.android.lib.storeselector.ui.StoreSelectorViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class UriInterceptorActivity : UriInterceptorBaseActivity() {

    @Inject
    lateinit var mainActivityNavigator: MainNavigator

    @Inject
    lateinit var uriHandler: DeepLinkLauncher

    @Inject
    lateinit var isFeatureEnabled: IsFeatureEnabledUseCase

    @Inject
    lateinit var appLaunchMetricsHelper: PerformanceTracer

    @Inject
    lateinit var mmpService: MmpSession

    private val storeSelectorViewModel by viewModels<StoreSelectorViewModel>()

    /**
     * Null when the intent carries no data; every use below handles that null.
     */
    private val uri: Uri? by lazy { intent.data }

    // The store id is the first path segment for the app's own scheme, the second one otherwise
    private val storeId: String? by lazy {
        // pathSegments.get throws when the path has too few segments; the catch turns that into
        // null, so no store is selected.
        try {
            if (getString(ResourceIds.deepLinkScheme) == uri?.scheme) {
                uri?.pathSegments?.get(0)
            } else {
                uri?.pathSegments?.get(1)
            }
        } catch (e: Exception) {
            Timber.e(e, "Couldn't parse store id from uri %s", uri)
            null
        }
    }

    /**
     * Present only when a caller put this extra on the intent; it decides whether getLinkExtras
     * marks the link as coming from a push notification.
     */
    private val commsMessageId by lazy {
        intent.getStringExtra("commsMessageId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any view is inflated.
        setTheme(ArrayIds.resArray2132083261)
        super.onCreate(savedInstanceState)
        // Intents with any other action are neither handled nor finished here.
        intent.also { intent ->
            if (Intent.ACTION_VIEW == intent.action) {
                Timber.i("Intercepted uri %s", intent.dataString)
                handleIntent()
            }
        }
    }

    private fun handleIntent() {

        try {
            if (isFeatureEnabled.isEnabled(FeatureFlag.STORE_SELECTOR)) {
                // Collection starts before selectStore is called; when storeId is null nothing is
                // selected and the activity waits on whatever state emits.
                observeStoreSelection()

                storeId?.let(storeSelectorViewModel::selectStore)
            } else {
                openUri(uri)
            }
        } catch (e: Exception) {
            Timber.e(e, "Couldn't find activity from uri %s", uri)
            mainActivityNavigator.navigateToMain(this, ViewIds.resView2131362516, Bundle(), false)
        }
    }

    private fun observeStoreSelection() {
        storeSelectorViewModel.state.collectWhileActive(this) { action ->
            val newUri = uri?.rebuildWithAuthority(getString(ResourceIds.deepLinkScheme))

            when (action) {
                is StoreSelectorAction.StoreIdAlreadyPresent,
                is StoreSelectorAction.StoreChanged -> openUri(newUri)
                is StoreSelectorAction.StoreIdChangeRequireUserConfirmation ->
                    showConfirmDialog { storeSelectorViewModel.selectStore(action.storeId, true) }
                // Any other action is ignored and does not finish the activity.
                StoreSelectorAction.Dismissed -> showErrorDialog()
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Stops the launch-performance trace when this activity comes to the foreground.
        appLaunchMetricsHelper.stop()
    }

    private fun openUri(uri: Uri?) {
        // A null uri skips the launch and the MMP release but still finishes the activity.
        uri?.let {
            uriHandler.launchDeepLink(this, uri, getLinkExtras(), null)
            mmpService.release()
        }
        finish()
    }

    /**
     * Both buttons close the dialog, and the dismiss listener calls finish() however the dialog
     * closes.
     */
    private fun showConfirmDialog(onPositiveAction: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(ResourceIds.storeChangeConfirmTitle)
            .setMessage(ResourceIds.storeChangeConfirmMessage)
            .setPositiveButton(ResourceIds.storeChangeConfirmPositiveButton) { _, _ -> onPositiveAction() }
            .setNegativeButton(ResourceIds.storeChangeConfirmNegativeButton) { _, _ -> finish() }
            .setOnDismissListener { finish() }
            .show()
    }

    /**
     * Both the button and any dismissal finish the activity, so an error ends the link handling.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(ResourceIds.storeSelectorErrorTitle)
            .setMessage(ResourceIds.storeSelectorErrorMessage)
            .setPositiveButton(ResourceIds.storeSelectorErrorButton) { _, _ -> finish() }
            .setOnDismissListener { finish() }
            .show()
    }

    /**
     * externalLink is always set; commsMessageId adds a parsed UUID and the push-notification
     * source. UUID.fromString throws on a malformed id.
     */
    private fun getLinkExtras(): Map<String, Any> =
        buildMap<String, Any> {
            put("externalLink", true)
            commsMessageId?.let { commsMessageId ->
                put("sourceEventId", UUID.fromString(commsMessageId))
                put("source", PageViewEvent.Source.PUSH_NOTIFICATION)
            }
        }
}
