/*
 * Compose bridge: androidx.compose.foundation.text.y3 is the renamed InlineTextContent (a final class, so
 * y3 holds a real one; real() unwraps; material3.sd.i unwraps the values of its inlineContent map).
 * Constructor as compiled: (placeholder, children), children the composable (String, Composer, Int).
 * Not the project's own code.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.text.Placeholder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class y3 implements Bridged {
    private final InlineTextContent content;

    @SuppressWarnings("unchecked")
    public y3(Object placeholder, Function3 children) {
        content = new InlineTextContent((Placeholder) f0.unwrap(placeholder),
                (Function3<String, Composer, Integer, Unit>) children);
    }

    @Override public Object real() { return content; }
}
