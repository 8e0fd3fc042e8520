/*
 * Compose bridge: androidx.compose.material3.j is the renamed AndroidAlertDialog_androidKt:
 * b = AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
 * containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties)
 * = AlertDialog-Oix01E0; the composer and the real function's three ints handed on as they come.
 * Not the project's own code.
 */
package androidx.compose.material3;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j {
    private static MethodHandle dialog;

    private j() {}

    /** AlertDialog-Oix01E0 */
    public static void b(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 icon, Function2 title, Function2 text, Object shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, Object properties, Composer composer,
            int changed, int changed1, int mask) {
        if (dialog == null) dialog = BridgeMh.find(AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", 18);
        BridgeMh.call(dialog, onDismissRequest, confirmButton, modifier == null ? null : androidx.compose.ui.r.real(modifier),
                dismissButton, icon, title, text, f0.unwrap(shape), containerColor, iconContentColor, titleContentColor,
                textContentColor, tonalElevation, f0.unwrap(properties), composer, changed, changed1, mask);
    }
}
