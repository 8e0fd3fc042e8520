/*
 * Holds a non-final static route string, equal to CollectionsScreenRouteRef.route.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections;

public abstract class CollectionsScreenRouteAlias {
	public static String route = "com.renmero.mobile.android.feature.recipes.ui.collections.s0";
}
