/*
 * A Throwable with one shared INSTANCE, created once when the class loads.
 */
package com.renmero.mobile.android.feature.address.maplookup.domain.model;

public final class UnknownLocationException extends Throwable {
    public static final UnknownLocationException INSTANCE = new UnknownLocationException();
}
