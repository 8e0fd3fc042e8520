/*
 * Holds the same class name string as DetailsScreenKeys, also mutable.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details;

public abstract class DetailsScreenNames {

    public static String className = "com.renmero.mobile.android.feature.staticcontent.ui.details.j";

}
