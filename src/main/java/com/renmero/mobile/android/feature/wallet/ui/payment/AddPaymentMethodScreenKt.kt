/*
 * Renders the add-payment-method flow from a PaymentFormState: a spinner while loading, an error
 * view whose primary button calls onPrimaryClick, or a WebView hosting the payment page once a
 * session is loaded. AddPaymentMethodScreen only chooses among these by state. PaymentWebView
 * builds one WebView, hands the session and every callback to AddPaymentWebViewClient, and loads
 * the session's url once the view exists. Outcomes reach the caller only through the callbacks.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment

import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.i5
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.ui.payment.AddPaymentWebViewClient
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.lib.payment.model.PaymentFormState
import com.renmero.mobile.android.lib.payment.model.PaymentSession
import com.renmero.mobile.android.salt.theme.SaltTheme

import timber.log.Timber

/**
 * Keeps no state of its own and forwards each callback unchanged, so only a new state from the
 * caller moves the screen between spinner, error view and page.
 */
@Composable
internal fun AddPaymentMethodScreen(
    state: PaymentFormState,
    onPrimaryClick: () -> Unit,
    onCancel: () -> Unit,
    onSuccess: (shopperCookie: String) -> Unit,
    onError: (error: String) -> Unit,
    onExternalUrl: (url: String) -> Unit,
    onPageLoaded: () -> Unit = {},
) {
    Box(
        modifier = i5.m(Modifier)
            .fillMaxSize(),
    ) {
        when (state) {
            is PaymentFormState.Loaded -> PaymentWebView(
                state = state.payload,
                enabled = state.enabled,
                onSuccess = onSuccess,
                onError = onError,
                onExternalUrl = onExternalUrl,
                onCancel = onCancel,
                onPageLoaded = onPageLoaded,
            )

            is PaymentFormState.Ready -> {
                // The Ready branch shows the error view, with the state's url as its title and the
                // shared error subtitle; the test tag lets UI tests find it.
                EmptyOrError(
                    title = state.url,
                    modifier =
                        Modifier
                            .padding(
                                horizontal = SaltTheme.spacing.medium,
                                vertical = SaltTheme.spacing.small,
                            ).testTag("add_payment_method_error_view"),
                    subtitleString = stringResource(ResourceIds.errorSubtitle),
                    onPrimaryButtonClick = onPrimaryClick,
                )
            }

            is PaymentFormState.Loading -> CircularProgressIndicator(
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .testTag("add_payment_method_loading_spinner"),
                color = SaltTheme.colors.primary,
            )
        }
    }
}

@Suppress("UNNECESSARY_SAFE_CALL", "RedundantSuppression", "EmptyFunctionBlock")
@Composable
internal fun PaymentWebView(
    state: PaymentSession,
    enabled: Boolean,
    onSuccess: (shopperCookie: String) -> Unit,
    onError: (error: String) -> Unit,
    onExternalUrl: (url: String) -> Unit,
    onCancel: () -> Unit,
    onPageLoaded: () -> Unit = {},
) {
    val context = LocalContext.current
    // Remembered so the client built below keeps one parser across recompositions.
    val uriParser = remember { StringToUriMapper() }

    // Built once inside an unkeyed remember, so later recompositions with a new session or new
    // callbacks do not rebuild it, and the client keeps the values captured on first composition.
    // A null result marks failed construction and drives both effects below.
    val webView =
        remember {
            // Catching RuntimeException turns a construction failure into null instead of crashing
            // the composition.
            try {
                WebView(context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    with(settings) {
                        @Suppress("SetJavaScriptEnabled")
                        javaScriptEnabled = true
                        // Blocks local file and content access inside the WebView
                        if (enabled) {
                            allowFileAccess = false
                            allowContentAccess = false
                        }
                    }
                    // Outcome handling is delegated to the client, which receives the session, all
                    // callbacks and the shared uriParser.
                    webViewClient =
                        AddPaymentWebViewClient(
                            paymentSession = state,
                            onSuccess = onSuccess,
                            onError = onError,
                            onExternalUrl = onExternalUrl,
                            onCancel = onCancel,
                            uriParser = uriParser,
                            onPageLoaded = onPageLoaded,
                        )
                }
            } catch (e: RuntimeException) {
                Timber.e(e, "WebView initialisation failed \u2013 likely Android 16 ResourcesImpl redirect bug")
                null
            }
        }

    // Keyed on webView, so the page load or the error report runs once for the remembered value,
    // not on every recomposition. Without a WebView, onError is called and nothing is shown,
    // because the AndroidView below is skipped too.
    LaunchedEffect(webView) {
        with(state) {
            if (webView == null) {
                onError("")
            } else {
                webView.loadUrl(url)
            }
        }
    }

    // Destroys the WebView when this composable leaves the composition; the safe call skips the
    // failed-construction case.
    DisposableEffect(webView) {
        onDispose {
            webView?.destroy()
        }
    }

    // The factory returns the already-built instance, so the view configured above and the one
    // destroyed in onDispose are the same object.
    webView?.let { nonNullWebView ->
        AndroidView(
            factory = { nonNullWebView },
            modifier =
                Modifier
                    .fillMaxSize()
                    .testTag("add_payment_method_webview"),
        )
    }
}
