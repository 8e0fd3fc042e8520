/*
 * Stateless singleton Navigator.Destination, referred to through its shared INSTANCE rather than
 * new objects.
 */
package com.renmero.mobile.android.lib.recipes.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class RecipeCollectionDestination implements Navigator.Destination {
    public static final RecipeCollectionDestination INSTANCE = new RecipeCollectionDestination();
}
