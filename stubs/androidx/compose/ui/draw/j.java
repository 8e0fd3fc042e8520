/*
 * Compose bridge: androidx.compose.ui.draw.j is the renamed ClipKt: a = clip(shape), b = clipToBounds.
 * Not the project's own code.
 */
package androidx.compose.ui.draw;

import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.r;

public final class j {
    private j() {}

    /** clip */
    public static r a(Modifier modifier, Object shape) {
        return r.of(ClipKt.clip(r.real(modifier), (Shape) f0.unwrap(shape)));
    }

    /** clipToBounds */
    public static r b(Modifier modifier) {
        return r.of(ClipKt.clipToBounds(r.real(modifier)));
    }
}
