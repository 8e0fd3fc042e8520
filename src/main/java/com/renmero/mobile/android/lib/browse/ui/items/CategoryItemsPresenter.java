/*
 * Declares a mutable category holder with read, append and clear operations.
 */
package com.renmero.mobile.android.lib.browse.ui.items;

import com.renmero.mobile.android.core.common.domain.model.browse.Category;

import java.util.List;

public interface CategoryItemsPresenter {

    List getCategories();

    void addCategory(Category category);

    void clearCategories();
}
