/*
 * Checked exception with no fields, declared thrown by ShoppingListsRepository.saveList.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.datasource.network;

public final class NetworkException2 extends Exception {
}
