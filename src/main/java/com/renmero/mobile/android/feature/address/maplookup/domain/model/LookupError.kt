/*
 * Lookup failures as a closed set of singleton throwables, so callers can match them exhaustively.
 */
package com.renmero.mobile.android.feature.address.maplookup.domain.model

public sealed class LookupError : Throwable() {
    public object Unknown : LookupError()
    public object NotFound : LookupError()
    public object Empty : LookupError()
    public object Invalid : LookupError()
}
