/*
 * Builds the LazyList items for a shop-in-shop page: an optional top spacer, an optional title,
 * one or more items per components section, then an optional bottom spacer. shopInShopPage walks
 * the page's sections and hands each one to renderComponent, which picks a renderer by the
 * section's container type. Each renderer closes over the page id and a component, then forwards
 * clicks, impressions and link taps to the matching ShopInShopCallbacks method. The item keys
 * built here stay stable for the same component and section index, so LazyList can keep item state
 * when the list is rebuilt.
 */
package com.renmero.mobile.android.lib.shopinshop.util

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.h3
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.q0
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentsSection
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.lib.shopinshop.ui.compose.ShopInShopHeroBanner
import com.renmero.mobile.android.lib.shopinshop.ui.LazyListComponentisedGridKt
import com.renmero.mobile.android.lib.shopinshop.ui.compose.ShopInShopRichTextKt
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Renders a full [ShopInShopPage] as a series of LazyList items.
 */
fun LazyListScope.shopInShopPage(
    page: ShopInShopPage,
    contentPadding: PaddingValues,
    uiMapper: ShopInShopUiMapper,
    shopInShopCallbacks: ShopInShopCallbacks,
    mainBaseSpacing: Dp,
    mainNavigationBarGroupCount: Int,
    showHeaderSpacer: Boolean = true,
    showFooterSpacer: Boolean = true,
) {
    // Items are added in the order written below, and that order is the order they appear on
    // screen.
    with(this@shopInShopPage) {
        // ── Header spacer ──
        if (showHeaderSpacer) {
            item {
                // The spacer height is the sum of the vertical padding: for example, 16dp top plus
                // 8dp bottom gives a 24dp spacer.
                val totalHeight = contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()
                Spacer(modifier = Modifier.height(totalHeight))
            }
        }

        // ── Page title ──
        page.name?.let { title ->
            item {
                // The title item exists only when page.name is non-null. It uses the same
                // contentPadding as the sections, so it lines up with them.
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(contentPadding)
                        .testTag("shop_in_shop_title"),
                    style = SaltTheme.typography.header5,
                )
            }
        }

        // ── Component sections ──
        page.componentsSections.filterIsInstance<ComponentsSection>().forEachIndexed { index, section ->
            renderComponent(
                section = section,
                pageId = page.id,
                contentPadding = contentPadding,
                index = index,
                uiMapper = uiMapper,
                shopInShopCallbacks = shopInShopCallbacks,
                mainBaseSpacing = mainBaseSpacing,
                mainNavigationBarGroupCount = mainNavigationBarGroupCount,
            )
        }

        // ── Footer spacer ──
        if (showFooterSpacer) {
            item {
                // This uses the same height rule as the header spacer, so both ends of the list
                // get equal space.
                val totalHeight = contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()
                Spacer(modifier = Modifier.height(totalHeight))
            }
        }
    }
}

/**
 * This only dispatches by container type. The index is the section's position among the
 * ComponentsSection entries kept by the filter in shopInShopPage, not among all entries.
 */
fun LazyListScope.renderComponent(
    section: ComponentsSection,
    pageId: String,
    contentPadding: PaddingValues,
    index: Int,
    uiMapper: ShopInShopUiMapper,
    shopInShopCallbacks: ShopInShopCallbacks,
    mainBaseSpacing: Dp,
    mainNavigationBarGroupCount: Int,
) {
    // Any container type not listed here adds no items, so such a section takes no space in the
    // list.
    when (section.componentContainerType) {
        ComponentContainerType.HERO_IMAGE_CONTAINER -> {
            // For a hero, a click goes to onShopSelected and a banner load counts as an impression
            // through onShopAction. Both receive the page id.
            renderHeroSection(
                contentPadding = contentPadding,
                section = section,
                index = index,
                pageId = pageId,
                uiMapper = uiMapper,
                onComponentClicked = shopInShopCallbacks::onShopSelected,
                onComponentImpression = shopInShopCallbacks::onShopAction,
            )
        }

        // A grid passes lambdas that already hold pageId, so the grid code only has to supply the
        // component.
        ComponentContainerType.GRID_CONTAINER -> {
            LazyListComponentisedGridKt.addComponentisedSection(
                q0.of(this),
                section,
                uiMapper,
                h3.of(contentPadding),
                { component: Component -> shopInShopCallbacks.onShopSelected(pageId, component) },
                { component: Component -> shopInShopCallbacks.onShopAction(pageId, component) },
            )
        }

        // Taps on rich-text links go to onShopUriOpened together with the component that holds the
        // link.
        ComponentContainerType.RICH_TEXT -> {
            addRichTextComponents(
                contentPadding = contentPadding,
                section = section,
                pageId = pageId,
                onRichTextLinkClicked = shopInShopCallbacks::onShopUriOpened,
                onRichTextImpression = shopInShopCallbacks::onShopAction,
            )
        }

        // mainBaseSpacing becomes the horizontal gap between the menu button and the filler
        // spacers in the row.
        ComponentContainerType.NAVIGATION_BAR -> {
            renderNavBarSection(
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(mainBaseSpacing),
                section = section,
                mainNavigationBarGroupCount = mainNavigationBarGroupCount,
                onMenuClick = shopInShopCallbacks::onShopChanged,
            )
        }

        else -> Unit
    }
}

