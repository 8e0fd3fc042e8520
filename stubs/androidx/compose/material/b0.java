/*
 * Compose bridge: androidx.compose.material.b0 is the renamed material AndroidAlertDialog_androidKt:
 * c = AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape,
 * backgroundColor, contentColor, properties) (AlertDialog-6oU6zVQ), d = AlertDialog(onDismissRequest,
 * buttons, modifier, title, text, shape, backgroundColor, contentColor, properties)
 * (AlertDialog-wqdebIU); composer and the real function's changed/default ints handed on.
 * Not the project's own code.
 */
package androidx.compose.material;

import androidx.compose.runtime.BridgeMh;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class b0 {
    private static MethodHandle confirm, buttons;

    private b0() {}

    private static Modifier m(Modifier modifier) {
        return modifier == null ? null : androidx.compose.ui.r.real(modifier);
    }

    /** AlertDialog-6oU6zVQ */
    public static void c(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 title, Function2 text, Object shape, long backgroundColor, long contentColor, Object properties,
            Composer composer, int changed, int mask) {
        if (confirm == null) confirm = BridgeMh.find(AndroidAlertDialog_androidKt.class, "AlertDialog-6oU6zVQ", 13);
        BridgeMh.call(confirm, onDismissRequest, confirmButton, m(modifier), dismissButton, title, text, f0.unwrap(shape),
                backgroundColor, contentColor, f0.unwrap(properties), composer, changed, mask);
    }

    /** AlertDialog-wqdebIU */
    public static void d(Function0 onDismissRequest, Function2 buttonsContent, Modifier modifier, Function2 title,
            Function2 text, Object shape, long backgroundColor, long contentColor, Object properties, Composer composer,
            int changed, int mask) {
        if (buttons == null) buttons = BridgeMh.find(AndroidAlertDialog_androidKt.class, "AlertDialog-wqdebIU", 12);
        BridgeMh.call(buttons, onDismissRequest, buttonsContent, m(modifier), title, text, f0.unwrap(shape),
                backgroundColor, contentColor, f0.unwrap(properties), composer, changed, mask);
    }
}
