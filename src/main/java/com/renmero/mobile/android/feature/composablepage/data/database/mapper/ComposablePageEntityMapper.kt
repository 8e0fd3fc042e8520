/*
 * Converts composable pages between the domain model and the Room relation graph used for storage,
 * in both directions. Writing builds the page, then each config, then a depth-first item tree in
 * which every config and item gets a fresh random id while the page keeps its pageId; the root
 * item is tied to its config by configId and each deeper item to its parent by parentId. Reading
 * walks the same graph back, dispatching on each stored item type, and throws
 * InvalidComposablePageEntityException when no MOBILE config exists or an item lacks the field its
 * type needs.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.mapper

import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageConfigEntity
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageEntity
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageItemEntity
import com.renmero.mobile.android.feature.composablepage.data.database.model.PageConfigWithItems
import com.renmero.mobile.android.feature.composablepage.data.database.model.PageItemWithChildren
import com.renmero.mobile.android.feature.composablepage.data.database.model.PageWithConfigs
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageConfigSize
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageConfigWidth
import com.renmero.mobile.android.feature.composablepage.data.database.model.enums.PageItemType
import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage
import com.renmero.mobile.android.lib.composablepage.domain.model.ConfigSize
import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfig
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfigurations
import com.renmero.mobile.android.lib.composablepage.domain.model.PageLayout
import com.renmero.mobile.android.lib.composablepage.domain.model.WidthType
import java.util.UUID

/**
 * Holds no state, so one instance can be shared; the ids from generateId are the only output that
 * changes between calls with equal input.
 */
internal class ComposablePageEntityMapper {

    /**
     * Called once per config and once per item on each write, so saving the same page twice yields
     * different config and item ids.
     */
    fun generateId(): String = UUID.randomUUID().toString()

    /**
     * Only the page id is copied as is; everything below it is rebuilt by toPageConfigsWithItems
     * with new ids.
     */
    fun toPageWithConfigs(composablePage: ComposablePage): PageWithConfigs {
        return PageWithConfigs(
            page = PageEntity(
                id = composablePage.pageId
            ),
            configs = toPageConfigsWithItems(composablePage.pageId, composablePage.configurations.pageConfigs)
        )
    }

    // region Reverse Mapping (Entity -> Domain)

    fun toComposablePage(composablePageEntity: PageWithConfigs): ComposablePage {
        // The MOBILE lookup below is only a guard: its result is discarded, and a page whose
        // configs are all TABLET fails here before any config is mapped.
        val pageId = composablePageEntity.page.id

        // Assuming there will always be mobile size ConfigEntity
        composablePageEntity.configs.firstOrNull { it.config.size == PageConfigSize.MOBILE } ?: throw InvalidComposablePageEntityException()

        // Every config in the list is mapped in list order, including the MOBILE one checked
        // above.
        val configurations = PageConfigurations(
            pageConfigs = composablePageEntity.configs.map { toPageConfig(it) }
        )

        return ComposablePage(pageId, configurations)
    }

    /**
     * The whole item tree under rootItem is converted recursively, so one invalid item anywhere in
     * it fails the entire config.
     */
    @Throws(InvalidComposablePageEntityException::class)
    fun toPageConfig(pageConfigWithItems: PageConfigWithItems): PageConfig {
        return PageConfig(
            layout = PageLayout(
                width = toWidthType(pageConfigWithItems.config.width),
                child = toLayoutItem(pageConfigWithItems.rootItem),
            ),
            size = toConfigSize(pageConfigWithItems.config.size),
        )
    }

    /**
     * Dispatches on the stored type column, not on which fields are filled; Column and Row recurse
     * back here for each child.
     */
    @Throws(InvalidComposablePageEntityException::class)
    fun toLayoutItem(pageItemWithChildren: PageItemWithChildren): LayoutItem {
        return when (pageItemWithChildren.item.type) {
            PageItemType.COLUMN -> toColumn(pageItemWithChildren)
            PageItemType.ROW -> toRow(pageItemWithChildren)
            PageItemType.COMPONENT -> toComponent(pageItemWithChildren)
        }
    }

    /**
     * A column needs a relativeWidth but may have no children.
     */
    @Throws(InvalidComposablePageEntityException::class)
    fun toColumn(pageItemWithChildren: PageItemWithChildren): LayoutItem.Column {
        return LayoutItem.Column(
            relativeWidth = pageItemWithChildren.item.relativeWidth ?: throw InvalidComposablePageEntityException(),
            children = pageItemWithChildren.children.map { toLayoutItem(it) },
        )
    }

    @Throws(InvalidComposablePageEntityException::class)
    fun toRow(pageItemWithChildren: PageItemWithChildren): LayoutItem.Row {
        // A row with no children is rejected, unlike an empty column.
        if (pageItemWithChildren.children.isEmpty()) {
            throw InvalidComposablePageEntityException()
        }
        return LayoutItem.Row(
            children = pageItemWithChildren.children.map { toLayoutItem(it) },
        )
    }

    /**
     * Only componentId is read; any children loaded for this item are ignored.
     */
    @Throws(InvalidComposablePageEntityException::class)
    fun toComponent(pageItemWithChildren: PageItemWithChildren): LayoutItem.Component {
        return LayoutItem.Component(
            id = pageItemWithChildren.item.componentId ?: throw InvalidComposablePageEntityException(),
        )
    }

    // endregion Reverse Mapping (Entity -> Domain)

    // region Mapping (Domain -> Entity)

