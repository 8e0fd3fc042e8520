/*
 * Renders a scrollable browse list from view-model state and turns view-model events into
 * navigation calls. BrowseCategoriesScreen ties the lifecycle-driven analytics calls, state
 * collection and callbacks to the view model, then hands everything to BrowseCategoriesContent.
 * That function fills a LazyColumn through LazyListScope extension helpers. An optional content
 * block always comes first. After it come an error item, a loading skeleton, or the campaigns, the
 * optional "all" category and the category sections. Category rows and campaign rows share
 * iconSize, and category image URLs are requested at that size in pixels.
 */
package com.renmero.mobile.android.feature.browse.ui.categories

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.R as CoreR
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.RemoteImage
import com.renmero.mobile.android.core.ui.rememberTintedVectorPainter
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.feature.browse.navigation.CategoriesNavigator
import com.renmero.mobile.android.lib.browse.ui.mapper.categoryIconColor
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmerContent
import com.renmero.mobile.android.salt.theme.PageMarginType
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun BrowseCategoriesScreen(
    viewModel: BrowseCategoriesViewModel = hiltViewModel(),
    lazyListState: LazyListState = rememberLazyListState(),
    navigation: CategoriesNavigator
) = OspThemeContent {
    // onScreenShown runs on each resume, and onScreenHidden runs on pause or when the effect
    // leaves composition, so each shown call is paired with a hidden call. The key is a constant
    // string, so recomposition alone never restarts the effect.
    LifecycleResumeEffect("BrowseCategoriesScreenAnalytics") {
        viewModel.onScreenShown()
        onPauseOrDispose { viewModel.onScreenHidden() }
    }

    val state by viewModel.state.collectAsStateWithLifecycle()
    val eventState by viewModel.events.collectAsStateWithLifecycle()

    // The effect restarts each time the collected event object changes, and it navigates only when
    // getContentIfNotHandled returns non-null content.
    LaunchedEffect(eventState) {
        eventState.getContentIfNotHandled()?.let {
            // addTagToHistory is passed to the navigator as a function reference; when it is
            // called is decided by navigateToCategories.
            navigation.navigateToCategories(
                it,
                viewModel::addTagToHistory
            )
        }
    }

    // onRetry is bound to loadCategories, so the error item's retry re-runs the same load the view
    // model uses.
    BrowseCategoriesContent(
        state = state,
        urlBuilder = viewModel.imageUrlProvider,
        lazyListState = lazyListState,
        onCategoryClick = viewModel::onCategoryClicked,
        onCampaignClick = viewModel::onMenuCampaignClicked,
        onContentBlockClick = viewModel::openContentBlockLink,
        onRetry = viewModel::loadCategories
    )
}

@Composable
@Suppress("LongMethod")
internal fun BrowseCategoriesContent(
    state: BrowseCategoriesState,
    urlBuilder: UrlBuilder,
    lazyListState: LazyListState,
    onCategoryClick: (category: Category) -> Unit,
    onCampaignClick: (campaign: MenuCampaign, position: Int) -> Unit,
    onContentBlockClick: () -> Unit,
    onRetry: () -> Unit
) {

    // A local extension that captures state and the callbacks; the order of the calls below sets
    // the order of the rows in the list.
    fun LazyListScope.addSections() {
        addContentBlock(state.contentBlock, onContentBlockClick)

        // Campaigns and category rows are added only in Success; Error and Loading each add a
        // single item under the content block.
        when (state.state) {
            BrowseCategoriesState.ViewState.Error -> addErrorState(onRetry)
            BrowseCategoriesState.ViewState.Loading -> addLoadingState()
            BrowseCategoriesState.ViewState.Success -> {
                addMenuCampaignItems(state.campaigns, onCampaignClick)

                // When allCategory is null no "all" row is shown; otherwise it sits between the
                // campaigns and the sections.
                state.allCategory?.let { allCategory ->
                    addCategoryItem(
                        category = allCategory,
                        onCategoryClick = onCategoryClick,
                        showProductCount = state.showProductCount,
                        urlBuilder = urlBuilder
                    )
                }

                addCategoryItems(
                    categories = state.sections,
                    onCategoryClick = onCategoryClick,
                    showProductCount = state.showProductCount,
                    urlBuilder = urlBuilder
                )
            }
        }
    }

    // testTagsAsResourceId exposes the test tags as resource ids to UI automation, and the interop
    // connection lets this list take part in nested scrolling with a View-based parent.
    LazyColumn(
        state = lazyListState,
        modifier = Modifier
            .fillMaxSize()
            .background(SaltTheme.colors.surfaceSecondary)
            .semantics { testTagsAsResourceId = true }
            .nestedScroll(connection = rememberNestedScrollInteropConnection()),
        content = { addSections() }
    )
}

