/*
 * Renders a customer information details page in Compose from a view model's UI state flow. The
 * outer screen collects that state and the page-view ids with lifecycle awareness, reports a page
 * view on resume, and hands one-shot events to the view model together with a fragment supplier
 * for navigation. It then picks a loading, not-found, error or content layout from the state
 * flags. The content composable fills a lazy column with an optional content block followed by
 * either an HTML web view or a shop-in-shop page, whose column count comes from the available
 * width.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details.compose

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.rootContentScreen
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.countFittingColumns
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailsViewState
import com.renmero.mobile.android.feature.staticcontent.ui.details.StaticContentDetailsViewModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.shopinshop.util.shopInShopPage
import kotlinx.coroutines.flow.mapNotNull

@Composable
fun CustomerInformationDetailsScreen(viewModel: StaticContentDetailsViewModel = hiltViewModel(), resolveFragment: () -> Fragment) {
    OspThemeContent {
        // Captured here and passed down to the web view.
        val lifecycleOwner = LocalLifecycleOwner.current
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val reportPageViewEvent = viewModel.pageViewIds.collectAsStateWithLifecycle()
        val fileChooser = WebViewFileChooserKt.rememberWebViewFileChooser(r.of(currentComposer), 0)
        // The page view is reported each time the screen resumes, including a return from the
        // background; the pause/dispose callback is empty, so nothing is undone.
        LifecycleResumeEffect("CustomerInformationDetailsScreen") {
            viewModel.reportPageView()
            onPauseOrDispose {}
        }
        // The constant key keeps this collector running across recompositions instead of
        // restarting it. Events for which getContentIfNotHandled returns null are dropped, so only
        // the ones it still hands out reach navigate.
        LaunchedEffect("CustomerInformationDetailsEventsListener") {
            viewModel.events
                .mapNotNull { event -> event.getContentIfNotHandled() }
                .collect { viewModel.navigate(it, resolveFragment) }
        }
        ProvideImpressionFastState(reportPageViewEvent) {
            // Branches are checked in order and the first true flag wins. If isLoading and isError
            // are both true, only the loading screen shows. If no flag matches, nothing is drawn.
            when {
                uiState.isLoading -> LoadingScreen(modifier = Modifier.fillMaxSize().testTag("customer_information_detail_loading"))
                // The fragment is resolved only when the button is clicked, and its nav controller
                // pops this destination off the back stack.
                uiState.isNotFound -> EmptyOrErrorScreen(
                    modifier = Modifier.fillMaxSize().testTag("customer_information_detail_not_found"),
                    title = stringResource(R.string.scdCiTitle),
                    image = R.drawable.ic_illustration_no_products_found,
                    description = stringResource(R.string.scdBiDescription),
                    buttonText = stringResource(R.string.aliHiButtonNotFound),
                    onButtonClick = { resolveFragment().findNavController().popBackStack() }
                )
                // Retry calls loadContent again, which is expected to move the state back through
                // loading.
                uiState.isError -> EmptyOrErrorScreen(
                    modifier = Modifier.fillMaxSize().testTag("customer_information_detail_error"),
                    title = stringResource(R.string.scdInsufficientDataTitle),
                    image = R.drawable.ic_server_error_illustration,
                    description = stringResource(R.string.scdInsufficientDataDescription),
                    buttonText = stringResource(R.string.dfRetryBtn),
                    onButtonClick = viewModel::loadContent
                )
                // The lifecycle owner and file chooser captured above are threaded into the
                // content.
                uiState.isIdle() -> CustomerInformationDetailsContent(uiState, viewModel, lifecycleOwner, fileChooser, Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
fun CustomerInformationDetailsContent(
    screenState: CustomerInformationDetailsViewState,
    viewModel: StaticContentDetailsViewModel,
    lifecycleOwner: LifecycleOwner,
    fileChooser: (ValueCallback<Array<Uri>>, FileChooserParams) -> Unit,
    modifier: Modifier = Modifier
) {
    // rootContentScreen supplies the modifier and maximum width for the content; its third
    // argument is ignored.
    rootContentScreen(content = { contentModifier, maxWidth, _ ->
        val scrollState = rememberLazyListState()
        val itemArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_s2))
        val itemMinWidth = dimensionResource(R.dimen.item_min_width)
        val elementSpacing = dimensionResource(R.dimen.element_spacing)
        val density = LocalDensity.current
        val containerContentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.content_horizontal_padding),
            vertical = dimensionResource(R.dimen.dimen_s2) / 2
        )
        // Number of columns that fit into the available width of the panel
        val columns = remember(density, maxWidth) {
            // Recomputed only when density or maxWidth changes. The result sizes the grid of the
            // shop-in-shop page further down.
            countFittingColumns(density, itemMinWidth, maxWidth, containerContentPadding, itemArrangement)
        }
        LazyColumn(modifier = modifier.then(contentModifier), state = scrollState) {
            // A null block simply omits this item, and the rest of the column still renders.
            val contentBlock = screenState.contentBlockUiModel
            // The key carries the block id, so a different
            // block becomes a new item rather than reusing the old one's state.
            if (contentBlock != null) {
                item(key = "CustomerInformationDetailsScreen_ContentBlockComposable_${contentBlock.contentBlock.id}") {
                    ContentBlockComposable(
                        model = contentBlock,
                        onClick = viewModel::onContentBlockClick,
                    )
                }
            }
            // Static HTML content takes precedence. The shop-in-shop page is used only when there
            // is no static content, so the two are never shown together.
            if (screenState.staticContent != null) {
                // A fixed key keeps the same web view item, and its state, across recompositions.
                item(key = "StaticContentWebView") {
                    // Links clicked inside the page go to openUri with an empty parameter map. The
                    // `!!` relies on the null check just above.
                    StaticContentWebView(
                        url = screenState.hostUrlHtmlStaticContent,
                        htmlContent = screenState.staticContent!!.htmlContent,
                        onFileChooser = fileChooser,
                        lifecycleOwner = lifecycleOwner,
                        onLinkClicked = {
                            val params = emptyMap<String, String>()
                            viewModel.openUri(it, params)
                        }
                    )
                }
            } else if (screenState.shopInShopPage != null) {
                // Adds its items directly into this LazyColumn scope, using the padding, spacing
                // and column count computed above.
                shopInShopPage(
                    screenState.shopInShopPage,
                    containerContentPadding,
                    viewModel.presentationMapper,
                    viewModel,
                    elementSpacing,
                    columns
                )
            }
        }
    })
}
