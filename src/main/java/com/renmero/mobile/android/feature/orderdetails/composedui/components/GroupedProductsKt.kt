/*
 * Adds the order-details product area to a lazy list: an accordion holding refunds and grouped
 * product sections, or a flat delivered-products block, followed by a spacer.
 * ProductSectionsContent decides which sections exist, and ProductSectionBody maps each section
 * key to its content. GroupedProducts then walks the nested ComposedItem tree, drawing group
 * headers and product cards. Each section's on-screen y position is recorded in
 * ProductSectionsScrollState, and entries are pruned when the section set changes and cleared when
 * the accordion leaves composition. Clicks are forwarded to ProductSectionsActions with a
 * DetailsSourceType chosen per section and analytics list data built from each product's status.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.AnalyticsScreen
import com.renmero.mobile.android.core.analytics.events.ProductListSection
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.ui.list.ListItem
import com.renmero.mobile.android.core.ui.list.item
import com.renmero.mobile.android.feature.orderdetails.composedui.DetailsSourceType
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ExpansionStateDefaults.ORDER_DETAILS_DELIVERED_PRODUCTS
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ExpansionStateDefaults.ORDER_DETAILS_MISSING_PRODUCTS
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ExpansionStateDefaults.ORDER_DETAILS_PRODUCT_SECTIONS
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ExpansionStateDefaults.ORDER_DETAILS_REFUNDS
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ExpansionStateDefaults.ORDER_DETAILS_RETURNED_PRODUCTS
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ExpansionStateDefaults.ORDER_DETAILS_SUBSTITUTED_PRODUCTS
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ExpansionStateDefaults.ORDER_DETAILS_SUBSTITUTION_PRODUCTS
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ComposedItem
import com.renmero.mobile.android.feature.orderdetails.composedui.model.GroupedProductsUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ItemStatus
import com.renmero.mobile.android.lib.order.details.domain.model.OptOutStatus
import com.renmero.mobile.android.salt.components.accordion.SaltAccordionGroup
import com.renmero.mobile.android.salt.components.accordion.accordionItem
import com.renmero.mobile.android.salt.components.badge.BadgeStyle
import com.renmero.mobile.android.salt.components.badge.SaltBadge
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.button.SaltButtonStyle
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlin.math.roundToInt

/**
 * Preview model built lazily on first access: three delivered content items at positions 0, 1 and
 * 2 in one root group, with no other product groups set.
 */
val previewRefundsOnly = lazy { createRefundsPreviewData() }

/**
 * Preview model filling missing, substituted, delivered and returned groups, with positions 0 to 6
 * unique across all of them and a nested storage then use-by-date group inside delivered.
 */
val previewAllSections = lazy { createAllSectionsPreviewData() }

/**
 * Extension on the list being built, so each item call appends a lazy-list entry; nothing is added
 * when both refunds and grouping are absent and groupedProducts is null.
 */
