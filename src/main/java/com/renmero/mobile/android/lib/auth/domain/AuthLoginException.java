/*
 * Authentication exception subtype for login failures.
 */
package com.renmero.mobile.android.lib.auth.domain;

public final class AuthLoginException extends AuthException {
}
