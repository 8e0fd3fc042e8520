/*
 * Shows a store-picking web page inside a WebView and turns what happens there into navigation
 * callbacks and dialogs. Events from the page's client go to handleUiEvent: in-app links ask the
 * view model to select a store, and external links are held as a pending Uri. The view model's
 * state then decides whether to confirm the store, show the invalid-store dialog, or ask the user
 * to approve a change. That approval leads to a second selectStore call with changeApproved set.
 * Each dialog is driven by its own saveable state, where null or false means hidden.
 */
package com.renmero.mobile.android.feature.storeselector.ui

import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.appBar
import com.renmero.mobile.android.core.ui.appBarWithBackButton
import com.renmero.mobile.android.lib.storeselector.domain.StoreSelectorAction
import com.renmero.mobile.android.lib.storeselector.ui.StoreSelectorViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun StoreSelectorScreen(
    showBackButton: Boolean,
    createClient: (onEvent: (StoreSelectionState) -> Unit) -> StoreSelectorWebViewClient,
    onBack: () -> Unit,
    onStoreConfirmed: (storeId: String, update: Boolean) -> Unit,
    onUriOpen: (Uri) -> Unit,
    viewModel: StoreSelectorViewModel = hiltViewModel(),
) {
    // All three dialog states are rememberSaveable, so an open dialog and its Uri or store id come
    // back after the screen is recreated.
    val pendingUri = rememberSaveable { createUriState() }
    val showInvalidStore = rememberSaveable { createShowInvalidState() }
    val storeIdToConfirm = rememberSaveable { createStoreIdState() }

    // trackPageView runs on every resume, so coming back from the background counts as another
    // view.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackPageView()
    }

    val status by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on status, so the effect reruns only when the emitted value differs from the previous
    // one, and the same action is not handled twice by recomposition.
    LaunchedEffect(status) {
        // status is a delegated property, so Kotlin cannot smart-cast it and each branch casts
        // again. StoreChanged reports update=true, while StoreIdAlreadyPresent reports
        // update=false.
        when (status) {
            is StoreSelectorAction.StoreChanged ->
                onStoreConfirmed((status as StoreSelectorAction.StoreChanged).storeId, true)

            is StoreSelectorAction.StoreIdAlreadyPresent ->
                onStoreConfirmed((status as StoreSelectorAction.StoreIdAlreadyPresent).storeId, false)

            is StoreSelectorAction.Dismissed -> setShowInvalidStore(showInvalidStore, true)

            is StoreSelectorAction.StoreIdChangeRequireUserConfirmation ->
                setStoreIdToConfirm(storeIdToConfirm, (status as StoreSelectorAction.StoreIdChangeRequireUserConfirmation).storeId)

            else -> Unit
        }
    }

    Scaffold(
        topBar = {
            val title = stringResource(ResourceIds.storeSelectorTitle)
            if (showBackButton) appBarWithBackButton(
                title = title,
                onBackClick = onBack,
            ) else appBar(title = title)
        },
    ) { padding ->
        StoreSelectorWebView(
            url = stringResource(ResourceIds.storeSelectorUrl),
            createClient = createClient,
            onEvent = { event -> handleUiEvent(viewModel, pendingUri, event) },
            modifier = Modifier
                .consumeWindowInsets(padding)
                .fillMaxSize(),
        )
    }

    // Copying the state into a local gives the dialog lambdas a non-null uri that stays fixed even
    // if the state later changes.
    val uri = pendingUri.value
    if (uri != null) {
        StoreSelectorDialogs.NonOspStoreDialog(
            { dismissAndOpenUri(onUriOpen, uri, pendingUri) },
            { clearPendingUri(pendingUri) },
            r.of(currentComposer), 0,
        )
    }

    // Only the dialog's dismiss callback clears this flag, so repeated Dismissed actions just keep
    // it shown.
    if (showInvalidStore.value) {
        StoreSelectorDialogs.InvalidStoreDialog(
            { dismissInvalidStore(showInvalidStore) },
            r.of(currentComposer), 0,
        )
    }

    val storeId = storeIdToConfirm.value
    if (storeId != null) {
        // Accepting re-selects with approval, while declining only hides the dialog and leaves the
        // view model's state as it is.
        StoreSelectorDialogs.ChangeStoreConfirmationDialog(
            { confirmStore(viewModel, storeId, storeIdToConfirm) },
            { clearStoreIdToConfirm(storeIdToConfirm) },
            r.of(currentComposer), 0,
        )
    }
}