/**
 * The same index feeds the test tag and the click callback, so the third campaign is tagged
 * "BrowseCategories_Campaign2" and reports position 2.
 */
private fun LazyListScope.addMenuCampaignItems(
    visibleCampaigns: List<MenuCampaign>,
    onCampaignClick: (MenuCampaign, Int) -> Unit
) = itemsIndexed(
    items = visibleCampaigns,
    itemContent = { index: Int, item: MenuCampaign ->
        MenuCampaignRow(
            modifier = Modifier.testTag("BrowseCategories_Campaign$index"),
            iconUrl = item.iconUrl,
            label = item.label,
            onClick = { onCampaignClick(item, index) }
        )
    }
)

/**
 * A null model adds no item, so the list starts directly with the state-dependent rows.
 */
private fun LazyListScope.addContentBlock(contentBlockUiModel: ContentBlockUiModel?, onClick: () -> Unit) {
    if (contentBlockUiModel != null) {
        item {
            ContentBlockComposable(
                model = contentBlockUiModel,
                onClick = onClick
            )
        }
    }
}

/**
 * A single list item that shows the error message and calls onRetry from its retry action.
 */
private fun LazyListScope.addErrorState(onRetry: () -> Unit) = item {
    GenericErrorScreen(
        modifier = Modifier
            .fillMaxSize()
            .testTag("BrowseCategories_Error"),
        message = stringResource(CoreR.string.res_browseCategoriesErrorMessage),
        onRetry = onRetry
    )
}

/**
 * Loading adds exactly one item, the shimmer skeleton.
 */
private fun LazyListScope.addLoadingState() = item {
    BrowseCategorySkeleton()
}

/**
 * Each section row gets a tag built from its index and category type, and its clicks go straight
 * to onCategoryClick with that category.
 */
private fun LazyListScope.addCategoryItems(
    categories: List<Category>,
    onCategoryClick: (Category) -> Unit,
    @Suppress("AvoidPrimitiveParams", "FlagParameterPrefix") showProductCount: Boolean,
    urlBuilder: UrlBuilder
) = itemsIndexed(
    items = categories,
    itemContent = { index, category ->
        BrowseCategory(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag(BrowseCategoriesTestTags.categoryTag(index, category.categoryType))
                .clickable(onClick = { onCategoryClick(category) })
                .semantics {
                    // The semantic click action calls the same callback as the touch click and
                    // returns true to report that the action was handled.
                    onClick {
                        onCategoryClick(category)
                        true
                    }
                },
            title = category.name,
            enabled = showProductCount,
            productCount = category.productCount,
            imageUrl = category.imageId,
            iconRes = category.imageResId,
            categoryType = category.categoryType,
            urlBuilder = urlBuilder
        )
    }
)

/**
 * Builds the single "all" row. Its title is formatted from a string resource with the category
 * name, and an empty string is used when the name is null.
 */
private fun LazyListScope.addCategoryItem(
    category: Category,
    onCategoryClick: (Category) -> Unit,
    @Suppress("AvoidPrimitiveParams", "FlagParameterPrefix") showProductCount: Boolean,
    urlBuilder: UrlBuilder
) = item {
    BrowseCategory(
        modifier = Modifier
            .testTag("BrowseCategories_AllCategories")
            .clickable(onClick = { onCategoryClick(category) })
            .semantics {
                onClick {
                    onCategoryClick(category)
                    true
                }
            },
        title = stringResource(CoreR.string.res_allProductsCategoryGridTitle, category.name ?: ""),
        enabled = showProductCount,
        productCount = category.productCount,
        imageUrl = category.imageId,
        iconRes = category.imageResId,
        categoryType = category.categoryType,
        urlBuilder = urlBuilder
    )
}

/**
 * Lays out one category row: a sized image, a title of up to two lines that takes the remaining
 * width, and an optional product counter. The caller's modifier comes before fillMaxWidth and
 * padding, so its clickable covers the whole row, padding included.
 */
