/*
 * Compose bridge: androidx.compose.ui.draw.a is the renamed AlphaKt: a = alpha.
 * Not the project's own code.
 */
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

public final class a {
    private a() {}

    /** alpha */
    public static r a(Modifier modifier, float alpha) { return r.of(AlphaKt.alpha(r.real(modifier), alpha)); }
}
