/*
 * Stateless singleton destination for saved recipes, returned by
 * SavedRecipesParams.getDestination.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class SavedRecipesDestination implements Navigator.Destination {

    public static final SavedRecipesDestination INSTANCE = new SavedRecipesDestination();
}
