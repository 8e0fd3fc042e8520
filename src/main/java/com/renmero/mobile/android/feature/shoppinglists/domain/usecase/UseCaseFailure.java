/*
 * Checked exception with no state of its own beyond what Exception provides.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase;

public final class UseCaseFailure extends Exception {
}
