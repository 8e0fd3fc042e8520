/*
 * Stateless singleton destination for recipe search, shared through INSTANCE.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class RecipeSearchDestination implements Navigator.Destination {

    public static final RecipeSearchDestination INSTANCE = new RecipeSearchDestination();
}
