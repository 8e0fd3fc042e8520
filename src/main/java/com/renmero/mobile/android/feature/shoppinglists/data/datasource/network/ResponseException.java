/*
 * Checked exception that adds no fields or constructors of its own.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.datasource.network;

public final class ResponseException extends Exception {
}
