/*
 * Exposes a public non-final static class-name string; any code may reassign it.
 */
package com.renmero.mobile.android.feature.appupdates.ui;

public abstract class UpdateScreenClassNames {

    public static String updateScreenClassName = "com.renmero.mobile.android.feature.appupdates.ui.s";
}
