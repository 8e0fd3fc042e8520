/*
 * Compose bridge: androidx.compose.ui.text.o4 is the renamed VerbatimTtsAnnotation (o4 holds the real one;
 * real() unwraps, as the renamed AnnotatedString.Builder's push calls do).
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Bridged;

public final class o4 implements Bridged {
    private final VerbatimTtsAnnotation d;

    public o4(String verbatim) { this.d = new VerbatimTtsAnnotation(verbatim); }

    @Override public Object real() { return d; }
}
