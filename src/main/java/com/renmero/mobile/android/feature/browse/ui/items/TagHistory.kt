/*
 * Keeps an ordered list of categories. getCategories returns the live list itself, so changes made
 * through it, and clear(), are seen by every holder of that reference.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import com.renmero.mobile.android.core.common.domain.model.browse.Category
import javax.inject.Singleton

@Singleton
public class TagHistory {
    private val categories: MutableList<Category> = mutableListOf()

    public fun getCategories(): MutableList<Category> = this.categories

    public fun add(category: Category) {
        this.categories.add(category)
    }

    public fun clear() {
        this.categories.clear()
    }
}
