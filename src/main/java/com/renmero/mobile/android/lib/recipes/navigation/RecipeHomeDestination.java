/*
 * Stateless singleton Navigator.Destination, referred to through its shared INSTANCE rather than
 * by new objects.
 */
package com.renmero.mobile.android.lib.recipes.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class RecipeHomeDestination implements Navigator.Destination {
    public static final RecipeHomeDestination INSTANCE = new RecipeHomeDestination();
}
