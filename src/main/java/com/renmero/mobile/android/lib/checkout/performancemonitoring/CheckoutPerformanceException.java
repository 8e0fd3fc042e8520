/*
 * Checked exception with no fields, message or constructors beyond the implicit default.
 */
package com.renmero.mobile.android.lib.checkout.performancemonitoring;

public final class CheckoutPerformanceException extends Exception {
}
