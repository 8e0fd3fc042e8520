/*
 * Builds sub-category event names by joining the fixed prefix EventSubCategory, a category name
 * and a position with underscores.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose;

public final class EventNames {

    public static final EventNames INSTANCE = new EventNames();

    private EventNames() {
    }

    public final String buildSubCategoryEventName(String categoryName, int position) {
        // For category Fruit at position 3 the result is EventSubCategory_Fruit_3. A null
        // categoryName is appended as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("EventSubCategory");
        sb.append('_');
        sb.append(categoryName);
        sb.append('_');
        sb.append(position);

        return sb.toString();
    }
}
