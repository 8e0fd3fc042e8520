/*
 * Stores a fully qualified class name in a public, non-final static string.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

public abstract class ActionsHandlerClassName {
    public static String handlerClassName = "com.renmero.mobile.android.feature.shoppinglists.ui.actions.h0";
}
