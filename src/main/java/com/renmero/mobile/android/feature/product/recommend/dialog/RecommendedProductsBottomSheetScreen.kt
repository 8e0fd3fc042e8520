/*
 * Shows a bottom sheet with one original product followed by recommended product cards, all drawn
 * from a view model's state flow. The screen composable collects the state and a one-shot event
 * from the view model. It connects product card events, and quick add results posted by child
 * fragments, back to the view model. It then passes the state to the stateless content composable.
 * The content composable keeps no state of its own, so it can be previewed or tested with any
 * state value.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog

import android.os.Build
import android.os.Parcelable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.productview.ProductView
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.composables.ProductCard
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltTheme

import java.util.UUID

@Composable
fun RecommendedProductsBottomSheetScreen(
    fragmentProvider: () -> Fragment,
    onQuickAddHandled: () -> Unit,
    viewModel: RecommendedProductsBottomSheetViewModel = viewModel(),
) {
    AppTheme {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val uuid: UUID? = viewModel.pageViewId
        // rememberUpdatedState lets the impression provider always read the latest pageViewId
        // without restarting its content when the id changes.
        val uuidState = rememberUpdatedState(uuid)
        val result by viewModel.eventState.collectAsStateWithLifecycle()
        // The event wrapper is read on every recomposition, and only a non-null status enters the
        // branch below. The Idle event closes the sheet through the same callback as the close
        // button.
        val status = result.getContentIfNotHandled()
        if (status != null) {
            when (status) {
                is RecommendedProductsBottomSheetViewModel.BannerClicked.Idle -> {
                    onQuickAddHandled()
                }
            }
        }
        ProductCardEventEffect(
            fragmentProvider,
            viewModel.productCardDelegate,
            remember(uuid) { { uuid } },
        )
        // Listens for quick add results delivered to the child fragment manager
        FragmentResultListenerEffect(viewModel, fragmentProvider())
        ProvideImpressionFastState(uuidState) {
            RecommendedProductsBottomSheetContent(
                state = state,
                listener = viewModel.productCardDelegate,
                uuid = uuid,
                onCloseButtonClick = onQuickAddHandled,
            )
        }
        SaltNotifications(viewModel)
    }
}

@Composable
private fun FragmentResultListenerEffect(
    viewModel: RecommendedProductsBottomSheetViewModel,
    fragment: Fragment,
) {
    // Keying on the fragment registers the listener once per fragment instance. Binding it to the
    // view lifecycle owner unregisters it when the fragment's view is destroyed.
    LaunchedEffect(fragment) {
        fragment.childFragmentManager.setFragmentResultListener(
            "quick_add_request",
            fragment.viewLifecycleOwner,
        ) { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("arg_quick_add_result", BulkQuickAddStatus::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("arg_quick_add_result") as? BulkQuickAddStatus
            }
            viewModel.onQuickAddResult(result)
        }
    }
}

@Composable
fun RecommendedProductsBottomSheetContent(
    state: RecommendedProductsBottomSheetState?,
    listener: ProductListener,
    uuid: UUID?,
    onCloseButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .testTag("recommended_products_bottom_sheet")
            .background(SaltTheme.colors.background),
    ) {
        BottomSheetTitle(
            title = stringResource(R.string.recommended_products_title),
            onCloseClick = onCloseButtonClick,
        )
        // When state is null, only the title bar with its close button is shown.
        if (state != null) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("recommended_products_bottom_sheet_lazy_column"),
                verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
                contentPadding = PaddingValues(SaltTheme.spacing.medium),
            ) {
                item {
                    ProductView(state.originalProductViewContent)
                }
                // This spacer adds to the spacedBy gap, so the original product and the first card
                // are three medium spacing units apart: gap, spacer, gap.
                item {
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))
                }
                // Cards come from uiModels, not from recommendedProducts. Each test tag ends with
                // an underscore and the index, so the card at index 2 gets the suffix "_2".
                itemsIndexed(state.uiModels) { index, model ->
                    ProductCard(
                        index,
                        model,
                        Modifier.testTag(ProductCardTags.INSTANCE.productCardTag("recommended_products_bottom_sheet", "_$index")),
                        listener,
                        state.analyticsProductList,
                        pageViewId = uuid,
                    )
                }
            }
        }
    }
}
