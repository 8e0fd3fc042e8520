/*
 * Holds a fully qualified class name string in a mutable static field.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit;

public abstract class ListEditKeyAlias {
    public static String className = "com.renmero.mobile.android.feature.shoppinglists.ui.edit.k";
}
