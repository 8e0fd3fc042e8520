/*
 * Compose bridge: androidx.compose.foundation.text.z3 is the renamed InlineTextContentKt:
 * a = appendInlineContent(builder, id, alternateText) on the renamed AnnotatedString.Builder h.b.
 * Not the project's own code.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.f0;
import androidx.compose.ui.text.AnnotatedString;

public final class z3 {
    private z3() {}

    /** appendInlineContent */
    public static void a(Object builder, String id, String alternateText) {
        InlineTextContentKt.appendInlineContent((AnnotatedString.Builder) f0.unwrap(builder), id, alternateText);
    }
}