@Composable
internal fun StoreSelectorWebView(
    url: String,
    createClient: (onEvent: (StoreSelectionState) -> Unit) -> StoreSelectorWebViewClient,
    onEvent: (StoreSelectionState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scope is cancelled when this composable leaves composition, which also cancels any
    // pending scroll-pin timer.
    val scope = rememberCoroutineScope()
    // The factory runs once, so the client would otherwise keep the first onEvent. Reading through
    // this state always reaches the latest lambda.
    val currentOnEvent by rememberUpdatedState(onEvent)
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                val client = createClient { event -> currentOnEvent(event) }
                // Listeners are attached before loadUrl so the first page load is already pinned
                // and timed.
                configureWebView(client, scope)
                webViewClient = client
                loadUrl(url)
            }
        },
        modifier = modifier,
        onRelease = WebView::destroy,
    )
}

// Keeps the page pinned to the top until the user interacts with it
// or 5 seconds have passed since the last page load finished.
private fun WebView.configureWebView(
    client: StoreSelectorWebViewClient,
    scope: CoroutineScope,
) {
    // Only releaseScrollPin changes this flag, and it only sets it to false. Once released, the
    // pin never comes back for this WebView.
    var scrollToTop = true
    var scrollPinJob: Job? = null
    fun releaseScrollPin() {
        scrollToTop = false
    }
    settings.setNeedInitialFocus(false)
    // Each input listener returns false, so the WebView still receives the touch, key or motion
    // event after the pin is released.
    setOnTouchListener { _, _ ->
        releaseScrollPin()
        false
    }
    setOnKeyListener { _, _, _ ->
        releaseScrollPin()
        false
    }
    setOnGenericMotionListener { _, _ ->
        releaseScrollPin()
        false
    }
    // While pinned, any scroll away from the top is undone. For example, a jump to scrollY=800
    // caused by the page snaps back to 0.
    setOnScrollChangeListener { view, _, scrollY, _, _ ->
        if (scrollToTop && scrollY != 0) {
            view.scrollTo(0, 0)
        }
    }
    // Each finished load cancels the previous timer, so the five seconds count from the last one.
    // With loads finishing at 0 s and 3 s, the pin is released at 8 s.
    client.setPageFinishedListener {
        scrollPinJob?.cancel()
        scrollPinJob = scope.launch {
            delay(5000.milliseconds)
            releaseScrollPin()
        }
    }
}

/**
 * Neither branch updates the screen directly. A store id reaches the dialogs through the view
 * model's state, and a Uri reaches them through pendingUri.
 */
private fun handleUiEvent(
    viewModel: StoreSelectorViewModel,
    pendingUri: MutableState<Uri?>,
    event: StoreSelectionState,
) {
    when (event) {
        is StoreSelectionState.InAppLinkEvent -> {
            // This call has no approval, so a change the view model judges sensitive comes back as
            // StoreIdChangeRequireUserConfirmation.
            viewModel.selectStore(event.storeId)
        }
        is StoreSelectionState.ExternalLinkEvent -> {
            setUri(pendingUri, event.uri)
        }
    }
}

private fun dismissAndOpenUri(
    onUriOpen: (Uri) -> Unit,
    uri: Uri,
    pendingUri: MutableState<Uri?>,
) {
    // The pending Uri is cleared first so the dialog is gone before the Uri is handed on.
    setUri(pendingUri, null)
    onUriOpen(uri)
}

private fun clearPendingUri(pendingUri: MutableState<Uri?>) {
    setUri(pendingUri, null)
}

private fun dismissInvalidStore(showInvalidStore: MutableState<Boolean>) {
    setShowInvalidStore(showInvalidStore, false)
}

private fun confirmStore(
    viewModel: StoreSelectorViewModel,
    storeId: String,
    storeIdToConfirm: MutableState<String?>,
) {
    // The id is cleared before the approved selection, so the dialog is hidden whatever the view
    // model emits next.
    setStoreIdToConfirm(storeIdToConfirm, null)
    viewModel.selectStore(storeId, changeApproved = true)
}

private fun clearStoreIdToConfirm(storeIdToConfirm: MutableState<String?>) {
    setStoreIdToConfirm(storeIdToConfirm, null)
}

private fun createUriState(): MutableState<Uri?> = mutableStateOf(null)

/**
 * This and the other setters write straight to the state, which makes Compose recompose the
 * dialogs that read it.
 */
private fun setUri(
    state: MutableState<Uri?>,
    value: Uri?,
) {
    state.value = value
}

private fun createShowInvalidState(): MutableState<Boolean> = mutableStateOf(false)

private fun setShowInvalidStore(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun createStoreIdState(): MutableState<String?> = mutableStateOf(null)

private fun setStoreIdToConfirm(
    state: MutableState<String?>,
    value: String?,
) {
    state.value = value
}
