/*
 * Mutable route string equal to KoreaSearchRoute.route; changing one leaves the other unchanged.
 */
package com.renmero.mobile.android.feature.address.korea.ui;

public abstract class KoreaSearchRouteLegacy {

    public static String route = "com.renmero.mobile.android.feature.address.korea.ui.e0";
}
