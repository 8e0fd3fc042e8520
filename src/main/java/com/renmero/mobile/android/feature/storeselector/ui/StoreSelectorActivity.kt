/*
 * Hosts the store selector screen in Compose and returns the chosen store to the caller as an
 * activity result. createIntent builds the launch intent, and onCreate reads the back-navigation
 * flag from it. onCreate then wires the injected view model's web view factory and the activity's
 * callbacks into the screen. Confirming a store sets RESULT_OK with the URL and the changed flag,
 * then finishes the activity.
 */
package com.renmero.mobile.android.feature.storeselector.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.remember
import com.renmero.mobile.android.core.ui.OspThemeContent
import javax.inject.Inject

internal class StoreSelectorActivity : StoreSelectorBaseActivity() {
    @Inject
    lateinit var storeSelectorWebViewProvider: StoreSelectorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before any content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // A missing extra defaults to true, so a plain launch still shows the back button.
        val enableBackNavigation = intent.getBooleanExtra("EXTRA_USE_BACK_NAVIGATION", true)
        setContent(content = {
            OspThemeContent(content = {
                val viewModel = storeSelectorWebViewProvider
                val storeSelectorWebViewProvider = remember(viewModel) {
                    viewModel::createStoreSelectorWebView
                }

                val onUpNavigation = remember(this) { this::onUpNavigation }
                val onStoreSelected = remember(this) { this::exitAfterChangeStore }
                val onOpenInBrowser = remember(this) { this::launchWebBrowser }

                StoreSelectorScreen(
                    showBackButton = enableBackNavigation,
                    createClient = storeSelectorWebViewProvider,
                    onBack = onUpNavigation,
                    onStoreConfirmed = onStoreSelected,
                    onUriOpen = onOpenInBrowser,
                )
            })
        })
    }

    private fun exitAfterChangeStore(url: String, storeHasChanged: Boolean) {
        val resultIntent = createResultIntent(url, storeHasChanged)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    internal companion object {
        fun createIntent(context: Context, enableBackNavigation: Boolean, fromChangeStore: Boolean) =
            Intent(context, StoreSelectorActivity::class.java).apply {
                putExtra("EXTRA_USE_BACK_NAVIGATION", enableBackNavigation)
                putExtra("EXTRA_COME_FROM_CHANGE_STORE", fromChangeStore)
            }
    }

    private fun createResultIntent(storeUrl: String, storeHasChanged: Boolean) = Intent().apply {
        // The URL is returned under the store id key, so callers must read it with this exact key
        // string.
        putExtra("RETURN_STORE_ID", storeUrl)
        putExtra("RETURN_STORE_HAS_CHANGED", storeHasChanged)
    }

    private fun launchWebBrowser(websiteUrl: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, websiteUrl)
        startActivity(intent)
    }
}
