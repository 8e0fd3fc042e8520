/*
 * Holds a non-final static route string, equal to AllCollectionsScreenRouteAlias.route.
 */
package com.renmero.mobile.android.feature.recipes.ui.allcollections;

public abstract class AllCollectionsScreenRouteRef {
	public static String route = "com.renmero.mobile.android.feature.recipes.ui.allcollections.d0";
}