fun LazyListScope.renderHeroSection(
    contentPadding: PaddingValues,
    section: ComponentsSection,
    index: Int,
    pageId: String,
    uiMapper: ShopInShopUiMapper,
    onComponentClicked: ((String, Component) -> Unit)?,
    onComponentImpression: ((String, Component) -> Unit)?,
) {
    // Only the first component of the section is shown as the hero
    val component = section.components.firstOrNull() ?: return
    // When the mapper yields no UI model for the first component, the section adds no item at all.
    val image = uiMapper.toUiModel(component) ?: return
    // The key combines the component id with the section index, so the same component used as hero
    // in two sections still gets two distinct LazyList keys.
    item(key = "sis-hero-image-${component.id}-$index") {
        Box(modifier = Modifier.padding(contentPadding)) {
            // onBannerLoaded reports the impression, so it fires only after the banner has loaded,
            // not when the item is first composed.
            ShopInShopHeroBanner(
                imageUrl = image.url,
                label = component.headline,
                labelColor = component.headlineHexColor,
                contentDescription = image.altText,
                onBannerLoaded = { onComponentImpression?.invoke(pageId, component) },
                onBannerClick = { onComponentClicked?.invoke(pageId, component) },
            )
        }
    }
}

/**
 * Only the section's first component is read, and its navigationBar is what the menu button opens.
 */
fun LazyListScope.renderNavBarSection(
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    section: ComponentsSection,
    mainNavigationBarGroupCount: Int,
    onMenuClick: ((NavigationBar) -> Unit)?,
) {
    val component = section.components.firstOrNull() ?: return
    item {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .padding(contentPadding),
            horizontalArrangement = horizontalArrangement,
        ) {
            // The button and each filler spacer have weight 1. With mainNavigationBarGroupCount =
            // 3, that makes one button and two spacers, so the button gets a third of the row
            // width left after spacing. With a count of 1 or less, no spacers are added and the
            // button fills the row.
            SaltButton(
                ButtonStyle.Secondary,
                {
                    // Only open the menu when the navigation bar has entries
                    if (!component.navigationBar?.navigationBarItems.isNullOrEmpty()) {
                        // The non-null assertion relies on the isNullOrEmpty check just above,
                        // which rules out a null navigationBar.
                        onMenuClick?.invoke(component.navigationBar!!)
                    }
                },
                Modifier.weight(1f),
                stringResource(R.string.shop_in_shop_menu),
            )
            // Fill the remaining groups so the button keeps its share of the row
            repeat(mainNavigationBarGroupCount - 1) {
                // Each spacer holds one group's share of the width, so the button's width matches
                // that of the groups in the main navigation bar.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Each component with non-null richTextHtml becomes its own list item. Components without HTML are
 * skipped silently.
 */
fun LazyListScope.addRichTextComponents(
    contentPadding: PaddingValues,
    section: ComponentsSection,
    pageId: String,
    onRichTextLinkClicked: ((Uri, Component) -> Unit)?,
    onRichTextImpression: ((String, Component) -> Unit)?,
) {
    for (component in section.components) {
        // The item key is built only from analyticsKey. Two rich-text components with the same
        // analyticsKey would give duplicate keys, and LazyList requires each key to be unique.
        component.richTextHtml?.let { richText ->
            contentfulRichText(
                key = "rich-text-${component.analyticsKey}",
                richText = richText,
                contentPadding = contentPadding,
                onLinkClick = { uri: Uri -> onRichTextLinkClicked?.invoke(uri, component) },
                onImpression = { onRichTextImpression?.invoke(pageId, component) },
            )
        }
    }
}

/**
 * Wraps exactly one rich-text block in a single keyed item. The same key value is also passed into
 * the renderer.
 */
private fun LazyListScope.contentfulRichText(
    key: Any,
    richText: String,
    contentPadding: PaddingValues,
    onLinkClick: (Uri) -> Unit,
    onImpression: () -> Unit,
) {
    item(key = key) {
        // Arguments are passed by position: the HTML, the key, the padding, then the link and
        // impression callbacks.
        ShopInShopRichTextKt.shopInShopRichText(richText, key, h3.of(contentPadding), onLinkClick, onImpression, r.of(currentComposer), 0)
    }
}
