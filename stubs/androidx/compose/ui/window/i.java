/*
 * Compose bridge: androidx.compose.ui.window.i is the renamed AndroidDialog_androidKt:
 * h = Dialog(onDismissRequest, properties, content) (composer, changed, default mask handed on).
 * Not the project's own code.
 */
package androidx.compose.ui.window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class i {
    private i() {}

    /** Dialog */
    public static void h(Function0 onDismissRequest, Object properties, Function2 content, Composer composer, int changed, int mask) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, (DialogProperties) f0.unwrap(properties), content, composer, changed, mask);
    }
}
