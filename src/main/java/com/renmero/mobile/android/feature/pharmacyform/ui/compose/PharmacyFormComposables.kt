/*
 * Hosts a pharmacy questionnaire as a Compose form built around one embedded web view.
 * PharmacyForm collects the view model's content, dialog and result flows, creates the web view
 * once, and drives it from the content state: a waiting state loads a page limited to its base
 * URL, and a ready state posts data into that page. PharmacyNavigator separately consumes checkout
 * results and ends the hosting activity with a result intent. PharmacyFormContent places a scrim
 * strip above the form and can show a delete confirmation sheet, while PharmacyFormScreen picks
 * from the state whether the web view and the bottom buttons appear.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.compose

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyQuestionnaireViewModel
import com.renmero.mobile.android.feature.pharmacyform.ui.model.CheckoutState
import com.renmero.mobile.android.feature.pharmacyform.ui.model.DeletedProductComposableState
import com.renmero.mobile.android.feature.pharmacyform.ui.model.PharmacyFormAction
import com.renmero.mobile.android.feature.pharmacyform.ui.model.ProductIntegrationState
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.StateFlow

@Composable
fun PharmacyForm(
    requireActivity: () -> AppCompatActivity,
    viewModel: PharmacyQuestionnaireViewModel = hiltViewModel(),
) {
    // Stays null until the view model emits its first content state, which is why the Scaffold
    // body below renders nothing until then.
    val pharmacyState: ProductIntegrationState? by viewModel.contentStateFlow.collectAsStateWithLifecycle()
    val formState by viewModel.dialogStateFlow.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Remembered so recompositions reuse one web view and its loaded page; the listener is set
    // only here, so messages from the page reach viewModel.webViewCallback for as long as this
    // instance lives.
    val messageWebView = remember {
        MessageWebView(context).apply {
            messageListener = viewModel.webViewCallback
            clipToOutline = true
            isFocusableInTouchMode = true
        }
    }

    // Called on every composition, but its effect has a constant key, so result collection starts
    // once and lasts as long as this composable stays in composition.
    PharmacyNavigator(requireActivity, viewModel.resultStateFlow, messageWebView)

    // Keyed on the state value, so it reruns only when a state unequal to the previous one
    // arrives; re-emitting an equal ReadyToIntegrate posts nothing again. Other states leave the
    // web view's current page as it is.
    LaunchedEffect(pharmacyState) {
        when (val state = pharmacyState) {
            is ProductIntegrationState.ReadyToIntegrate -> messageWebView.postMessage(state.webViewData)
            is ProductIntegrationState.WaitingForIntegrate -> messageWebView.loadPage(
                state.url,
                setOf(state.baseUrl),
                false,
            )

            else -> Unit
        }
    }
    // The view model is passed as the NotificationHandler, so it supplies the notifications shown
    // by PharmacyFormContent.
    Scaffold { padding ->
        // Nothing is shown until the first product state arrives.
        PharmacyFormContent(
            pharmacyState ?: return@Scaffold,
            formState,
            messageWebView,
            viewModel,
            Modifier.padding(padding),
            onDeleteConfirmationClose = viewModel::closeDeleteConfirmation,
            onItemDeleteClick = viewModel::requestDelete,
            onCloseClick = viewModel::onBackPressed,
            onContinueClick = viewModel::confirmContinue,
            onRetryButtonClick = viewModel::onSelectionChanged,
            onDeleteConfirmationConfirm = {
                viewModel.handleProductAction(PharmacyFormAction.DELETE_REQUEST)
            },
        )
    }
}

@Composable
private fun PharmacyNavigator(
    requireActivity: () -> AppCompatActivity,
    event: StateFlow<EventState<CheckoutState>>,
    webView: MessageWebView,
) {
    // Collection ends when this composable leaves composition. Events already consumed by
    // getContentIfNotHandled are skipped, so a new collector does not finish the activity twice.
    LaunchedEffect("PharmacyForm") {
        // Each event is handled only once.
        event
            .mapNotNull { it.getContentIfNotHandled() }
            .collect { value ->
                when (value) {
                    is CheckoutState.CheckoutResult.Success -> {
                        // The listener is cleared first so that, once a result is chosen, further
                        // messages from the page no longer reach the view model.
                        webView.clearMessageListener()
                        Intent()
                            .putExtra(
                                "pharmacy_form_result",
                                value.fallbackMessage,
                            ).let { intent ->
                                requireActivity().run {
                                    // The caller receives RESULT_OK with the success's
                                    // fallbackMessage under the "pharmacy_form_result" key.
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                    }

                    // Matched by equality rather than by type, unlike the other two branches, so
                    // only this single instance takes this branch.
                    CheckoutState.CheckoutResult.BasketError.InitializationError -> {
                        webView.clearMessageListener()
                        Intent()
                            .putExtra(
                                "pharmacy_unknown_error",
                                true,
                            )
                            .let { intent ->
                                requireActivity().run {
                                    // Both error branches return this same result code. The caller
                                    // tells them apart by "pharmacy_unknown_error": true here, and
                                    // false in the below-minimum branch, which also adds the
                                    // checkout group.
                                    setResult(67, intent)
                                    finish()
                                }
                            }
                    }

                    is CheckoutState.CheckoutResult.BasketError.BasketBelowMinimum -> {
                        webView.clearMessageListener()
                        Intent()
                            .putExtra(
                                "pharmacy_unknown_error",
                                false,
                            )
                            .putExtra(
                                "pharmacy_checkout_group_with_minimum_not_met",
                                value.checkoutGroupType,
                            )
                            .let { intent ->
                                requireActivity().run {
                                    setResult(67, intent)
                                    finish()
                                }
                            }
                    }

                    else -> {}
                }
            }
    }
}

/**
 * Stateless: everything it shows comes from the two state arguments, and every user action is
 * reported through the callbacks, which default to doing nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PharmacyFormContent(
    pharmacyState: ProductIntegrationState,
    deletedState: DeletedProductComposableState,
    webView: WebView,
    notificationHandler: NotificationHandler,
    modifier: Modifier = Modifier,
    onDeleteConfirmationClose: () -> Unit = {},
    onItemDeleteClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    onRetryButtonClick: () -> Unit = {},
    onDeleteConfirmationConfirm: () -> Unit = {},
) {
    Box(modifier = modifier) {
        Column {
            // Weight 1f makes this strip take all column height the form does not use and tints it
            // like a sheet scrim, so the form sits at the bottom like a sheet. For example, a form
            // needing 400 of 1000 available pixels leaves a 600-pixel scrim.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(BottomSheetDefaults.ScrimColor),
            )
            PharmacyFormScreen(
                pharmacyState = pharmacyState,
                webView = webView,
                onHeaderBackClick = onCloseClick,
                onContinueClick = onContinueClick,
                onRetryButtonClick = onRetryButtonClick,
                onDeleteConfirmationConfirm = onDeleteConfirmationConfirm,
            )

            // Hidden is refused, so the user cannot swipe the sheet away; it goes away only when
            // deletedState.show turns false. skipPartiallyExpanded makes it open straight to full
            // height.
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { it != SheetValue.Hidden },
            )

            if (deletedState.show) {
                BottomSheet(sheetState, true) {
                    Box {
                        Footer.DeleteConfirmationScreen(
                            deletedState.name,
                            deletedState.isLoading,
                            onDeleteConfirmationClose,
                            onDeleteConfirmationClose,
                            onItemDeleteClick,
                            onDeleteConfirmationClose,
                            r.of(currentComposer),
                            0,
                            0,
                        )
                        // While the sheet is shown, notifications are drawn inside it; the check
                        // below keeps a second copy out of the outer box, so only one is ever
                        // composed.
                        SaltNotifications(notificationHandler)
                    }
                }
            }
        }
        if (!deletedState.show) {
            SaltNotifications(notificationHandler)
        }
    }
}

@Composable
public fun PharmacyFormScreen(
    pharmacyState: ProductIntegrationState,
    webView: WebView,
    modifier: Modifier = Modifier,
    onHeaderBackClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    onRetryButtonClick: () -> Unit = {},
    onDeleteConfirmationConfirm: () -> Unit = {},
) {
    // animateContentSize smooths the height change when a new state adds or removes the web view
    // or the bottom buttons.
    Column(
        modifier = modifier.animateContentSize(),
    ) {
        TitleWithLoaderKt.TitleWithLoader(pharmacyState, onHeaderBackClick, r.of(currentComposer), 0)
        // A non-filling weight lets this column shrink to its content but never grow past the
        // space the title leaves.
        Column(
            modifier = Modifier.weight(1f, false),
        ) {
            PharmacyFormWebView(Modifier.weight(1f, false), pharmacyState, webView)

            // Buttons appear only for WebViewUnavailable, TechnicalFailure and Saved. Combined
            // with getIFrameVisibility, WebViewUnavailable shows buttons without the web view,
            // while TechnicalFailure shows both.
            if (isBottomSectionVisible(pharmacyState)) {
                PharmacyBottomSection.ButtonsWithText(
                    pharmacyState,
                    onContinueClick,
                    onDeleteConfirmationConfirm,
                    onRetryButtonClick,
                    r.of(currentComposer),
                    0,
                )
            }
        }
    }
}

/**
 * Only ShipmentTooEarlyRemovingProduct and WebViewUnavailable hide the web view; every other
 * state, including ones added later, shows it.
 */
@Composable
private fun getIFrameVisibility(pharmacyState: ProductIntegrationState): Boolean =
    when (pharmacyState) {
        is ProductIntegrationState.ShipmentTooEarlyRemovingProduct, is ProductIntegrationState.WebViewUnavailable -> false
        else -> true
    }

@Composable
private fun isBottomSectionVisible(pharmacyState: ProductIntegrationState): Boolean =
    when (pharmacyState) {
        is ProductIntegrationState.WebViewUnavailable,
        is ProductIntegrationState.TechnicalFailure,
        is ProductIntegrationState.Saved,
        -> true

        else -> false
    }

@Composable
private fun PharmacyFormWebView(modifier: Modifier, pharmacyState: ProductIntegrationState, webView: WebView) {
    // When hidden, the AndroidView leaves composition, but the web view itself lives on in
    // PharmacyForm's remember, so the factory reattaches that same instance when it is shown
    // again.
    if (getIFrameVisibility(pharmacyState)) {
        AndroidView(
            factory = { webView },
            modifier = modifier,
        )
    }
}
