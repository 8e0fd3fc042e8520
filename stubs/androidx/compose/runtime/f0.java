/*
 * Compose bridge: androidx.compose.runtime.f0 is the renamed CompositionLocalMap, as the renamed
 * getCurrentCompositionLocalMap (r.t()) returns it. It holds the real map; b6 hands the real map on.
 * Not the project's own code.
 */
package androidx.compose.runtime;

public final class f0 {
    public final CompositionLocalMap map;

    private f0(CompositionLocalMap map) {
        this.map = map;
    }

    static f0 of(CompositionLocalMap map) {
        return map == null ? null : new f0(map);
    }

    /** The real value behind a bridge wrapper (f0 and the like), else the value itself. */
    public static Object unwrap(Object value) {
        if (value instanceof f0) return ((f0) value).map;
        if (value instanceof Bridged) return ((Bridged) value).real();
        return value;
    }
}
