/*
 * Keeps an in-memory, insertion-ordered list of categories behind CategoryItemsPresenter.
 * addCategory appends, getCategories hands out a list built from the buffer, and clearCategories
 * empties it. Duplicate categories are kept.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.lib.browse.ui.items.CategoryItemsPresenter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class CategoryBuffer implements CategoryItemsPresenter {

    @NotNull
    public final List<Category> categories;

    @Inject
    public CategoryBuffer() {
        // The buffer starts empty, so getCategories returns an empty list until addCategory runs.
        this.categories = new ArrayList();
    }

    @Override
    public void addCategory(@NotNull Category category) {
        categories.add(category);
    }

    @NotNull
    @Override
    public List<Category> getCategories() {
        // Callers receive the result of CollectionsKt.toList, never the backing field itself.
        return CollectionsKt.toList(categories);
    }

    @Override
    public void clearCategories() {
        categories.clear();
    }
}
