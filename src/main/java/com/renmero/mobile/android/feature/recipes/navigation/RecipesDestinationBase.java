/*
 * Empty abstract base that lets recipes destinations share the Navigator.Destination type.
 */
package com.renmero.mobile.android.feature.recipes.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public abstract class RecipesDestinationBase implements Navigator.Destination {
}
