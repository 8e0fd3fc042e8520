/*
 * Builds the browse-categories loading skeletons and a design preview of the loaded screen. The
 * object exposes three stored composable lambdas, and each one only calls a private composable.
 * The loading column stacks a number of skeleton rows chosen by the window's spacing scale. It
 * hides the rows from accessibility behind one announced node. The preview feeds
 * BrowseCategoriesContent a fixed Success state, an image URL builder that ignores its inputs, and
 * callbacks that do nothing.
 */
package com.renmero.mobile.android.feature.browse.ui.categories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.testTag

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeletonContent
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeletonContent
import com.renmero.mobile.android.salt.theme.LocalWindowType
import com.renmero.mobile.android.salt.theme.PageMarginType
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.SpacingScale

internal object BrowseCategoriesComposables {
    /**
     * Each lambda is created once when the object initialises, so every read returns the same
     * function value instead of a new lambda.
     */
    internal val loadingPreviewLambda: @Composable () -> Unit = {
        loadingSkeletonPreview()
    }
    /**
     * Typed as a LazyItemScope receiver so it can be passed as a lazy list item's content,
     * although its body uses nothing from that scope.
     */
    internal val lazyLoadingItemLambda: @Composable LazyItemScope.() -> Unit = {
        lazyLoadingItems()
    }
    internal val screenPreviewLambda: @Composable () -> Unit = {
        browseCategoriesScreenPreview()
    }

    @Composable
    private fun loadingSkeletonPreview() {
        // The row uses the standard page margin on both sides and one spacing unit above and
        // below. Its placeholders are vertically centred and 4x spacing apart.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = SaltTheme.spacing.pageMargins(PageMarginType.Standard),
                        vertical = SaltTheme.spacing.spacingUnit,
                    ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacing4x),
        ) {
            // The icon placeholder is a fixed square whose size comes from getIconSize().
            SaltImageSkeletonContent(
                modifier = Modifier.size(getIconSize()),
            )
            // The Row measures the icon first, so fillMaxWidth here takes only the width left over
            // after the icon.
            SaltTypographySkeletonContent(
                modifier = Modifier.fillMaxWidth(),
                style = SaltTheme.typography.body,
            )
        }
    }

    @Composable
    private fun lazyLoadingItems() {
        // The string is read here because the semantics properties lambda below is not composable
        // and cannot call stringResource.
        val loadingDescription = stringResource(R.string.browse_categories_loading)
        // clearAndSetSemantics removes the semantics of every skeleton row inside. Accessibility
        // then sees a single node that reads the loading text. As a polite live region, it is
        // announced when it appears without cutting off current speech.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clearAndSetSemantics(
                        properties = { applyLoadingSemantics(loadingDescription = loadingDescription) },
                    ),
        ) {
            // The number of skeleton rows depends on the current window's spacing scale
            val loadingItemsCount =
                when (LocalWindowType.current.spacingScale) {
                    // Example: a Regular window draws 12 rows and a Spacious one 24. Any scale not
                    // listed here falls to the else branch and draws 36.
                    SpacingScale.Compact -> 8
                    SpacingScale.Regular -> 12
                    SpacingScale.Spacious -> 24
                    else -> 36
                }

            // The rows are placed in a plain Column, not a lazy list, so all of them are composed
            // at once.
            repeat(loadingItemsCount) {
                BrowseCategorySkeletonItem()
            }
        }
    }

    @Composable
    private fun browseCategoriesScreenPreview() {
        // Sample content block for the preview, with most fields null or zero.
        val contentBlockUiModel =
            ContentBlockUiModel(
                contentBlock =
                    ContentBlock(
                        id = "contentBlock",
                        type = "contentBlock",
                        details = ContentBlock.ContentBlockDetails(null, null, null, null),
                        null,
                        null,
                        null,
                    ),
                viewportLimited = true,
                0,
                0,
                0,
                null,
                "contentBlock",
            )
        // A single campaign with placeholder text and an empty urls list, used as the whole
        // campaigns list.
        val MenuCampaign =
            MenuCampaign(
                trackingIdentifier = "MenuCampaign",
                url = "MenuCampaign",
                badgeColour = "MenuCampaign",
                textColour = "MenuCampaign",
                campaignId = "campaignId",
                urls = listOf(),
            )
        // The all-categories entry is passed separately from the sections list.
        val allCategory =
            Category(
                name = "allCategory",
                key = "allCategory",
                sequence = 1,
                parentSequence = 1,
                parentName = null,
                drawableRes = R.drawable.ic_all_categories,
                children = null,
                categoryType = CategoryType.DefaultCategory,
            )
        // The state is Success, so the real loaded layout is drawn instead of skeletons. The two
        // sections differ only in categoryType (Promotion and Coupons), so both kinds appear.
        // rememberLazyListState starts the list at the top.
        BrowseCategoriesContent(
            state =
                BrowseCategoriesState(
                    state = BrowseCategoriesState.ViewState.Success,
                    allCategory = allCategory,
                    sections =
                        listOf(
                            Category(
                                name = "categories",
                                key = "categories",
                                sequence = 1,
                                parentSequence = 1,
                                parentName = null,
                                drawableRes = R.drawable.ic_category,
                                children = null,
                                categoryType = CategoryType.Promotion,
                            ),
                            Category(
                                name = "categories",
                                key = "categories",
                                sequence = 1,
                                parentSequence = 1,
                                parentName = null,
                                drawableRes = R.drawable.ic_category,
                                children = null,
                                categoryType = CategoryType.Coupons,
                            ),
                        ),
                    campaigns = listOf(MenuCampaign),
                    contentBlock = contentBlockUiModel,
                    showProductCount = true,
                ),
            listState = rememberLazyListState(),
            textProvider = EmptyTextProvider(),
            onCategoryClick = { category: Category -> ignoreCategoryClick(category) },
            onDisplayCampaignClick = { menuCampaign: MenuCampaign, index: Int -> ignoreCampaignClick(menuCampaign, index) },
            onBackClicked = { noOpAction() },
            onDismissClicked = { noOpSecondaryAction() },
        )
    }

    /**
     * These handlers return Unit and ignore their arguments, so back, dismiss, category and
     * campaign taps in the preview do nothing.
     */
    private fun noOpAction() = Unit
    private fun noOpSecondaryAction() = Unit

    private fun ignoreCategoryClick(category: Category) = Unit
    private fun ignoreCampaignClick(
        menuCampaign: MenuCampaign,
        index: Int,
    ) = Unit

    /**
     * The preview's UrlBuilder ignores both the template and the viewport width, so no real image
     * URL is built.
     */
    private class EmptyTextProvider : UrlBuilder {
        override fun buildUrl(
            urlTemplate: String,
            viewportWidth: Int,
        ): String {
            return ""
        }
    }

    /**
     * Applied inside clearAndSetSemantics, so these three properties are the only semantics the
     * loading column exposes.
     */
    private fun SemanticsPropertyReceiver.applyLoadingSemantics(loadingDescription: String) {
        liveRegion = LiveRegionMode.Polite
        contentDescription = loadingDescription
        // The fixed tag lets UI tests find the loading column no matter how many rows it holds.
        testTag = "BrowseCategories_Loading"
    }
}
