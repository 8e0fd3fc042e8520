/*
 * Contract that turns a Throwable into an integer error code.
 */
package com.renmero.mobile.android.lib.auth.domain;

public interface AuthErrorMapper {
    int mapErrorCode(Throwable th);
}
