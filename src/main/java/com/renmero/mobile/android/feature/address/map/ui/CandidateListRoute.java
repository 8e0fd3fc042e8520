/*
 * Stores a class-name string in a static field that any code may reassign.
 */
package com.renmero.mobile.android.feature.address.map.ui;

public abstract class CandidateListRoute {
    public static String routeClassName = "com.renmero.mobile.android.feature.address.map.ui.x3";
}
