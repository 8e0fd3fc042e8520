package app.core;

/**
 * Rejects a navigation argument whose type is neither Parcelable nor Serializable nor an enum
 * (the generated *Args classes call it with that message), as navigation's generated code does.
 */
public final class s {
    private s() {
    }

    public static void a(String message) {
        throw new UnsupportedOperationException(message);
    }
}
