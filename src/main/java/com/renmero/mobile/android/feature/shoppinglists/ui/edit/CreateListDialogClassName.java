/*
 * Holds a fully qualified class name string in a mutable static field.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit;

public abstract class CreateListDialogClassName {
    public static String className = "com.renmero.mobile.android.feature.shoppinglists.ui.edit.y";
}
