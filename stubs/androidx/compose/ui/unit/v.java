/*
 * Compose bridge: androidx.compose.ui.unit.v is the renamed TextUnit (a value class over a packed long;
 * compiled code keeps the raw long): static f = getType-UIouoOA (raw TextUnitType, 0 = unspecified),
 * h = getValue-impl; v.b is the Companion (a = Unspecified).
 * Not the project's own code.
 */
package androidx.compose.ui.unit;

import androidx.compose.runtime.BridgeMh;

public final class v {
    public static final b b = new b();

    private v() {}

    /** getType-UIouoOA */
    public static long f(long textUnit) {
        return (Long) BridgeMh.call(BridgeMh.find(TextUnit.class, "getType-UIouoOA", long.class), textUnit);
    }

    /** getValue-impl */
    public static float h(long textUnit) {
        return (Float) BridgeMh.call(BridgeMh.find(TextUnit.class, "getValue-impl", long.class), textUnit);
    }

    /** The Companion. */
    public static final class b {
        private b() {}
        /** getUnspecified-XSAIIZE */
        public static long a() { return (Long) BridgeMh.getMangled(TextUnit.Companion, "getUnspecified"); }
    }
}
