/*
 * Compose bridge: androidx.compose.foundation.text.input.d is the renamed InputTransformationKt:
 * a = byValue(receiver, transformation) (the call shape: the Companion and a (current, proposed) -> text
 * function); b = maxLength(receiver, maxLength). The renamed Companion b.a_5 is handed on as the real
 * InputTransformation.Companion.
 * Not the project's own code.
 */
package androidx.compose.foundation.text.input;

import kotlin.jvm.functions.Function2;

public final class d {
    private d() {}

    /** byValue */
    public static b a(InputTransformation receiver,
            Function2<? super CharSequence, ? super CharSequence, ? extends CharSequence> transformation) {
        InputTransformation real = InputTransformationKt.byValue(
                receiver instanceof b.a ? InputTransformation.Companion : receiver, transformation);
        return real instanceof b ? (b) real : buffer -> real.transformInput(buffer.buffer);
    }

    /** maxLength */
    public static b b(InputTransformation receiver, int maxLength) {
        InputTransformation real = InputTransformationKt.maxLength(
                receiver instanceof b.a ? InputTransformation.Companion : receiver, maxLength);
        return real instanceof b ? (b) real : buffer -> real.transformInput(buffer.buffer);
    }
}
