package com.renmero.mobile.android.core.webservices.rest.errorhandler.exception;

import java.io.IOException;

/**
 * The server did not respond (the screens show their "server not responding" message for it).
 */
public final class RocketNotRespondingException extends IOException {

    public RocketNotRespondingException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public RocketNotRespondingException(final String message) {
        super(message);
    }
}
