/*
 * Compose bridge: androidx.compose.material.p3 is the renamed material MaterialThemeKt:
 * d = MaterialTheme(colors, typography, shapes, content) (colors as the renamed o0 or a real one).
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class p3 {
    private p3() {}

    /** MaterialTheme(colors, typography, shapes, content) */
    public static void d(Object colors, Object typography, Object shapes, Function2 content, Composer composer,
            int changed, int defaults) {
        MaterialThemeKt.MaterialTheme((Colors) f0.unwrap(colors), (Typography) f0.unwrap(typography),
                (Shapes) f0.unwrap(shapes), content, composer, changed, defaults);
    }
}
