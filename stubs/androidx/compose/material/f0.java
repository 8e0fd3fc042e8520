/*
 * Compose bridge: androidx.compose.material.f0 is the renamed material ButtonDefaults; f0.a is the object,
 * h(backgroundColor, contentColor, disabledContentColor) = outlinedButtonColors-RGew2ao (through a method handle
 * with the caller's composer and ints) as the renamed ButtonColors (e0). Letters in R8's order over the members that
 * Button, OutlinedButton and TextButton keep: a buttonColors .. g getTextButtonContentPadding, h outlinedButtonColors,
 * i textButtonColors.
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;

public final class f0 {
    private f0() {}

    public static final a a = new a();

    public static final class a {
        private a() {}

        /** outlinedButtonColors-RGew2ao */
        public e0 h(long backgroundColor, long contentColor, long disabledContentColor, Composer composer, int changed,
                int mask) {
            return e0.of((ButtonColors) BridgeMh.call(BridgeMh.find(ButtonDefaults.class, "outlinedButtonColors-RGew2ao", 6),
                    ButtonDefaults.INSTANCE, backgroundColor, contentColor, disabledContentColor, composer, changed, mask));
        }
    }
}
