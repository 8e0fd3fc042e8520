/*
 * Singleton that translates a recipe source type into the fixed string used as its analytics name.
 */
package com.renmero.mobile.android.lib.recipes.analytics.eventmapper;

import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents;

public final class RecipeAnalyticsEventMapper {
    public static final RecipeAnalyticsEventMapper INSTANCE = new RecipeAnalyticsEventMapper();

    public final String toAnalyticsName(RecipeComponents.HomePageEntity.RecipeSourceType sourceType) {
        // Each of the three listed types maps to a lowercase hyphenated name, and any other value
        // yields an empty string. A null sourceType throws NullPointerException at the switch.
        switch (sourceType) {
            case RECIPE:
                return "recipe";
            case RECIPE_COLLECTION:
                return "recipe-collection";
            case RECIPE_HOME_PAGE:
                return "recipe-homepage";
            default:
                return "";
        }
    }
}
