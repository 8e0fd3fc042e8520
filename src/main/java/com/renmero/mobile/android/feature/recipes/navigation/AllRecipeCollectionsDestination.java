/*
 * Stateless singleton destination that AllRecipeCollectionsParams.getDestination returns as
 * INSTANCE to mark its route.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class AllRecipeCollectionsDestination implements Navigator.Destination {

    public static final AllRecipeCollectionsDestination INSTANCE = new AllRecipeCollectionsDestination();
}
