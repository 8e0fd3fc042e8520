/*
 * Checked base exception for authentication errors.
 */
package com.renmero.mobile.android.lib.auth.domain;

public class AuthException extends Exception {
}
