/*
 * Checked exception with a fixed message; the shared INSTANCE is built once when the class loads.
 */
package com.renmero.mobile.android.lib.loyalty.domain.model;

public final class NotRegisteredException extends Exception {
    public static final NotRegisteredException INSTANCE = new NotRegisteredException();

    public NotRegisteredException() {
        super("User is not registered in a loyalty programme");
    }
}
