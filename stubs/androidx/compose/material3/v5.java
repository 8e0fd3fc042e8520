/*
 * Compose bridge: androidx.compose.material3.v5 is the renamed FabPosition (a value class); v5.a is its Companion,
 * a() = End as the raw Int that the renamed Scaffold (kb.f) takes.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;

public final class v5 {
    private v5() {}

    public static final a a = new a();

    public static final class a {
        private a() {}

        /** FabPosition.End */
        public int a() {
            return (Integer) BridgeMh.getMangled(FabPosition.Companion, "getEnd");
        }
    }
}
