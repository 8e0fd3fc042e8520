/*
 * Stores a tag, which is the same class-name string, in a public, non-final static field.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

public abstract class ActionsHandlerTagHolder {
    public static String handlerTag = "com.renmero.mobile.android.feature.shoppinglists.ui.actions.h0";
}
