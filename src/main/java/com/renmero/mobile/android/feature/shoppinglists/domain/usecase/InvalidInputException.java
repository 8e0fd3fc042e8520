/*
 * Checked exception with no fields or constructors beyond the defaults.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase;

public final class InvalidInputException extends Exception {
}
