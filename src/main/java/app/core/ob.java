package app.core;

/**
 * Held as the static companion of com.braze.models.inappmessage.p0.
 */
public final class ob {
}
