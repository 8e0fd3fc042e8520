/*
 * Compose bridge: androidx.compose.foundation.text.input.j is the renamed TextFieldBufferKt:
 * b = delete(buffer, start, end), c = insert(buffer, index, text), on the renamed buffer i.
 * Not the project's own code.
 */
package androidx.compose.foundation.text.input;

public final class j {
    private j() {}

    /** delete */
    public static void b(i buffer, int start, int end) { TextFieldBufferKt.delete(buffer.buffer, start, end); }

    /** insert */
    public static void c(i buffer, int index, String text) { TextFieldBufferKt.insert(buffer.buffer, index, text); }
}
