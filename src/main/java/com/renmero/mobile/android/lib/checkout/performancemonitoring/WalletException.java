package com.renmero.mobile.android.lib.checkout.performancemonitoring;

/**
 * A wallet failure while placing an order; only the type tells it apart.
 */
public final class WalletException extends Exception {
}
