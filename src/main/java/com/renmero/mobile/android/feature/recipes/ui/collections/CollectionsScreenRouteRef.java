/*
 * Holds a non-final static route string, equal to CollectionsScreenRouteAlias.route.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections;

public abstract class CollectionsScreenRouteRef {
	public static String route = "com.renmero.mobile.android.feature.recipes.ui.collections.s0";
}
