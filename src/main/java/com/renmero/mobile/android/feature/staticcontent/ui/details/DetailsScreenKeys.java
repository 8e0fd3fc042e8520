/*
 * Holds a fully qualified class name in a mutable static field.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details;

public abstract class DetailsScreenKeys {

    public static String className = "com.renmero.mobile.android.feature.staticcontent.ui.details.j";

}