@Composable
@Suppress("LongMethod")
private fun BrowseCategory(
    modifier: Modifier = Modifier,
    title: String? = null,
    @Suppress("AvoidPrimitiveParams", "FlagParameterPrefix") enabled: Boolean,
    productCount: Int,
    imageUrl: String? = null,
    @DrawableRes iconRes: Int? = null,
    categoryType: CategoryType,
    urlBuilder: UrlBuilder
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .padding(
            horizontal = SaltTheme.spacing.pageMargins(PageMarginType.LIST),
            vertical = SaltTheme.spacing.spacingUnit
        ),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacing4x)
) {
    // Image url sized to the icon's pixel size for the current density
    val sizedImageUrl = if (imageUrl != null) {
        // The icon size is turned into pixels for the current density. For example, 40dp at
        // density 2.625 gives 105.0, so buildUrl receives 105; toInt truncates any fraction.
        val density = LocalDensity.current
        // Keyed on density and imageUrl, so the URL is rebuilt only when one of them changes and
        // not on every recomposition.
        remember(density, imageUrl) {
            urlBuilder.buildUrl(imageUrl, with(density) { iconSize.toPx() }.toInt())
        }
    } else {
        // With no image id, no URL is built and RemoteImage receives null.
        null
    }
    // When a drawable id is given, it is loaded as a vector and tinted with the colour that
    // categoryIconColor returns for this category type.
    val icon = iconRes?.let {
        rememberTintedVectorPainter(
            ImageVector.vectorResource(id = it),
            categoryIconColor(categoryType)
        )
    }
    // The placeholder colour is used while the image loads; the error painter is the tinted icon
    // if there is one, otherwise the generic placeholder drawable.
    RemoteImage(
        url = sizedImageUrl,
        contentDescription = null,
        placeholder = ColorPainter(SaltTheme.colors.imagePlaceholder),
        error = icon ?: painterResource(DrawableIds.imagePlaceholder),
        modifier = Modifier
            .size(size = iconSize)
            .clip(SaltTheme.shapes.small)
    )
    Text(
        text = title ?: "",
        style = SaltTheme.typography.body,
        maxLines = 2,
        modifier = Modifier.weight(1f)
    )
    // The counter appears only when counts are enabled and the count is positive. For example,
    // productCount 0 hides it even when enabled is true.
    if (enabled && productCount > 0) {
        // productCount is passed twice: once as the quantity that picks the plural form, and once
        // as the format argument.
        val counterTextContentDescription = pluralStringResource(
            CoreR.plurals.res_subCategoryNumberOfProductsContentDescription,
            productCount,
            productCount
        )
        // The visible caption uses the subtitle string, while screen readers hear the plural
        // description set in semantics.
        Text(
            text = stringResource(CoreR.string.res_subCategoryNumberOfProductsSubtitle, productCount.toString()),
            style = SaltTheme.typography.caption,
            modifier = Modifier.semantics {
                contentDescription = counterTextContentDescription
            }
        )
    }
}

/**
 * The skeleton is an empty padded Row wrapped in shimmer.
 */
@Composable
private fun BrowseCategorySkeleton() = SaltShimmerContent(
    content = { Row(modifier = Modifier.padding(SaltTheme.spacing.smallSpacing)) { } }
)

/**
 * Unlike BrowseCategory, the campaign's icon URL is used as given, without resizing. Here
 * clickable comes after padding, so taps in the padded margin are not handled.
 */
@Composable
@Suppress("LongMethod")
private fun MenuCampaignRow(
    modifier: Modifier = Modifier,
    iconUrl: String? = null,
    label: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = SaltTheme.spacing.pageMargins(PageMarginType.LIST),
                vertical = SaltTheme.spacing.spacingUnit
            )
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacing4x)
    ) {
        // The generic placeholder drawable is the error image, and a flat colour is shown while
        // loading.
        val image = painterResource(DrawableIds.imagePlaceholder)
        val imagePlaceHolder = ColorPainter(SaltTheme.colors.imagePlaceholder)

        RemoteImage(
            url = iconUrl,
            contentDescription = null,
            modifier = Modifier
                .size(size = iconSize)
                .clip(SaltTheme.shapes.small),
            placeholder = imagePlaceHolder,
            error = image
        )
        Text(
            text = label,
            maxLines = 2,
            style = SaltTheme.typography.body
        )
    }
}

/**
 * Shared by both row types for the image bounds, and by BrowseCategory to work out the pixel size
 * it requests for image URLs.
 */
private val iconSize = 40.dp
