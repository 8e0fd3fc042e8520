/*
 * Stand-in: android.support.v4.media.session.b is a helper of the shrunk build that no library serves.
 * Its callers (inspector-info blocks: MediaSessionForwarder, ImpressionHandler) hand it the block's
 * receiver before using it; a = the non-null check of that receiver.
 * Not the project's own code.
 */
package android.support.v4.media.session;

import java.util.Objects;

public final class b {
    private b() {}

    /** requireNonNull */
    public static void a(Object value) {
        Objects.requireNonNull(value);
    }
}
