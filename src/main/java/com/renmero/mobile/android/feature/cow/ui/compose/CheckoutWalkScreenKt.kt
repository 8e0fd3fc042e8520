/*
 * Builds the checkout walk screen and a set of fixed preview states for it. CheckoutWalkScreen
 * calls onSuccessShown once when it enters composition. It then shows CheckoutWalkPager on its own
 * when the walk state asks for a continue button, and otherwise places the same pager inside
 * SummaryView, which draws the basket summary from summaryState. The create functions build fixed
 * states with two pages, and the lazy vals build each state only on first access.
 */
package com.renmero.mobile.android.feature.cow.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.feature.cow.ui.BasketSummaryState
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkState
import com.renmero.mobile.android.feature.cow.ui.model.CheckoutWalkUI
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.lib.summarywidget.model.AmountData
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.CloseSource
import com.renmero.mobile.android.lib.summarywidget.model.LabelData
import com.renmero.mobile.android.lib.summarywidget.model.SingleContent
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryView
import com.renmero.mobile.android.salt.components.button.ButtonStyle2

import java.util.UUID

/**
 * Kotlin's lazy calls createPreviewState on the first read of previewState.value and returns that
 * same instance on every later read; the default mode synchronizes that first call.
 */
val previewState = lazy(::createPreviewState)

/**
 * Holds two pages with the first one current, the badge hidden and the continue button shown, so
 * CheckoutWalkScreen takes its pager-only branch with this state.
 */
fun createPreviewState(): CheckoutWalkState.WithBasketInfo {
    return CheckoutWalkState.WithBasketInfo(
        checkoutWalk = CheckoutWalkUI(
            pages = listOf(getTwoSectionPage(), getSingleSectionPage()),
            shouldShowPharmacyBadge = false,
            shouldShowContinueButton = true,
            currentPage = 0
        ),
        contentBlockUiModel = null
    )
}

/**
 * Differs from createPreviewState only in setting shouldShowPharmacyBadge to true; pages, the
 * current page and the continue button match.
 */
fun createLoadingPreviewState(): CheckoutWalkState.WithBasketInfo {
    return CheckoutWalkState.WithBasketInfo(
        checkoutWalk = CheckoutWalkUI(
            pages = listOf(getTwoSectionPage(), getSingleSectionPage()),
            shouldShowPharmacyBadge = true,
            shouldShowContinueButton = true,
            currentPage = 0
        ),
        contentBlockUiModel = null
    )
}

/**
 * Holds a Refund-type total and one summary line of type Items, all with literal text. The
 * carousel list is empty.
 */
fun createSummaryPreviewState(): BasketSummaryState.Success {
    return BasketSummaryState.Success(
        summary = SummaryWidgetContent(
            BasketTotalPrice(
                "25.00\u20ac",
                "ext vat",
                type = BasketTotalPrice.Type.Refund
            ),
            singleContent = SingleContent(
                listOf(
                    SummaryLineUI(
                        LabelData(text = "Product 1", label = "Exclusive Tax Note"),
                        AmountData("Net Formatted Money"),
                        type = SummaryItem.Type.Items
                    )
                )
            )
        ),
        productCarouselDTOs = emptyList()
    )
}

/**
 * summaryState and summaryHeight are read only when the continue button is hidden. All callbacks
 * are passed straight through to the pager or the summary widget, and onPrimaryAction serves both
 * the pager and the summary button.
 */
@Composable
fun CheckoutWalkScreen(
    state: CheckoutWalkState.WithBasketInfo,
    summaryState: BasketSummaryState.Success,
    contentBlockUUID: UUID? = null,
    summaryHeight: Float?,
    onPagePsa: () -> Unit,
    productViewMapper: ProductViewMapper,
    productCardView: ProductCardContract,
    productCarouselView: ProductCarouselComposable,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    onSummaryClicked: (String?) -> Unit,
    onSummaryRetry: () -> Unit,
    onSummaryDismissed: (CloseSource) -> Unit,
    onPageChanged: (Int) -> Unit,
    onSuccessShown: () -> Unit,
    onDismiss: (() -> Unit)? = null
) {
    // The key is the constant Unit, so recomposition never restarts this effect. onSuccessShown
    // runs once per entry into composition and runs again only if the screen leaves composition
    // and comes back.
    LaunchedEffect(Unit) {
        onSuccessShown()
    }
    // For example, createPreviewState sets shouldShowContinueButton to true, so only the pager is
    // drawn. A state with false wraps the pager in SummaryView, whose button uses the
    // checkout_walk_summary_button text and the Action style.
    if (state.checkoutWalk.shouldShowContinueButton) {
        // Inside this branch the shouldShowContinueButton argument is always true, and in the else
        // branch it is always false, so the pager gets the branch that was chosen.
        CheckoutWalkPager(
            pages = state.checkoutWalk.pages,
            productViewMapper = productViewMapper,
            shouldShowContinueButton = state.checkoutWalk.shouldShowContinueButton,
            shouldShowPharmacyBadge = state.checkoutWalk.shouldShowPharmacyBadge,
            currentPage = state.checkoutWalk.currentPage,
            onPageChanged = onPageChanged,
            onPagePsa = onPagePsa,
            productCardView = productCardView,
            productCarouselView = productCarouselView,
            contentBlockUUID = contentBlockUUID,
            contentBlockUiModel = state.contentBlockUiModel,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction,
            onTertiaryAction = onTertiaryAction,
            onDismiss = onDismiss
        )
    } else {
        // The summary widget hosts the pager as its content
        SummaryView(
            summaryWidgetContent = summaryState.summary,
            buttonText = stringResource(R.string.checkout_walk_summary_button),
            buttonStyle = ButtonStyle2.Action,
            height = summaryHeight,
            onButtonClicked = onPrimaryAction,
            onRetry = onSummaryRetry,
            onItemClicked = onSummaryClicked,
            onDismissed = onSummaryDismissed
        ) {
            // Takes the same arguments as the pager call in the first branch. A new pager
            // parameter has to be added to both calls, or the two branches will behave
            // differently.
            CheckoutWalkPager(
                pages = state.checkoutWalk.pages,
                productViewMapper = productViewMapper,
                shouldShowContinueButton = state.checkoutWalk.shouldShowContinueButton,
                shouldShowPharmacyBadge = state.checkoutWalk.shouldShowPharmacyBadge,
                currentPage = state.checkoutWalk.currentPage,
                onPageChanged = onPageChanged,
                onPagePsa = onPagePsa,
                productCardView = productCardView,
                productCarouselView = productCarouselView,
                contentBlockUUID = contentBlockUUID,
                contentBlockUiModel = state.contentBlockUiModel,
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction,
                onTertiaryAction = onTertiaryAction,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * Calls createLoadingPreviewState only on the first read of its value.
 */
val loadingPreviewState = lazy(::createLoadingPreviewState)

/**
 * Calls createSummaryPreviewState only on the first read of its value.
 */
val summaryPreviewState = lazy(::createSummaryPreviewState)
