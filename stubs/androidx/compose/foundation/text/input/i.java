/*
 * Compose bridge: androidx.compose.foundation.text.input.i is the renamed TextFieldBuffer (a final class):
 * i holds the real one (i.of wraps, real() unwraps). k = getLength, t = replace(start, end, text).
 * Not the project's own code.
 */
package androidx.compose.foundation.text.input;

import androidx.compose.runtime.Bridged;

public final class i implements Bridged {
    final TextFieldBuffer buffer;

    private i(TextFieldBuffer buffer) { this.buffer = buffer; }

    public static i of(TextFieldBuffer buffer) { return buffer == null ? null : new i(buffer); }

    @Override public Object real() { return buffer; }

    /** getLength */
    public int k() { return buffer.getLength(); }

    /** replace */
    public void t(int start, int end, CharSequence text) { buffer.replace(start, end, text); }

    @Override public String toString() { return buffer.toString(); }
}