@Composable
fun MutableList<ListItem>.ProductSectionsContent(
    state: ProductSectionsUiState,
    actions: ProductSectionsActions,
    scrollState: ProductSectionsScrollState,
    sectionPadding: Dp,
) {
    val refunds = state.refunds
    val groupedProducts = state.groupedProducts
    val expansionState = state.expansionState
    // False when groupedProducts is null, so a missing model never opens the grouped branch.
    val requiresGrouping = groupedProducts?.requiresGrouping() == true
    val modifier = Modifier.contentPadding(SaltTheme.spacing.md).fillMaxWidth()

    // The accordion entry is added when there is at least one refund or grouping is required; for
    // example, with refunds present and no grouping, it holds only the refunds section and
    // delivered products are added flat further down.
    if (refunds.isNullOrEmpty().not() || requiresGrouping) {
        item(key = ORDER_DETAILS_PRODUCT_SECTIONS) {
            // Built inside the item content because section titles come from stringResource, which
            // needs a composable context. Refunds always come first, then the grouped sections in
            // their fixed order.
            val sections = buildList {
                if (refunds.isNullOrEmpty().not()) {
                    add(ProductSection(ORDER_DETAILS_REFUNDS, stringResource(R.string.order_details_refunds)))
                }
                if (requiresGrouping && groupedProducts != null) {
                    groupedProducts.groupedProductSections(state.isProposedSubstitutesVisible)
                        .also(::addAll)
                }
            }
            // Used as the effect key so the retain step below reruns only when the set or order of
            // section keys changes.
            val sectionKeys = sections.map { it.key }

            // Retain only sections in the grouped products list
            DisposableEffect(sectionKeys) {
                // Drops stored positions for sections no longer shown, so scroll targets never
                // point at a removed section.
                scrollState.retainSections(sectionKeys.toSet())
                onDispose {}
            }

            // Clears the stored section positions once the sections leave the composition
            DisposableEffect(Unit) {
                // Unit as key means this runs once on entry, and the dispose runs only when the
                // accordion entry leaves composition.
                onDispose { scrollState.clear() }
            }

            // Read once outside the accordion scope and reused for every section's horizontal
            // padding.
            val horizontalPadding = SaltTheme.spacing.md
            SaltAccordionGroup(modifier = modifier) {
                // Each section's position is reported on every layout pass as its root-relative y
                // rounded to whole pixels, and the latest value replaces the earlier one for that
                // key.
                sections.forEach { section ->
                    accordionItem(
                        title = section.title,
                        isExpanded = expansionState.isExpanded(section.key),
                        onExpandClick = sectionExpandClickHandler(actions, section.key),
                        modifier = Modifier.padding(horizontal = horizontalPadding).onGloballyPositioned { coordinates ->
                            scrollState.putSectionIndex(section.key, coordinates.positionInRoot().y.roundToInt())
                        },
                    ) {
                        Column {
                            // Wrapped in a Column so the body's several children stack vertically
                            // inside the accordion content slot.
                            ProductSectionBody(
                                section.key,
                                state,
                                actions,
                                sectionPadding,
                            )
                        }
                    }
                }
            }
        }
    }

    // Returning here also skips the trailing spacer, so the spacer is added only when
    // groupedProducts exists.
    if (groupedProducts == null) return
    // With grouping, delivered products already sit inside the accordion, so this flat rendering
    // happens only without grouping, and only when the delivered group has items.
    if (requiresGrouping.not()) {
        groupedProducts.deliveredProducts
            ?.takeIf(ComposedItem::hasItems)
            ?.let { deliveredProducts ->
                item(
                    key = ORDER_DETAILS_DELIVERED_PRODUCTS,
                ) {
                    Column(
                        modifier = modifier,
                    ) {
                        // Remembered against actions so the same lambda instance survives
                        // recompositions until the actions object changes; flat delivered clicks
                        // report DETAILED_BOP.
                        val productClickHandler = remember(actions) {
                            { productName: String, position: Int, listData: AnalyticsProductListData ->
                                actions.onGroupedProductClicked(productName, position, listData, DetailsSourceType.DETAILED_BOP)
                            }
                        }
                        GroupedProducts(item = deliveredProducts, onProductClick = productClickHandler, onIncompleteItemClick = actions.stable)
                    }
                }
            }
    }
    item { Spacer(modifier = Modifier.height(SaltTheme.spacing.md)) }
}

/**
 * Returns a toggle callback that passes the new expanded flag to both onSectionExpandClick and
 * onExpandAnimationFinished, in that order, for the given section key.
 */
fun sectionExpandClickHandler(actions: ProductSectionsActions, section: ExpansionStateDefaults): (Boolean) -> Unit = { expanded: Boolean ->
    actions.onSectionExpandClick(section, expanded)
    actions.onExpandAnimationFinished(section, expanded)
}

/**
 * Picks the content for one accordion section by its key. Each product group is read null-safely,
 * so a section whose group is absent renders nothing.
 */
