/*
 * Builds a section tag from a category type's enum name and a position. For example, a constant
 * named X at index 3 gives BrowseCategories_Sections_X_3.
 */
package com.renmero.mobile.android.feature.browse.ui.categories;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;

public final class SectionTagFormatter {
    public static final SectionTagFormatter INSTANCE = new SectionTagFormatter();

    public final String format(int index, CategoryType categoryType) {
        return "BrowseCategories_Sections_" + categoryType.name() + '_' + index;
    }
}
