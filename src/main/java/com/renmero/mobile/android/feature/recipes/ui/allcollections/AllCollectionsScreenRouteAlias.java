/*
 * Holds a non-final static route string, equal to AllCollectionsScreenRouteRef.route.
 */
package com.renmero.mobile.android.feature.recipes.ui.allcollections;

public abstract class AllCollectionsScreenRouteAlias {
	public static String route = "com.renmero.mobile.android.feature.recipes.ui.allcollections.d0";
}