@Composable
fun ProductSectionBody(
    section: ExpansionStateDefaults,
    state: ProductSectionsUiState,
    actions: ProductSectionsActions,
    sectionPadding: Dp,
) {
    val groupedProducts = state.groupedProducts
    when (section) {
        // Refunds fall back to an empty list, so the grid receives a non-null list even if refunds
        // became null.
        ORDER_DETAILS_REFUNDS ->
            RefundProductsGrid(
                state.refunds.orEmpty(),
                actions.onGroupedProductClicked,
                actions.onAlcoholAgeVerificationClicked,
                sectionPadding,
            )

        // Missing products report DETAILED_BOP as the click source.
        ORDER_DETAILS_MISSING_PRODUCTS ->
            groupedProducts?.missingProducts?.let {
                GroupedProducts(
                    item = it,
                    onProductClick = productClickHandler(actions, DetailsSourceType.DETAILED_BOP),
                    onIncompleteItemClick = actions.stable,
                )
            }

        // Substituted products report CONFIGURABLE_BOP instead of DETAILED_BOP.
        ORDER_DETAILS_SUBSTITUTED_PRODUCTS ->
            groupedProducts?.substitutedProducts?.let {
                GroupedProducts(
                    item = it,
                    onProductClick = productClickHandler(actions, DetailsSourceType.CONFIGURABLE_BOP),
                    onIncompleteItemClick = actions.stable,
                )
            }

        // Passes the whole productsAtRisk list rather than a single item, and at-risk clicks
        // report CONFIGURABLE_BOP_NO_ACTION.
        ORDER_DETAILS_SUBSTITUTION_PRODUCTS ->
            groupedProducts?.let {
                GroupedProductContentForSubstitutions(
                    item = it.productsAtRisk,
                    isOrderCancellable = state.isOrderCancellable,
                    optOutMessageText = state.optOutMessageText,
                    onProductClick = productClickHandler(actions, DetailsSourceType.CONFIGURABLE_BOP_NO_ACTION),
                    onChoosePreferredSubstituteClicked = actions.onChoosePreferredSubstituteClicked,
                    onIncompleteItemClick = actions.stable,
                )
            }

        // Reached only when the delivered group is listed as an accordion section, which requires
        // grouping.
        ORDER_DETAILS_DELIVERED_PRODUCTS ->
            groupedProducts?.deliveredProducts?.let {
                GroupedProducts(
                    item = it,
                    onProductClick = productClickHandler(actions, DetailsSourceType.DETAILED_BOP),
                    onIncompleteItemClick = actions.stable,
                )
            }

        // Returned products share the DETAILED_BOP source with missing and delivered.
        ORDER_DETAILS_RETURNED_PRODUCTS ->
            groupedProducts?.returnedProducts?.let {
                GroupedProducts(
                    item = it,
                    onProductClick = productClickHandler(actions, DetailsSourceType.DETAILED_BOP),
                    onIncompleteItemClick = actions.stable,
                )
            }

        else -> Unit
    }
}

/**
 * Builds a product-click lambda that fixes the source type, so every section forwards the same
 * three click arguments plus its own source.
 */
fun productClickHandler(actions: ProductSectionsActions, source: DetailsSourceType): (String, Int, AnalyticsProductListData) -> Unit = { productName: String, position: Int, listData: AnalyticsProductListData ->
    actions.onGroupedProductClicked(productName, position, listData, source)
}

/**
 * Composable because titles are resolved with string resources. Missing, substituted, delivered
 * and returned sections are added only when their group has items, and the at-risk section is
 * added only when proposed substitutes are visible and the list is non-empty.
 */
@Composable
fun GroupedProductsUiModel.groupedProductSections(isProposedSubstitutesVisible: Boolean): List<ProductSection> = buildList {
    this@groupedProductSections.missingProducts
        ?.takeIf(ComposedItem::hasItems)
        ?.let {
            add(ProductSection(ORDER_DETAILS_MISSING_PRODUCTS, stringResource(R.string.order_details_product_group_missing)))
        }
    this@groupedProductSections.substitutedProducts?.takeIf(ComposedItem::hasItems)?.let {
        add(ProductSection(ORDER_DETAILS_SUBSTITUTED_PRODUCTS, stringResource(R.string.order_details_product_group_substituted)))
    }
    if (isProposedSubstitutesVisible && productsAtRisk.isNotEmpty()) {
        add(ProductSection(ORDER_DETAILS_SUBSTITUTION_PRODUCTS, stringResource(R.string.order_details_substitution_products_title)))
    }
    this@groupedProductSections.deliveredProducts
        ?.takeIf(ComposedItem::hasItems)
        ?.let {
            add(ProductSection(ORDER_DETAILS_DELIVERED_PRODUCTS, stringResource(R.string.order_details_product_group_delivered)))
        }
    this@groupedProductSections.returnedProducts
        ?.takeIf(ComposedItem::hasItems)
        ?.let {
            // The returned group's count() is passed twice: first to pick the plural form, then as
            // the format argument shown in the title.
            add(
                ProductSection(
                    ORDER_DETAILS_RETURNED_PRODUCTS,
                    pluralStringResource(
                        R.plurals.order_details_product_group_returned,
                        it.count(),
                        it.count(),
                    ),
                ),
            )
        }
}

