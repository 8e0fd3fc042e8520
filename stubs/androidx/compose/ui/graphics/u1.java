/*
 * Compose bridge: androidx.compose.ui.graphics.u1 is the renamed ClipOp (a value class, so its values
 * are raw ints): u1.a is its Companion, whose b = Intersect.
 * Not the project's own code.
 */
package androidx.compose.ui.graphics;

import androidx.compose.runtime.BridgeMh;

public final class u1 {
    public static final Companion a = new Companion();

    private u1() {}

    /** The renamed ClipOp.Companion. */
    public static final class Companion {
        private Companion() {}


        /** getIntersect */
        public int b() { return (Integer) BridgeMh.call(BridgeMh.find(ClipOp.Companion.class, "getIntersect-rtfAjoo", 0), ClipOp.Companion); }
    }
}
