/*
 * Reads and writes whole page layouts as a tree: a page owns configs, each config has a root item,
 * and items nest by parentId. Reads fetch the page with its configs, then fill in each item's
 * children with one child query per item. Writes delete every page and reinsert the given list
 * top-down, so each parent row exists before the rows that reference it.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageConfigEntity
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageEntity
import com.renmero.mobile.android.feature.composablepage.data.database.entity.PageItemEntity
import com.renmero.mobile.android.feature.composablepage.data.database.model.PageConfigWithItems
import com.renmero.mobile.android.feature.composablepage.data.database.model.PageItemWithChildren
import com.renmero.mobile.android.feature.composablepage.data.database.model.PageWithConfigs

@Dao
internal abstract class ComposablePageDao {

    /**
     * Runs as one transaction, so the page query and all recursive child queries see the same
     * data; returns null when no page has this id.
     */
    @Transaction
    open fun findPageWithConfigs(pageId: String): PageWithConfigs? {
        return queryPageWithConfigs(pageId)?.withChildren()
    }

    private fun PageConfigWithItems.withChildren(): PageConfigWithItems {
        return PageConfigWithItems(
            config = config,
            rootItem = rootItem.item.toPageItemWithChildren(),
        )
    }

    // Builds the item tree recursively, querying the children of each item.
    private fun PageItemEntity.toPageItemWithChildren(): PageItemWithChildren {
        // For a root with two children that each have one child, this issues five child queries,
        // one per item including the leaves.
        return PageItemWithChildren(
            item = this,
            children = queryChildItems(id).map { child -> child.toPageItemWithChildren() },
        )
    }

    private fun PageWithConfigs.withChildren(): PageWithConfigs {
        return PageWithConfigs(
            page = page,
            configs = configs.map { pageConfigWithItems -> pageConfigWithItems.withChildren() },
        )
    }

    /**
     * Full replacement, not a merge: pages absent from the list are gone afterwards, and if any
     * insert throws, the transaction rolls back the delete as well.
     */
    @Transaction
    open fun replaceAll(pageWithConfigsList: List<PageWithConfigs>) {
        deleteAll()
        pageWithConfigsList.forEach { pageWithConfigs ->
            insertPageWithConfigs(pageWithConfigs)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertPage(pageEntity: PageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertConfig(pageConfigs: PageConfigEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertItems(vararg pageItems: PageItemEntity)

    /**
     * Order matters: the page goes before its configs, each config before its items, and each item
     * before its children, because every child row's foreign key points at a row inserted earlier.
     */
    private fun insertPageWithConfigs(pageWithConfigs: PageWithConfigs) {
        insertPage(pageWithConfigs.page)
        pageWithConfigs.configs.forEach { pageConfigWithItems ->
            insertConfigWithItems(pageConfigWithItems)
        }
    }

    private fun insertConfigWithItems(pageConfigWithItems: PageConfigWithItems) {
        insertConfig(pageConfigWithItems.config)
        insertItemWithChildren(pageConfigWithItems.rootItem)
    }

    private fun insertItemWithChildren(pageItemWithChildren: PageItemWithChildren) {
        insertItems(pageItemWithChildren.item)
        pageItemWithChildren.children.forEach { childPageItemWithChildren ->
            insertItemWithChildren(childPageItemWithChildren)
        }
    }

    @Query("DELETE FROM PageEntity")
    protected abstract fun deleteAll()

    @Query("SELECT * FROM PageEntity WHERE id = :pageId")
    protected abstract fun queryPageWithConfigs(pageId: String): PageWithConfigs?

    @Query("SELECT * FROM PageItemEntity WHERE parentId = :parentId")
    protected abstract fun queryChildItems(parentId: String): List<PageItemEntity>
}