/**
 * Draws each at-risk item followed by its optional opt-out note and manage-substitute button. The
 * default isOrderCancellable of true shows the button unless the caller says otherwise.
 */
@Composable
fun GroupedProductContentForSubstitutions(
    item: List<ComposedItem>,
    isOrderCancellable: Boolean = true,
    optOutMessageText: String,
    onProductClick: (String, Int, AnalyticsProductListData) -> Unit,
    onChoosePreferredSubstituteClicked: (String) -> Unit,
    onIncompleteItemClick: () -> Unit,
) {
    // The composition key comes from the item's hash, so each item's remembered state follows the
    // item rather than its index when the list changes.
    item.forEachIndexed { index, i ->
        key(i.hashCode()) {
            GroupedProducts(
                item = i,
                onProductClick = onProductClick,
                onIncompleteItemClick = onIncompleteItemClick,
            )
            // Only the first ContentItem directly under a GroupItem is used; a bare ContentItem or
            // a group without direct content yields a null product.
            val product = ((i as? ComposedItem.GroupItem)
                ?.items?.firstOrNull { it is ComposedItem.ContentItem } as ComposedItem.ContentItem?)
                ?.product

            // The note appears only when the product's preferred substitute choice is OPT_OUT; a
            // null product or substitute skips it.
            if (product?.preferredSubstitute?.substituteChoice == OptOutStatus.OPT_OUT) {
                Text(
                    text = optOutMessageText,
                    modifier = Modifier.focusable(),
                    style = SaltTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(SaltTheme.spacing.md))
            }
            if (isOrderCancellable) {
                // Recreated only when the product or callback changes. With a null product or
                // productId the button still shows, but a click calls nothing.
                val onClick = remember(product, onChoosePreferredSubstituteClicked) {
                    {
                        product?.productId?.let { onChoosePreferredSubstituteClicked(it) }
                        // Makes the lambda's result Unit regardless of what the let expression
                        // yields, so it fits the button's onClick type.
                        Unit
                    }
                }
                SaltButton(
                    style = SaltButtonStyle.Secondary,
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.order_details_manage_substitute_button),
                )
            }
            // The gap goes between entries only; for example, three items get two small spacers
            // and none after the last.
            if (index < item.lastIndex) {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.sm))
            }
        }
    }
}

/**
 * Recursive depth-first renderer: a group draws its header, then each child in order, and a
 * content item draws one product card.
 */
@Composable
fun GroupedProducts(
    item: ComposedItem,
    onProductClick: (String, Int, AnalyticsProductListData) -> Unit,
    onIncompleteItemClick: () -> Unit,
) {
    when (item) {
        is ComposedItem.GroupItem -> {
            when (item.type) {
                // The header depends on the group type: use-by-date groups get a badge, storage
                // and seller groups get a title line, and root groups draw no header.
                ComposedItem.ItemGroupType.USE_BY_DATE ->
                    UseByDateLabel(value = item.name)

                ComposedItem.ItemGroupType.STORAGE ->
                    StorageLabel(text = item.name)

                // Seller groups reuse the storage title style, with the name inserted into the
                // formatted sold-by string.
                ComposedItem.ItemGroupType.SELLER ->
                    StorageLabel(text = stringResource(R.string.substitution_choice_sold_by, item.name))

                ComposedItem.ItemGroupType.ROOT -> Unit
            }
            // Children render in list order, so in the all-sections preview, delivered shows the
            // Fridge title, the Expired badge and product 2, then the Use by Today badge and
            // products 3, 4 and 5.
            item.items.forEach { i ->
                GroupedProducts(
                    item = i,
                    onProductClick = onProductClick,
                    onIncompleteItemClick = onIncompleteItemClick,
                )
            }
        }

        is ComposedItem.ContentItem -> {
            val product = item.product
            // Analytics data pairs the section derived from the product's item status with the
            // item's position in its list.
            val listData = AnalyticsProductListData(product.itemType.toAnalyticsProductList(), item.position)
            // Remembered on every value it captures, so the card receives a new lambda only when
            // one of them changes.
            val productClickHandler = remember(onProductClick, product, item, listData) {
                { onProductClick(product.productId, item.position, listData) }
            }
            ReceiptProductCard(
                model = product,
                onProductClick = productClickHandler,
                onIncompleteItemClick = onIncompleteItemClick,
            )
        }
    }
}

