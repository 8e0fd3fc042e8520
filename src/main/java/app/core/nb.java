package app.core;

/**
 * Held as the static companion of com.braze.models.inappmessage.o0.
 */
public final class nb {
}
