package com.renmero.mobile.android.feature.address.search.ui;

/**
 * Kind of message SearchErrorMessageResolver shows for a failed search: the server's own error
 * text, or the generic unknown-error string.
 */
public enum ErrorCategory {
    SERVER_MESSAGE,
    UNKNOWN
}
