/*
 * Compose bridge: androidx.compose.ui.text.input.a0 is the renamed KeyboardType (a value class: callers hold
 * its raw int). a0.b is the Companion (type a0.a): s = Phone, w = Text.
 * Not the project's own code.
 */
package androidx.compose.ui.text.input;

import androidx.compose.runtime.BridgeMh;

public final class a0 {
    public static final a b = new a();

    private a0() {}

    public static final class a {
        private a() {}

        /** Phone (getPhone-PjHm6EE) */
        public int s() {
            return (int) BridgeMh.call(BridgeMh.find(KeyboardType.Companion.class, "getPhone-PjHm6EE", 0),
                    KeyboardType.Companion);
        }

        /** Text (getText-PjHm6EE) */
        public int w() {
            return (int) BridgeMh.call(BridgeMh.find(KeyboardType.Companion.class, "getText-PjHm6EE", 0),
                    KeyboardType.Companion);
        }
    }
}
