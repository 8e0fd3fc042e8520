/*
 * Shows the learn-more page from the view model's state. The public screen collects the state flow
 * and passes it, with back and retry callbacks, to a private content composable. That composable
 * shows a loading view, an error view whose retry reloads through the view model, or a WebView
 * holding the fetched HTML, all under an app bar titled from the content.
 */
@file:JvmName("UniversalAddressLearnMoreScreenKt")

package com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.common.webview.ExternalLinkWebViewClient
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.appBarWithBackButton
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.util.archcomponents.findActivity

@Composable
internal fun UniversalAddressLearnMoreScreen(
    onBackClickAction: () -> Unit,
    viewModel: UniversalAddressLearnMoreViewModel = viewModel(),
) {
    // Recomposes on each new state only while the lifecycle is at least started; collection pauses
    // in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    UniversalAddressLearnMoreContent(
        uiState = uiState,
        onBackClickAction = onBackClickAction,
        onRetry = viewModel::retry,
    )
}

@Suppress("LongMethod")
@Composable
private fun UniversalAddressLearnMoreContent(
    uiState: UniversalAddressLearnMoreState,
    onBackClickAction: () -> Unit,
    onRetry: () -> Unit,
) {
    val context = LocalContext.current
    // The title comes from the content, so it is blank until a fetch succeeds, and after a failed
    // retry it still shows the last loaded title.
    Scaffold(topBar = {
        appBarWithBackButton(
            title = uiState.content.title,
            onBackClick = onBackClickAction,
        )
    }) { paddingValues ->
        when {
            uiState.loading -> LoadingScreen()
            // Loading is checked first, but the view model always sets loading and error so that
            // at most one is true.
            uiState.error -> {
                GenericErrorScreen(modifier = Modifier.padding(paddingValues), onRetry = onRetry)
            }

            else -> {
                AndroidView(
                    modifier = Modifier.padding(paddingValues),
                    factory = { createWebView(context, uiState) },
                )
            }
        }
    }
}

private fun createWebView(
    context: Context,
    uiState: UniversalAddressLearnMoreState,
): WebView = WebView(context).apply {
    webViewClient = ExternalLinkWebViewClient(context.findActivity()!!)
    // The localhost base URL is what relative links in the HTML resolve against; the null last
    // argument leaves no history URL.
    loadDataWithBaseURL("http://localhost/", uiState.content.htmlContent, "text/html", "utf-8", null)
}
