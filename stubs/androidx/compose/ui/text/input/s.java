/*
 * Compose bridge: androidx.compose.ui.text.input.s is the renamed ImeAction (a value class: callers hold
 * its raw int). s.b is the Companion (type s.a): b = Search.
 * Not the project's own code.
 */
package androidx.compose.ui.text.input;

import androidx.compose.runtime.BridgeMh;

public final class s {
    public static final a b = new a();

    private s() {}

    public static final class a {
        private a() {}

        /** Search (getSearch-eUduSuo) */
        public int b() {
            return (int) BridgeMh.call(BridgeMh.find(ImeAction.Companion.class, "getSearch-eUduSuo", 0),
                    ImeAction.Companion);
        }
    }
}