    fun toPageWithConfigsList(composablePageList: List<ComposablePage>): List<PageWithConfigs> {
        return composablePageList.map { toPageWithConfigs(it) }
    }

    /**
     * Each domain config becomes one config entity carrying a new configId and the page's id, and
     * its layout becomes one item tree; a page with MOBILE and TABLET configs yields two configs
     * with unrelated trees.
     */
    fun toPageConfigsWithItems(pageId: String, pageConfigs: List<PageConfig>): List<PageConfigWithItems> {
        return pageConfigs.map { config ->
            val configId = generateId()

            PageConfigWithItems(
                config = PageConfigEntity(
                    id = configId,
                    pageId = pageId,
                    size = toPageConfigSize(config.size),
                    width = toPageConfigWidth(config.layout.width),
                ),
                rootItem = createRootItem(configId, config.layout.child),
            )
        }
    }

    /**
     * The top item is the only one given configId here and a null parentId; the child builders
     * link items only through parentId.
     */
    fun createRootItem(configId: String, layoutItem: LayoutItem): PageItemWithChildren {
        val rootItemId = generateId()

        // Only a Column or Row may be the root; a Component throws, so a layout that is a bare
        // component cannot be written.
        val (rootEntity, children) = when (layoutItem) {
            is LayoutItem.Column -> {
                PageItemEntity(
                    id = rootItemId,
                    parentId = null,
                    type = PageItemType.COLUMN,
                    relativeWidth = layoutItem.relativeWidth,
                    configId = configId,
                    componentId = null,
                ) to layoutItem.children
            }

            is LayoutItem.Row -> {
                PageItemEntity(
                    id = rootItemId,
                    parentId = null,
                    type = PageItemType.ROW,
                    relativeWidth = null,
                    configId = configId,
                    componentId = null,
                ) to layoutItem.children
            }

            is LayoutItem.Component -> throw InvalidComposablePageEntityException()
        }

        // Example: a Row root R with Components A and B gives a ROW entity R with configId set
        // plus two COMPONENT entities with parentId R and their componentIds; reading back, toRow
        // sees two children and returns a Row of A and B.
        return PageItemWithChildren(
            item = rootEntity,
            children = children.map { child -> toItemWithChildren(rootItemId, child) },
        )
    }

    /**
     * Recursive step for everything below the root; each call passes its own new id down as its
     * children's parentId.
     */
    fun toItemWithChildren(parentId: String, layoutItem: LayoutItem): PageItemWithChildren {
        return when (layoutItem) {
            is LayoutItem.Column -> toColumnItem(parentId, layoutItem)
            is LayoutItem.Row -> toRowItem(parentId, layoutItem)
            is LayoutItem.Component -> toComponentItem(parentId, layoutItem)
        }
    }

    /**
     * Copies relativeWidth, the field toColumn requires on the way back.
     */
    fun toColumnItem(parentId: String, layoutItem: LayoutItem.Column): PageItemWithChildren {
        val itemId = generateId()

        return PageItemWithChildren(
            item = PageItemEntity(
                id = itemId,
                parentId = parentId,
                type = PageItemType.COLUMN,
                relativeWidth = layoutItem.relativeWidth,
                componentId = null,
            ),
            children = layoutItem.children.map { child ->
                toItemWithChildren(itemId, child)
            }
        )
    }

    /**
     * Rows store only type and links; on the read side toRow requires at least one child.
     */
    fun toRowItem(parentId: String, layoutItem: LayoutItem.Row): PageItemWithChildren {
        val itemId = generateId()

        return PageItemWithChildren(
            item = PageItemEntity(
                id = itemId,
                parentId = parentId,
                type = PageItemType.ROW,
                relativeWidth = null,
                componentId = null,
            ),
            children = layoutItem.children.map { child ->
                toItemWithChildren(itemId, child)
            }
        )
    }

    /**
     * Leaf item: componentId carries the domain component's id and children is always empty.
     */
    fun toComponentItem(parentId: String, layoutItem: LayoutItem.Component): PageItemWithChildren {
        val itemId = generateId()

        return PageItemWithChildren(
            item = PageItemEntity(
                id = itemId,
                parentId = parentId,
                type = PageItemType.COMPONENT,
                relativeWidth = null,
                componentId = layoutItem.id,
            ),
            children = emptyList()
        )
    }

    /**
     * Read-side enum conversions; each when is exhaustive, so adding an enum constant forces a
     * matching branch.
     */
    fun toConfigSize(size: PageConfigSize) = when (size) {
        PageConfigSize.MOBILE -> ConfigSize.MOBILE
        PageConfigSize.TABLET -> ConfigSize.TABLET
    }

    fun toWidthType(width: PageConfigWidth) = when (width) {
        PageConfigWidth.FULL -> WidthType.FULL
        PageConfigWidth.FIXED -> WidthType.FIXED
    }

    /**
     * Write-side inverses of the two functions above, one-to-one, so size and width survive a
     * round trip unchanged.
     */
    fun toPageConfigSize(size: ConfigSize) = when (size) {
        ConfigSize.MOBILE -> PageConfigSize.MOBILE
        ConfigSize.TABLET -> PageConfigSize.TABLET
    }

    fun toPageConfigWidth(width: WidthType) = when (width) {
        WidthType.FULL -> PageConfigWidth.FULL
        WidthType.FIXED -> PageConfigWidth.FIXED
    }

    // endregion Mapping (Domain -> Entity)
}
