/*
 * Implements ShoppingListActionCallbacks without declaring any members. The list-actions preview
 * passes one in.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

public final class EmptyActionsCallback implements ShoppingListActionCallbacks {
}