/**
 * Maps an item status to an order-details analytics section; at-risk and proposed-substitute
 * statuses both report as SUBSTITUTES, as substitutes do.
 */
fun ItemStatus.toAnalyticsProductList(): AnalyticsProductList = when (this) {
    ItemStatus.Delivered -> ProductListSection.DELIVERED
    ItemStatus.Missing -> ProductListSection.MISSING
    ItemStatus.Substitutes -> ProductListSection.SUBSTITUTES
    ItemStatus.Refund -> ProductListSection.REFUND
    is ItemStatus.Returned -> ProductListSection.RETURNED
    ItemStatus.ProductAtRisk -> ProductListSection.SUBSTITUTES
    ItemStatus.ProposedSubstitutes -> ProductListSection.SUBSTITUTES
}.let {
    // Every status is wrapped in a sectioned list tied to the order-details screen.
    AnalyticsProductListBase.Sectioned(
        screen = AnalyticsScreen.ORDER_DETAILS,
        section = it,
    )
}

/**
 * Full-width title line with a medium gap below; the test tag lets UI tests find storage and
 * seller headers.
 */
@Composable
fun StorageLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .testTag("tag_storage_type")
            .fillMaxWidth(),
        style = SaltTheme.typography.titleMedium,
    )
    Spacer(modifier = Modifier.height(SaltTheme.spacing.md))
}

/**
 * Compact secondary badge with a medium gap below, tagged so UI tests can locate use-by-date
 * headers.
 */
@Composable
fun UseByDateLabel(value: String) {
    SaltBadge(
        text = value,
        style = BadgeStyle.Secondary,
        modifier = Modifier
            .testTag("tag_use_by_data_label"),
        compact = true,
    )
    Spacer(modifier = Modifier.height(SaltTheme.spacing.md))
}

/**
 * Backing builder for the lazy previewRefundsOnly value; every item reuses the same sampleProduct
 * and differs only by position.
 */
private fun createRefundsPreviewData() = GroupedProductsUiModel(
    deliveredProducts = ComposedItem.GroupItem(
        items = listOf(
            ComposedItem.ContentItem(sampleProduct, 0),
            ComposedItem.ContentItem(sampleProduct, 1),
            ComposedItem.ContentItem(sampleProduct, 2),
        ),
    ),
)

/**
 * Backing builder for previewAllSections; it also sets isProductSubstitutionEligible to true.
 */
private fun createAllSectionsPreviewData() = GroupedProductsUiModel(
    missingProducts = ComposedItem.GroupItem(
        items = listOf(ComposedItem.ContentItem(sampleProduct, 0)),
    ),
    substitutedProducts = ComposedItem.GroupItem(
        items = listOf(ComposedItem.ContentItem(sampleProduct, 1)),
    ),
    deliveredProducts = ComposedItem.GroupItem(
        items = listOf(
            ComposedItem.GroupItem(
                type = ComposedItem.ItemGroupType.STORAGE,
                name = "Fridge",
                items = listOf(
                    ComposedItem.GroupItem(
                        type = ComposedItem.ItemGroupType.USE_BY_DATE,
                        name = "Expired",
                        items = listOf(ComposedItem.ContentItem(sampleProduct, 2)),
                    ),
                ),
            ),
            ComposedItem.GroupItem(
                type = ComposedItem.ItemGroupType.USE_BY_DATE,
                name = "Use by Today",
                items = listOf(
                    ComposedItem.ContentItem(sampleProduct, 3),
                    ComposedItem.ContentItem(sampleProduct, 4),
                    ComposedItem.ContentItem(sampleProduct, 5),
                ),
            ),
        ),
    ),
    returnedProducts = ComposedItem.GroupItem(
        items = listOf(ComposedItem.ContentItem(sampleProduct, 6)),
    ),
    isProductSubstitutionEligible = true,
)
