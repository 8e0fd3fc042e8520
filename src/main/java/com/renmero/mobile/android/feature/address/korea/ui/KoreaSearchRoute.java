/*
 * Mutable route string whose starting value equals KoreaSearchRouteLegacy.route.
 */
package com.renmero.mobile.android.feature.address.korea.ui;

public abstract class KoreaSearchRoute {

    public static String route = "com.renmero.mobile.android.feature.address.korea.ui.e0";
}
