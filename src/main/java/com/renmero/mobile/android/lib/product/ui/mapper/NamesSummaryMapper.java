/*
 * Joins a list of names into one localized summary string whose plural form follows the list size.
 */
package com.renmero.mobile.android.lib.product.ui.mapper;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.StyleIds;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NamesSummaryMapper {
    public final Resources resources;

    @Inject
    public NamesSummaryMapper(Resources resources) {
        this.resources = resources;
    }

    public final String formatNames(List<String> names) {
        if (!names.isEmpty()) {
            // Joins with ", " and no prefix or suffix; a limit of -1 means no truncation, so "..."
            // is never appended. For example, [A, B] gives "A, B" with quantity 2.
            String quantityString = this.resources.getQuantityString(StyleIds.resStyle2131886121, names.size(), CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null));
            return quantityString;
        }
        // An empty list yields an empty string rather than a zero-quantity resource.
        return "";
    }
}
